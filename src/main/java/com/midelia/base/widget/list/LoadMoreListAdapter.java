/*
 * Adapts a RecyclerView to an ILoadMoreListAdapter delegate. The delegate answers view types,
 * layout resources, holders, per-position data and the item count, while this class only inflates
 * views and passes each position's data to its holder through setData.
 */
package com.midelia.base.widget.list;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreListAdapter extends RecyclerView.Adapter<AbsLoadMoreItemHolder> {

    private ILoadMoreListAdapter adapter;

    public LoadMoreListAdapter(@Nullable ILoadMoreListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public AbsLoadMoreItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A layout resource of 0 means there is nothing to inflate, so the delegate builds the
        // holder with a null view.
        if (adapter.getItemLayoutRes(viewType) == 0) {
            return adapter.getItemHolder(null, viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(adapter.getItemLayoutRes(viewType), parent, false);
        return adapter.getItemHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(AbsLoadMoreItemHolder holder, int position) {
        holder.setData(adapter.getItemData(position));
    }

    @Override
    public int getItemCount() {
        // A null delegate reports zero items, so the RecyclerView has no positions to ask the
        // other methods about.
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
