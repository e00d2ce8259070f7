/*
 * Lists entries that each show a time and a house label above a three-column grid of that entry's
 * videos. Each HouseInfo from listDatas is bound into an item_info row. When its list is
 * non-empty, a new VideoAdaper is attached to the row's nested RecyclerView; otherwise the grid is
 * hidden.
 */
package com.midelia.lib.bell.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.R;
import com.midelia.lib.bell.bean.HouseInfo;

import java.util.List;

public class ViedioInfoAdapter extends BaseAdapter<ViedioInfoAdapter.MyViewHolder> {


    /**
     * Each nested VideoAdaper casts this context to Activity, so it must be one whenever a row has
     * videos.
     */
    public ViedioInfoAdapter(Context context, List<Object> datas) {
        super(context, datas);
    }

    public ViedioInfoAdapter(Context context, List<Object> datas, OnViewClickListener onViewClickListener) {
        super(context, datas, onViewClickListener);
    }

    @Override
    public ViedioInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViedioInfoAdapter.MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HouseInfo houseInfo = (HouseInfo) listDatas.get(position);
        holder.tvTime.setText(houseInfo.getTime());
        holder.tvHouse.setText(houseInfo.getHouse());
        if (houseInfo.getImgList() != null && houseInfo.getImgList().size() > 0) {
            LogUtils.d("tag", "====shul" + houseInfo.getImgList().toString());
            // VideoAdaper casts every item to VideoInfo, so here getImgList must hold VideoInfo
            // objects, while InfoAdapter passes the same getter's list to ImageAdapter, which
            // casts to ImageBean.
            VideoAdaper imageAdapter = new VideoAdaper(context, houseInfo.getImgList());
            // A fresh layout manager and adapter on each bind keep a recycled row from showing
            // another entry's videos.
            holder.rv_grid.setLayoutManager(new GridLayoutManager(context, 3));
            holder.rv_grid.setAdapter(imageAdapter);
            holder.rv_grid.setVisibility(View.VISIBLE);
        } else {
            // GONE keeps a row without videos from reserving grid space.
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
