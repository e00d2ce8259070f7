/*
 * Lists HouseInfo entries, each row showing a time, a house text and, when the entry has images, a
 * nested three-column grid driven by a new ImageAdapter. Rows without images hide the grid, so a
 * recycled row does not show a previous entry's pictures.
 */
package com.midelia.zhwy.modules.remotevideo.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelia.lib.bell.adapter.BaseAdapter;
import com.midelia.lib.bell.bean.HouseInfo;
import com.midelia.zhwy.R;

import java.util.List;

public class InfoAdapter extends BaseAdapter<InfoAdapter.MyViewHolder> {

    public InfoAdapter(Context c , List<Object> list)
    {
        super(c,list);
    }

    public InfoAdapter(Context c , List<Object> list , OnViewClickListener listener)
    {
        super(c,list,listener);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_info,parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
       super.onBindViewHolder(holder, position);
        // listDatas must hold HouseInfo objects; any other type fails this cast.
        HouseInfo houseInfo = (HouseInfo) listDatas.get(position);
        holder.tvTime.setText(houseInfo.getTime());
        holder.tvHouse.setText(houseInfo.getHouse());
        // A null or empty image list hides the grid. Each bind builds a new ImageAdapter and
        // GridLayoutManager, and ImageAdapter casts the context to Activity, so this adapter needs
        // an Activity context whenever an entry has images.
        if(houseInfo.getImgList() != null && houseInfo.getImgList().size() > 0){
            ImageAdapter mGridAdapter = new ImageAdapter(context,houseInfo.getImgList());
            holder.rv_grid.setLayoutManager(new GridLayoutManager(context,3));
            holder.rv_grid.setAdapter(mGridAdapter);
            holder.rv_grid.setVisibility(View.VISIBLE);
        }else{
            holder.rv_grid.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        RecyclerView rv_grid;
        TextView tvTime;
        TextView tvHouse;
        public MyViewHolder(View view)
        {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvHouse = (TextView) view.findViewById(R.id.tv_house);
            rv_grid = (RecyclerView) view.findViewById(R.id.rv_grid);
        }
    }
}
