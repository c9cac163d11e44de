/*
 * Binds a list of game results into cards of a RecyclerView, one card per list entry, all inflated
 * from a single layout. For each position, onBindViewHolder fills in the game name, the two winner
 * numbers once the game is finished, a date on some rows, and a fixed time range chosen from the
 * game name. The list is held by reference and shared with addData, which appends rows and tells
 * the adapter where they went. Exceptions during binding are caught, so one bad entry is logged
 * instead of ending the bind.
 */
package com.mk.kolkatafatafat.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.model.TodaysGameDetail

class TodaysGameResultNewMumbaiAdpater(

    var context: Context,
    var todaysGameDetailList: ArrayList<TodaysGameDetail>,
    var activity: Activity,
) :
    RecyclerView.Adapter<TodaysGameResultNewMumbaiAdpater.DashboardHolder>() {
    /**
     * Passing parent gives the card layout params from the RecyclerView, while false leaves
     * attaching the view to RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_new_mumbai_layout, parent, false)
        return DashboardHolder(view)
    }


    override fun onBindViewHolder(holder: DashboardHolder, position: Int) {

        try {
            val todaysGameDetails: TodaysGameDetail = todaysGameDetailList[position]


            // Only the word Game is removed, so "Game 3" shows as " 3" with its leading space
            // kept.
            holder.tvGameName.text = todaysGameDetails.gameName.replace("Game", "")
            if (todaysGameDetails.gameStatus.equals("completed", true) || todaysGameDetails.gameStatus.equals("published", true)) {

                // Both winners must be present; if either is null or empty, both fields are
                // blanked, so a half-filled result never shows. The prefixes are stripped, so
                // "SP_128" is shown as "128".
                if (!todaysGameDetails.singlePattiWinner.isNullOrEmpty() && !todaysGameDetails.teenPattiWinner.isNullOrEmpty()) {
                    holder.tvSPWinnerNo.text =
                        todaysGameDetails.singlePattiWinner?.replace("SP_", "")
                    holder.tvTPWinnerNo.text =
                        todaysGameDetails.teenPattiWinner?.replace("TP_", "")
                } else {
                    holder.tvSPWinnerNo.text = ""
                    holder.tvTPWinnerNo.text = ""
                }
            } else {
                holder.tvSPWinnerNo.text = ""
                holder.tvTPWinnerNo.text = ""

            }

            try {
                // Only the text before the first comma is used as the date; a null end time
                // becomes an empty string, whose split gives one empty element, so the date shows
                // blank.
                var gameDate = todaysGameDetails.gameEndTime.orEmpty().split(",")

                // The date is shown only on the first row of each block of eight games
                if (position % 8 == 0)
                    holder.tv_game_date.text = gameDate[0]
                else
                    holder.tv_game_date.text = ""

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Matching uses the unstripped, exact name, so "Game 1" and "Game 10" are kept apart.
            // Known names set the card back to VISIBLE, while any other name makes it INVISIBLE,
            // which still keeps its space. For Game 1 to Game 9 the time view is set to GONE
            // before its text is assigned, so that text takes no space and is not drawn.
            when (todaysGameDetails.gameName) {
                "Game 10" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.text = ""
                }
                "Game 9" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = ""
                }
                "Game 8" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "19:15 to 20:45"
                }
                "Game 7" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "17:45 to 19:15"
                }
                "Game 6" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "16:15 to 17:45"
                }
                "Game 5" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "14:45 to 16:15"
                }
                "Game 4" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "13:15 to 14:45"
                }
                "Game 3" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "11:45 to 13:15"
                }
                "Game 2" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "10:15 to 11:45"
                }
                "Game 1" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.tv_game_time.visibility = View.GONE
                    holder.tv_game_time.text = "08:45 to 10:15"
                }
                else -> {
                    holder.tv_game_time.text = ""
                    holder.itemView.visibility = View.INVISIBLE
                }
            }

            // The bid amount is written to this view, and the view is then set to GONE.
            holder.tvTotalWinningAmount.text = todaysGameDetails.bidAmount
            holder.tvTotalWinningAmount.visibility = View.GONE

        } catch (ex: Exception) {
            ex.printStackTrace()

            // After a binding failure the entry is read again, and a card with an empty game name
            // is hidden; if that second read also throws, the exception is only logged.
            try {
                val todaysGameDetails: TodaysGameDetail = todaysGameDetailList[position]
                if (todaysGameDetails.gameName.isEmpty()) {
                    holder.itemView.visibility = View.INVISIBLE

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    override fun getItemCount(): Int {

        return todaysGameDetailList.size

    }

    /**
     * The start index is taken before addAll: with 8 rows already present and 8 added, this calls
     * notifyItemRangeInserted(8, 8), so positions 8 to 15 are bound while the first eight stay as
     * they are.
     */
    fun addData(gameDetails: ArrayList<TodaysGameDetail>) {
        val initPos = todaysGameDetailList.size
        todaysGameDetailList.addAll(gameDetails)
        // The added rows are inserted after the old ones.
        notifyItemRangeInserted(initPos, gameDetails.size)

    }


    /**
     * Each position gets its own view type, so a recycled holder is only reused for the same
     * position, and every new position inflates a fresh card.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Each TextView is looked up once per holder; an id missing from card_new_mumbai_layout makes
     * the non-null property fail when the holder is built.
     */
    inner class DashboardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSPWinnerNo: TextView = itemView.findViewById(R.id.tv_sp_winner_no)
        val tvTPWinnerNo: TextView = itemView.findViewById(R.id.tv_tp_winner_no)
        val tv_game_time: TextView = itemView.findViewById(R.id.tv_game_time)
        val tvGameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val tv_game_date: TextView = itemView.findViewById(R.id.tv_game_date)
        val tvTotalWinningAmount: TextView = itemView.findViewById(R.id.tv_total_winning_amount)
    }
}
