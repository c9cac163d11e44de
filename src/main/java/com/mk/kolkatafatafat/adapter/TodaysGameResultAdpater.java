/*
 * Shows today's game results as cards from card_layout. Each card displays the game name with
 * every "Game" replaced by "Baji", picks an image from codes found in the winner string, and hides
 * its header when the winner is empty. Results come in through add or addAll, each followed by
 * notifyItemInserted, and leave through remove, which matches by equality. A loading footer flag
 * can mark the last row, and no binding is done for a row of that type.
 */
package com.mk.kolkatafatafat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.kolkatafatafat.R;
import com.mk.kolkatafatafat.model.TodaysGameDetail;

import java.util.ArrayList;
import java.util.List;

public class TodaysGameResultAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Backing list; its indices are the adapter positions, so each change is paired with a notify
     * call.
     */
    private List<TodaysGameDetail> todaysGameDetailList;
    private Context context;

    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter; while true the last row's view
     * type is LOADING.
     */
    private boolean isLoadingAdded = false;

    public TodaysGameResultAdpater(Context context)
    {
        this.context = context;
        todaysGameDetailList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A holder is built here only for the ITEM view type.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View itemView = inflater.inflate(R.layout.card_layout, parent, false);
        return new TodaysGameResultVH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TodaysGameDetail todaysGameDetails = todaysGameDetailList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                TodaysGameResultVH resultHolder = (TodaysGameResultVH) holder;
                // Wrapped so a failure here, such as a missing game name, still lets the image and
                // header be set below.
                try{
                    // Example: "Game 5" is shown as "Baji 5"; replace changes every occurrence in
                    // the name.
                    resultHolder.tvTodaysResult.setText(todaysGameDetails.getGameName().replace("Game","Baji"));
                }catch(Exception e){
                    e.printStackTrace();
                }

                // Because ! binds tighter than ==, each test reduces to whether the winner
                // contains the code. The three checks run in order and a later match overwrites an
                // earlier image, so a winner containing both "RS" and "L7" shows the seven image.
                // The winner must not be null, as contains is called on it directly.
                if(!todaysGameDetails.getGameWinner().contains("RS")==false){
                    resultHolder.img_bid_image.setImageResource(R.drawable.redpan);
                }
                if(!todaysGameDetails.getGameWinner().contains("BS")==false){
                    resultHolder.img_bid_image.setImageResource(R.drawable.blackpan);
                }
                if(!todaysGameDetails.getGameWinner().contains("L7")==false){
                    resultHolder.img_bid_image.setImageResource(R.drawable.seven);
                }
                // An empty winner hides the header; a reused holder shows it again for a winner.
                if(todaysGameDetails.getGameWinner().isEmpty()){
                    resultHolder.llHeader.setVisibility(View.GONE);
                }else{
                    resultHolder.llHeader.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    @Override
    public int getItemCount() {
        return todaysGameDetailList == null ? 0 : todaysGameDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with four results and the footer flag set, position 3 is LOADING and positions
        // 0 to 2 are ITEM.
        return (position == todaysGameDetailList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */
    public void add(TodaysGameDetail gameDetail) {
        todaysGameDetailList.add(gameDetail);
        // The appended item is last, so its index is size minus one.
        notifyItemInserted(todaysGameDetailList.size() - 1);
    }

    public void addAll(List<TodaysGameDetail> gameDetails) {
        for (TodaysGameDetail gameDetail : gameDetails) {
            add(gameDetail);
        }
    }

    public void remove(TodaysGameDetail gameDetail) {
        // indexOf uses equals, so among equal entries only the first is removed; if none matches
        // nothing changes.
        int position = todaysGameDetailList.indexOf(gameDetail);
        if (position > -1) {
            todaysGameDetailList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The flag is set before add so the empty detail appended next already counts as the
        // LOADING row.
        isLoadingAdded = true;
        add(new TodaysGameDetail());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Treats the last element as the footer; with an empty list the index is -1 and getItem
        // throws.
        int position = todaysGameDetailList.size() - 1;
        TodaysGameDetail item = getItem(position);

        if (item != null) {
            todaysGameDetailList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public TodaysGameDetail getItem(int position) {
        // No range check; a position outside the list throws IndexOutOfBoundsException.
        return todaysGameDetailList.get(position);
    }

    /*
    View Holders
    _________________________________________________________________________________________________
     */

    /**
     * Game Result View Holder
     */
    protected class TodaysGameResultVH extends RecyclerView.ViewHolder {
        /**
         * Views are found once when the holder is built and reused on every rebind.
         */
        private TextView tvTodaysResult;
        private ImageView img_bid_image;
        private LinearLayout llHeader;

        public TodaysGameResultVH(View itemView) {
            super(itemView);

            tvTodaysResult=(TextView)itemView.findViewById(R.id.tv_newsfeed);
            img_bid_image=(ImageView) itemView.findViewById(R.id.img_bid_image);
            llHeader=(LinearLayout)itemView.findViewById(R.id.llHeader);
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
