/*
 * Shows a menu list in which each row has an optional icon, a title and a description taken from
 * VmallMenuInfo. The list must be non-null, since count and item lookups read it directly. Rows
 * reuse an ItemHolder stored as the view tag.
 */
package com.mimemex.viomidevice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.model.bean.VmallMenuInfo;

import java.util.ArrayList;

public class VmallMenuAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<VmallMenuInfo> mMenuList;

    /**
     * The holder's fields are private, but the enclosing adapter can still set and read them
     * because it is the outer class.
     */
    public class ItemHolder {
        private MiTextView descTextView;
        private ImageView iconView;
        private MiTextView titleTextView;

        public ItemHolder() {
        }
    }

    public VmallMenuAdapter(Context context, ArrayList<VmallMenuInfo> list) {
        this.mContext = context;
        this.mMenuList = list;
    }

    public int getCount() {
        return this.mMenuList.size();
    }

    public Object getItem(int position) {
        return this.mMenuList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.item_vmall_menu, null);
            itemHolder = new ItemHolder();
            itemHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            itemHolder.titleTextView = (MiTextView) convertView.findViewById(R.id.title);
            itemHolder.descTextView = (MiTextView) convertView.findViewById(R.id.desc);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        // A drawableId of 0 means there is no icon. INVISIBLE keeps the icon's space so titles
        // stay aligned. The else branch sets VISIBLE again because a recycled row may have been
        // hidden.
        if (this.mMenuList.get(position).drawableId == 0) {
            itemHolder.iconView.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.iconView.setVisibility(View.VISIBLE);
            itemHolder.iconView.setImageDrawable(this.mContext.getResources().getDrawable(this.mMenuList.get(position).drawableId));
        }

        itemHolder.titleTextView.setText(this.mMenuList.get(position).title);
        itemHolder.descTextView.setText(this.mMenuList.get(position).desc);
        return convertView;
    }
}
