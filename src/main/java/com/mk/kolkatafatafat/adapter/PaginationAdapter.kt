/*
 * Binds a list of wallet transactions into rows built from one card layout. Each row gets a month
 * header only where the month changes, then a status label, colours and icon chosen from request
 * type, result status and game marker, then time and amount. Every position reports its own view
 * type, so a recycled holder only comes back for the same position. That is why binding never
 * resets colours, padding or visibility set by another branch. The list reference is stored as
 * given and read by position on every call.
 */
package com.mk.kolkatafatafat.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.model.TransactionDetail

class PaginationAdapter(
    private val mContext: Context,
    private val transactionDetailList: ArrayList<TransactionDetail>
) :
    RecyclerView.Adapter<PaginationAdapter.MyViewHolder>() {
    /**
     * Month of the row above the one being bound. A row shows the month header only when its month
     * differs from this, so each month's first row has it, in whatever order rows are bound.
     */
    var tempRequestedMonth: String = ""

    /**
     * Each row view is looked up once. Only tvDate is non-null, so the others are dereferenced
     * with !!, and a missing id throws inside the bind's try.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvDate: TextView = view.findViewById(R.id.tvDate)
        var tvBidStatus: TextView? = view.findViewById(R.id.tvBidStatus)
        var tvGameName: TextView? = view.findViewById(R.id.tvGameName)
        var tvBidTime: TextView? = view.findViewById(R.id.tvBidTime)
        var tvBidValue: TextView? = view.findViewById(R.id.tvBidValue)
        var tvGameMarker: TextView? = view.findViewById(R.id.tvGameMarker)
        var imgStatus: ImageView? = view.findViewById(R.id.imgStatus)
        var llDetails: LinearLayout? = view.findViewById(R.id.llTransactionDetails)


    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView's pool
     * hands a holder back only to the position it was first bound for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.card_transaction_history,
            parent, false
        )
        return MyViewHolder(itemView)
    }

    /**
     * Fills a row in three stages: month header, then a label and colour block chosen by
     * requestType and gameResultStatus, then time, amount and marker icon. Any exception is
     * printed, and the row keeps whatever was set before it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            val transactionDetails: TransactionDetail = transactionDetailList[position]
            // Example: months March, March, april give headers at positions 0 and 2 only, because
            // the comparison below ignores case.
            tempRequestedMonth = if (position > 0) transactionDetailList[position - 1].requestedMonth ?: "" else ""
            if (tempRequestedMonth.equals(transactionDetails.requestedMonth, ignoreCase = true)) {
                holder.tvDate.visibility = View.GONE
            } else {
                holder.tvDate.visibility = View.VISIBLE
                holder.tvDate.text = transactionDetails.requestedMonth
                tempRequestedMonth = transactionDetails.requestedMonth ?: ""
            }

            // add with win_bid gets the green card. Any other add result is labelled by
            // requestLevel as a referral bonus or a plain top-up, with a padded icon.
            if (transactionDetails.requestType.equals("add", ignoreCase = true)) {
                if (transactionDetails.gameResultStatus.equals("win_bid", ignoreCase = true)) {
                    holder.tvBidStatus!!.text = "Win Bid"
                    holder.tvGameName!!.text =
                        " - " + transactionDetails.gameName?.replace("Game", "Baji")
                    holder.tvBidStatus!!.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.tvBidTime!!.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.tvBidValue!!.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.tvGameMarker!!.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.imgStatus!!.setPadding(0, 0, 0, 0)
                    holder.llDetails!!.setBackgroundColor(Color.parseColor("#4abc96"))
                } else {
                    if (transactionDetails.requestLevel.equals("referral_bonus", ignoreCase = true)) {
                        holder.tvBidStatus!!.text = "Add referral bonus to wallet"
                        holder.imgStatus!!.setImageResource(R.drawable.coupon)
                        holder.imgStatus!!.setPadding(8, 8, 8, 8)
                    } else {
                        holder.tvBidStatus!!.text = "Add money to wallet"
                        holder.imgStatus!!.setImageResource(R.drawable.green_top_arrow)
                        holder.imgStatus!!.setPadding(8, 8, 8, 8)
                    }
                }
            }

            // This is a separate if, so a requestType that is neither add nor withdraw skips both
            // blocks. For withdraw, join_bid and lost_bid get coloured cards, and any other or
            // null status is shown as a withdrawal request with the red arrow.
            if (transactionDetails.requestType.equals("withdraw", ignoreCase = true)) {
                if (transactionDetails.gameResultStatus != null) {
                    // Padding is cleared before the status checks, and the fallback branch sets it
                    // back to 8.
                    holder.imgStatus!!.setPadding(0, 0, 0, 0)
                    if (transactionDetails.gameResultStatus.equals("join_bid", ignoreCase = true)) {
                        holder.tvBidStatus!!.text = "Join Bid"
                        holder.tvGameName!!.text =

                            " - " + transactionDetails.gameName?.replace("Game", "Baji")

                        holder.tvBidStatus!!.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.tvBidTime!!.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.tvBidValue!!.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.tvGameMarker!!.setTextColor(Color.parseColor("#FFFFFF"))

                        holder.llDetails!!.setBackgroundColor(Color.parseColor("#916fff"))
                    } else if (transactionDetails.gameResultStatus.equals(
                            "lost_bid", ignoreCase = true
                        )
                    ) {
                        holder.tvBidStatus!!.text = "Lost Bid"
                        holder.tvGameName!!.text =
                            " - " + transactionDetails.gameName?.replace("Game", "Baji")
                        holder.tvBidStatus!!.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.tvBidTime!!.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.tvBidValue!!.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.tvGameMarker!!.setTextColor(Color.parseColor("#FFFFFF"))
                        holder.llDetails!!.setBackgroundColor(Color.parseColor("#c50505"))
                    } else {
                        holder.tvBidStatus!!.text = "Withdraw request money"
                        holder.imgStatus!!.setImageResource(R.drawable.red_top_arrow)
                        holder.imgStatus!!.setPadding(8, 8, 8, 8)
                    }
                } else {
                    holder.tvBidStatus!!.text = "Withdraw request money"
                    holder.imgStatus!!.setImageResource(R.drawable.red_top_arrow)
                    holder.imgStatus!!.setPadding(8, 8, 8, 8)
                }
            }
            // Set for every row whatever its type. The amount gets the rupee prefix, e.g. 250
            // becomes "₹ 250".
            holder.tvBidTime!!.text = transactionDetails.requestedDate
            holder.tvBidValue!!.text = "₹ " + transactionDetails.requestedAmount

            // This runs last, so a marker image replaces any arrow or coupon icon chosen above.
            // RS, BS and L7 must match whole (ignoring case) and only change the icon. SP and TP
            // are case-sensitive substring tests, checked in that order, and also put the marker's
            // remaining text in tvGameMarker.
            if (transactionDetails.gameMarkerValue != null) {

                if (transactionDetails.gameMarkerValue.equals("RS", ignoreCase = true)) {
                    holder.imgStatus!!.setImageResource(R.drawable.redpan)
                } else if (transactionDetails.gameMarkerValue.equals("BS", ignoreCase = true)) {
                    holder.imgStatus!!.setImageResource(R.drawable.blackpan)
                } else if (transactionDetails.gameMarkerValue.equals("L7", ignoreCase = true)) {
                    holder.imgStatus!!.setImageResource(R.drawable.seven)
                } else if (transactionDetails.gameMarkerValue!!.contains("SP")) {
                    holder.tvGameMarker!!.text =
                        transactionDetails.gameMarkerValue!!.replace("SP_".toRegex(), "")
                    holder.imgStatus!!.setImageResource(R.drawable.ic_dice1)
                } else if (transactionDetails.gameMarkerValue!!.contains("TP")) {
                    holder.tvGameMarker!!.text =
                        transactionDetails.gameMarkerValue!!.replace("TP_".toRegex(), "")
                    holder.imgStatus!!.setImageResource(R.drawable.ic_dice3)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return transactionDetailList.size
    }
}
