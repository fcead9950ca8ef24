/*
 * Shows bus departures in a RecyclerView, one item_bustime_list row per entry with start, arrival,
 * departure time and fare. Rows are filled straight from the list passed in, which stays shared
 * with the caller.
 */
package com.tortador.firebus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortador.firebus.R;
import com.tortador.firebus.bean.BusTime;

import java.util.List;

public class BusTimeAdapter extends RecyclerView.Adapter<BusTimeAdapter.ViewHolder> {

    private List<BusTime.ResultBusTime.ListBusTime> mTimes;
    private final LayoutInflater mInflater;

    public BusTimeAdapter(Context context, List<BusTime.ResultBusTime.ListBusTime> times) {
        mInflater = LayoutInflater.from(context);
        this.mTimes = times;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_bustime_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All four values are trimmed, so each getter must return non-null text; date and price
        // get fixed label prefixes before display.
        holder.tvStart.setText(mTimes.get(position).getStart().trim());
        holder.tvEnd.setText(mTimes.get(position).getArrive().trim());
        holder.tvDate.setText("出发:"+mTimes.get(position).getDate().trim());
        holder.tvMoney.setText("票价:"+mTimes.get(position).getPrice().trim());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return mTimes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These lookups run after super(itemView); each id must exist in item_bustime_list, or the
         * field is null and onBindViewHolder throws on setText.
         */
        TextView tvStart = this.itemView.findViewById(R.id.tv_start);
        TextView tvEnd = this.itemView.findViewById(R.id.tv_end);
        TextView tvDate = this.itemView.findViewById(R.id.tv_date);
        TextView tvMoney = this.itemView.findViewById(R.id.tv_money);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
