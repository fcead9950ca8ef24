/*
 * Lists previously searched city names in a RecyclerView, one item_hiscity card each, and reports
 * taps on a card to an optional listener together with its list position. The listener has to be
 * set before rows are bound, because onBindViewHolder attaches a click handler only when one is
 * present.
 */
package com.tortador.firebus.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortador.firebus.R;
import com.tortador.firebus.bean.CityHis;

import java.util.List;

public class BusCityHisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CityHis> mHises;
    private final LayoutInflater mInflater;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_END = 1;

    private OnItemCLickListener onItemCLickListener;

    public BusCityHisAdapter(Context context, List<CityHis> hises) {
        mInflater = LayoutInflater.from(context);
        this.mHises = hises;
    }

    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_hiscity, parent, false);
        // Every position uses the same card layout, whatever viewType is.
        return new HisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates HisViewHolder.
        final HisViewHolder hisHolder = (HisViewHolder) holder;
        hisHolder.tvHis.setText(mHises.get(position).getCityName());
        if (onItemCLickListener != null) {
            hisHolder.allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the card itself as the view and the position captured when this row
                    // was bound.
                    onItemCLickListener.onClick(hisHolder.allitem, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so the count follows any changes the caller makes to
        // it.
        return mHises.size();
    }

    public interface OnItemCLickListener {
        void onClick(View view, int pos);
    }

    public class HisViewHolder extends RecyclerView.ViewHolder {
        /**
         * These lookups run after super(itemView), so itemView is already set; card_allitem must
         * be a CardView in item_hiscity.
         */
        CardView allitem = this.itemView.findViewById(R.id.card_allitem);
        TextView tvHis = this.itemView.findViewById(R.id.tv_history);

        public HisViewHolder(View itemView) {
            super(itemView);
        }
    }
}
