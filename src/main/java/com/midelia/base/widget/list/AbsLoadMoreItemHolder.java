package com.midelia.base.widget.list;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of LoadMoreListAdapter. setData keeps the bound row in data; subclasses override it to
 * fill their views and call super first.
 */
public abstract class AbsLoadMoreItemHolder<T> extends RecyclerView.ViewHolder {

    protected T data;

    public AbsLoadMoreItemHolder(View itemView) {
        super(itemView);
    }

    public void setData(T data) {
        this.data = data;
    }

    public View getView(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
