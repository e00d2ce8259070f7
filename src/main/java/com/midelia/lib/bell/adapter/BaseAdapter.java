/*
 * Abstract RecyclerView adapter that keeps a context, an inflater and the bean list; subclasses
 * create and bind their holders and must call super.onBindViewHolder to get row clicks. The item
 * count follows the list, with a null list counted as empty.
 */
package com.midelia.lib.bell.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * RecyclerView adapter over a list of beans; a row click goes to the optional listener.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    protected Context context;
    protected List<Object> listDatas;
    protected LayoutInflater mInflater;
    private OnViewClickListener mOnViewClickListener;

    public BaseAdapter(Context context, List<Object> listDatas) {
        this(context, listDatas, null);
    }

    public BaseAdapter(Context context, List<Object> listDatas, OnViewClickListener onViewClickListener) {
        this.context = context;
        this.listDatas = listDatas;
        this.mInflater = LayoutInflater.from(context);
        this.mOnViewClickListener = onViewClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        if (mOnViewClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because the bound position goes stale after
                // inserts or removals; NO_POSITION, for a row being removed, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnViewClickListener.onViewClick(v, adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listDatas == null ? 0 : listDatas.size();
    }

    int dip2px(float dp) {
        // Adding 0.5 rounds instead of truncating; e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
