/*
 * Lists bids in rows from bid_item_layout, and the type string given at construction decides
 * whether each row's serial number and remove control show. For the types high, jod, low and bijod
 * both are hidden; any other type shows them. Rows are added with add or addAll and cleared with
 * removeAll, each change followed by its notify call. Removing a row deletes it here and then
 * reports its former index to the host activity's removeBid. An empty model can be appended as a
 * loading footer.
 */
package com.mk.kolkatafatafat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.kolkatafatafat.R;
import com.mk.kolkatafatafat.activities.SinglePattiActivity;
import com.mk.kolkatafatafat.activities.TinPattiActivity;
import com.mk.kolkatafatafat.model.BidItemsModel;

import java.util.ArrayList;

public class SinglePattiBidListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private ArrayList<BidItemsModel> bidItemList;
    private Context context;
    private Activity activity;
    /**
     * Fixed for the adapter's lifetime; it must not be null, because switching on a null String in
     * onBindViewHolder throws NullPointerException.
     */
    private String type;

    private boolean isLoadingAdded = false;

    public SinglePattiBidListAdapter(Context context, Activity activity, String type)
    {
        this.context = context;
        this.activity=activity;
        this.type=type;
        // Starts empty, so getItemCount returns 0 until something is added.
        bidItemList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is ignored, so every row, footer included, gets a BidListVH.
        return getViewHolder(parent, inflater);
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.bid_item_layout, parent, false);
        viewHolder = new BidListVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Held as final so the remove listener acts on this exact object, looked up again by
        // indexOf when tapped.
        final BidItemsModel bidItemModel = bidItemList.get(position);

        BidListVH bidListVH = (BidListVH) holder;
        // The serial number is not a String and is converted with toString, so it must be present
        // on every bound model.
        bidListVH.tvSerialNo.setText(bidItemModel.getSerialNo().toString());
        bidListVH.tvBidNo.setText(bidItemModel.getBidNumber());
        bidListVH.tvBidAmount.setText(bidItemModel.getBidAmount());


        // Both branches set visibility explicitly, so neither view depends on the layout's default
        // state.
        switch(type){
            case "high":
            case "jod":
            case "low":
            case "bijod":
                // INVISIBLE hides the views but keeps the space they take in the row.
                bidListVH.tvSerialNo.setVisibility(View.INVISIBLE);
                bidListVH.tvRemove.setVisibility(View.INVISIBLE);
                break;

            default:
                bidListVH.tvSerialNo.setVisibility(View.VISIBLE);
                bidListVH.tvRemove.setVisibility(View.VISIBLE);
                break;
        }

        // The listener is attached for every type, including those whose remove control is hidden.
        bidListVH.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(bidItemModel);
            }
        });

    }

    @Override
    public int getItemCount() {
        return bidItemList == null ? 0 : bidItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three rows and the footer flag set, position 2 is LOADING and positions 0
        // and 1 are ITEM.
        return (position == bidItemList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */
    public void add(BidItemsModel bidItem) {
        bidItemList.add(bidItem);
        // The item just appended sits at index size minus one.
        notifyItemInserted(bidItemList.size() - 1);
    }

    public void addAll(ArrayList<BidItemsModel> bidItems) {
        for (BidItemsModel bidItem : bidItems) {
            add(bidItem);
        }
    }

    public void removeAll()
    {
        try {
            bidItemList.clear();
            // After clear there are no old positions left, so a full refresh replaces per-item
            // notices.
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void remove(BidItemsModel bidItem) {
        // indexOf uses equals; if several equal models exist, the first is the one removed.
        int position = bidItemList.indexOf(bidItem);
        if (position > -1) {
            bidItemList.remove(position);
            // The index found before removal is the same one passed to the host, keeping both
            // sides in step.
            notifyItemRemoved(position);

            // SinglePattiActivity is tried first; any exception from that cast or its removeBid
            // falls through to TinPattiActivity, and if that also fails only this adapter's list
            // changes.
            try
            {
                ((SinglePattiActivity)activity).removeBid(position);
            }
            catch (Exception e)
            {
                e.printStackTrace();

                try {
                    ((TinPattiActivity)activity).removeBid(position);
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            }
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // Setting the flag before add means the appended empty model is already reported as
        // LOADING.
        isLoadingAdded = true;
        add(new BidItemsModel());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Treats the last element as the footer; on an empty list the index is -1 and getItem
        // throws.
        int position = bidItemList.size() - 1;
        BidItemsModel item = getItem(position);

        if (item != null) {
            bidItemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public BidItemsModel getItem(int position) {
        // No bounds check is done; out-of-range positions throw IndexOutOfBoundsException.
        return bidItemList.get(position);
    }

    /*
    View Holders
    _________________________________________________________________________________________________
     */

    /**
     * Bid Item View Holder
     */
    protected class BidListVH extends RecyclerView.ViewHolder {
        public TextView tvSerialNo;
        public TextView tvBidNo;
        public TextView tvBidAmount;
        public TextView tvRemove;

        public BidListVH(View itemView) {
            super(itemView);

            tvSerialNo = (TextView) itemView.findViewById(R.id.tvSerialNo);
            tvBidNo = (TextView) itemView.findViewById(R.id.tvBidNo);
            tvBidAmount = (TextView) itemView.findViewById(R.id.tvBidAmount);
            tvRemove = (TextView) itemView.findViewById(R.id.tvRemove);
        }
    }

    /**
     * Loading View Holder
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
