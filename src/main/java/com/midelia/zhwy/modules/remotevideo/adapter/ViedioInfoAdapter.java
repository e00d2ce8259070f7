/*
 * Shows a list of HouseInfo entries, each as a time label, a house label and, when the entry has
 * items, a nested grid filled by a VideoAdaper built from that entry's list. The data list is held
 * by BaseAdapter as plain Objects, and each element is cast to HouseInfo when its row is bound.
 */
package com.midelia.zhwy.modules.remotevideo.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.bell.adapter.BaseAdapter;
import com.midelia.lib.bell.bean.HouseInfo;
import com.midelia.zhwy.R;

import java.util.List;

public class ViedioInfoAdapter extends BaseAdapter<ViedioInfoAdapter.MyViewHolder>{
    public ViedioInfoAdapter(Context context, List<Object> listDatas){
        super(context,listDatas);
    }
    public ViedioInfoAdapter(Context context, List<Object> listDatas, OnViewClickListener onViewClickListener){
        super(context,listDatas,onViewClickListener);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_info,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        // Any element that is not a HouseInfo throws a ClassCastException here.
        HouseInfo houseInfo = (HouseInfo) listDatas.get(position);
        holder.tvTime.setText(houseInfo.getTime());
        holder.tvHouse.setText(houseInfo.getHouse());

        // A null or empty list hides the grid, so a recycled holder does not keep showing the
        // previous row's grid.
        if (houseInfo.getImgList()!=null&&houseInfo.getImgList().size()>0){
            LogUtils.d("tag","====shul"+houseInfo.getImgList().toString());
            // A new inner adapter and layout manager are made on every bind; the 3 gives three
            // cells per grid row.
            VideoAdaper adaper = new VideoAdaper(context, houseInfo.getImgList());
            holder.rv_grid.setLayoutManager(new GridLayoutManager(context,3));
            holder.rv_grid.setAdapter(adaper);
            holder.rv_grid.setVisibility(View.VISIBLE);
        }else {
            holder.rv_grid.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvTime,tvHouse;
        RecyclerView rv_grid;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvHouse = (TextView) itemView.findViewById(R.id.tv_house);
            rv_grid = (RecyclerView) itemView.findViewById(R.id.rv_grid);
        }
    }
}
