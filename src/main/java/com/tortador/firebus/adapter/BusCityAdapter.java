/*
 * Shows bus station entries in a RecyclerView, one item_buscity_list row per entry with name,
 * telephone and address. The list is held by reference rather than copied, so later edits by the
 * caller appear once the adapter is notified.
 */
package com.tortador.firebus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortador.firebus.R;
import com.tortador.firebus.bean.BusCity;

import java.util.List;

public class BusCityAdapter extends RecyclerView.Adapter<BusCityAdapter.ViewHolder> {

    private List<BusCity.ResultBusCity.ListBusCity> mCitys;
    private final LayoutInflater mInflater;

    public BusCityAdapter(Context context, List<BusCity.ResultBusCity.ListBusCity> citys) {
        mInflater = LayoutInflater.from(context);
        this.mCitys = citys;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_buscity_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Name and address are trimmed, so both getters must return non-null text; the telephone
        // is shown exactly as given.
        holder.tvName.setText(mCitys.get(position).getName().trim());
        holder.tvTel.setText(mCitys.get(position).getTel());
        holder.tvAdds.setText(mCitys.get(position).getAdds().trim());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return mCitys.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initialisers run after the super call, so itemView is already set when these
         * lookups run.
         */
        TextView tvName = this.itemView.findViewById(R.id.tv_staname);
        TextView tvTel = this.itemView.findViewById(R.id.tv_statel);
        TextView tvAdds = this.itemView.findViewById(R.id.tv_staadds);


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
