package com.midelia.base.widget.list;

import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * Data side of LoadMoreListAdapter: row count, view types, row layouts, holders and row data.
 */
public interface ILoadMoreListAdapter {

    int getItemCount();

    int getItemViewType(int position);

    /**
     * 0 means no layout is inflated and getItemHolder gets a null view.
     */
    @LayoutRes
    int getItemLayoutRes(int viewType);

    AbsLoadMoreItemHolder getItemHolder(View view, int viewType);

    Object getItemData(int position);
}
