/*
 * Lists previously searched start and end station pairs in a RecyclerView, one item_histime row
 * each, and passes taps on a row to an optional listener with that row's position. Rows bound
 * before setOnItemCLickListener is called get no click handler.
 */
package com.tortador.firebus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortador.firebus.R;
import com.tortador.firebus.bean.TimeHis;

import java.util.List;

public class BusTimeHisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TimeHis> mHises;
    private final LayoutInflater mInflater;

    private OnItemCLickListener onItemCLickListener;

    public BusTimeHisAdapter(Context context, List<TimeHis> hises) {
        mInflater = LayoutInflater.from(context);
        this.mHises = hises;
    }

    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every position, so viewType is ignored.
        View view = mInflater.inflate(R.layout.item_histime, parent, false);
        return new HisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates HisViewHolder.
        final HisViewHolder hisHolder = (HisViewHolder) holder;
        hisHolder.tvStart.setText(mHises.get(position).getStartName());
        hisHolder.tvEnd.setText(mHises.get(position).getEndName());
        // The attached handler reads the listener field when the row is tapped, not when it is
        // bound.
        if (onItemCLickListener != null) {
            hisHolder.allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's layout as the view, together with the position captured at
                    // bind time.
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
         * Field initialisers run after super(itemView). allitem must be a LinearLayout in
         * item_histime, or this lookup fails.
         */
        LinearLayout allitem = this.itemView.findViewById(R.id.allitem);
        TextView tvStart = this.itemView.findViewById(R.id.tv_start);
        TextView tvEnd = this.itemView.findViewById(R.id.tv_end);

        public HisViewHolder(View itemView) {
            super(itemView);
        }
    }
}
