/*
 * Lists entries that each show a time and a house label above a three-column grid of that entry's
 * images. Each HouseInfo from listDatas is bound into an item_info row. When its image list is
 * non-empty, a fresh ImageAdapter is built over it and attached to the row's nested RecyclerView;
 * otherwise the grid is hidden.
 */
package com.midelia.lib.bell.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelia.lib.bell.R;
import com.midelia.lib.bell.bean.HouseInfo;

import java.util.List;

public class InfoAdapter extends BaseAdapter<InfoAdapter.MyViewHolder> {


    /**
     * This context is passed on to each nested ImageAdapter, whose constructor casts it to
     * Activity, so it must be one whenever a row has images.
     */
    public InfoAdapter(Context context, List<Object> datas) {
        super(context, datas);
    }

    public InfoAdapter(Context context, List<Object> datas, OnViewClickListener onViewClickListener) {
        super(context, datas, onViewClickListener);
    }

    @Override
    public InfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final InfoAdapter.MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HouseInfo houseInfo = (HouseInfo) listDatas.get(position);
        holder.tvTime.setText(houseInfo.getTime());
        holder.tvHouse.setText(houseInfo.getHouse());
        if (houseInfo.getImgList() != null && houseInfo.getImgList().size() > 0) {
            // A new adapter and layout manager are made on every bind, so a recycled row never
            // keeps the previous entry's images; selection survives this because ImageAdapter
            // keeps it in a static list.
            ImageAdapter imageAdapter = new ImageAdapter(context, houseInfo.getImgList());
            holder.rv_grid.setLayoutManager(new GridLayoutManager(context, 3));
            holder.rv_grid.setAdapter(imageAdapter);
            holder.rv_grid.setVisibility(View.VISIBLE);
        }else {
            // GONE, not INVISIBLE, so a row without images reserves no space for the grid.
            holder.rv_grid.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per HouseInfo.
        return listDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tvTime;
        TextView tvHouse;
        RecyclerView rv_grid;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvHouse = (TextView) itemView.findViewById(R.id.tv_house);
            rv_grid = (RecyclerView) itemView.findViewById(R.id.rv_grid);
        }
    }

}
