/*
 * Supplies the shared list handling for adapters whose rows are WebBaseModel items. It holds the
 * context and list, treats a null list as empty in getCount, and reports each row's view type from
 * the item's own type field. Subclasses only have to build rows in getView.
 */
package com.mimemex.viomidevice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mimemex.viomidevice.model.bean.WebBaseModel;

import java.util.ArrayList;

public abstract class BaseAdapterEx extends BaseAdapter {
    /**
     * ListView requires each value from getItemViewType to lie in 0 to getViewTypeCount() - 1, so
     * every item type must stay between 0 and 29.
     */
    protected static int TYPE_MAX_COUNT = 30;
    protected Context ctx;
    public ArrayList<WebBaseModel> list;

    public BaseAdapterEx(Context context, ArrayList<WebBaseModel> list) {
        this.list = list;
        this.ctx = context;
    }

    /**
     * Swaps in the caller's list reference and redraws; later changes to that list show up after
     * the next notifyDataSetChanged.
     */
    public void update(ArrayList<WebBaseModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    public Object getItem(int position) {
        return this.list == null ? null : this.list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return this.list.get(position).type;
    }

    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    public abstract View getView(int i, View view, ViewGroup viewGroup);
}
