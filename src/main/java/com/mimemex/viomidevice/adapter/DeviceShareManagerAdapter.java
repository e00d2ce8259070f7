/*
 * Lists the users a device is shared with. Each row shows the user's avatar, name, share time and
 * share status, plus a button that passes the user to OnButtonClick.onDeleteDevice. Avatars with a
 * URL load through xUtils, and the rest use a default image. Rows are recycled through an
 * ItemHolder tag.
 */
package com.mimemex.viomidevice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvirel.common.share.ShareStatus;
import com.lanvirel.common.share.SharedUser;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.activity.DeviceShareManagerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.x;

public class DeviceShareManagerAdapter extends BaseAdapter {
    private Context mContext;
    private DeviceShareManagerActivity.OnButtonClick mOnButtonClick;
    /**
     * One formatter is created per adapter and reused for every row's share time, producing text
     * such as "2020-01-31 14:05".
     */
    private SimpleDateFormat mSimpleDateFormat;
    private List<SharedUser> mUsers;

    class ItemHolder {
        public MiTextView descView;
        public ImageView logoView;
        public MiTextView nameView;
        public MiTextView rightView;

        ItemHolder() {
        }
    }

    public DeviceShareManagerAdapter(Context context, List<SharedUser> list, DeviceShareManagerActivity.OnButtonClick onButtonClick) {
        this.mContext = context;
        this.mUsers = list;
        this.mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.mOnButtonClick = onButtonClick;
    }

    public int getCount() {
        return this.mUsers == null ? 0 : this.mUsers.size();
    }

    public Object getItem(int position) {
        return this.mUsers == null ? Integer.valueOf(0) : this.mUsers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.item_device_share_message, null);
            itemHolder = new ItemHolder();
            itemHolder.logoView = (ImageView) convertView.findViewById(R.id.id_logo);
            itemHolder.nameView = (MiTextView) convertView.findViewById(R.id.id_name);
            itemHolder.descView = (MiTextView) convertView.findViewById(R.id.id_state);
            itemHolder.rightView = (MiTextView) convertView.findViewById(R.id.item_button);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // A user with an icon URL gets the resized variant from formatIcon loaded by xUtils.
        // Otherwise the row falls back to default_avatar so a recycled row doesn't keep the
        // previous avatar.
        if (this.mUsers.get(position).getIcon() != null) {
            x.image().bind(itemHolder.logoView, formatIcon(this.mUsers.get(position).getIcon()));
        } else {
            itemHolder.logoView.setImageResource(R.mipmap.default_avatar);
        }
        itemHolder.nameView.setText(this.mContext.getResources().getString(R.string.text_share_to) + this.mUsers.get(position).getUserName());
        // Statuses are matched by enum name. Any value other than accept or reject is labelled
        // pending.
        String name = this.mUsers.get(position).getStatus().name();
        if (ShareStatus.accept.name().equals(name)) {
            name = this.mContext.getResources().getString(R.string.text_share_accept);
        } else if (ShareStatus.reject.name().equals(name)) {
            name = this.mContext.getResources().getString(R.string.text_share_reject);
        } else {
            name = this.mContext.getResources().getString(R.string.text_share_pending);
        }
        // Share time is treated as seconds and multiplied by 1000L to get the milliseconds Date
        // expects. The L makes the product a long, so large values don't overflow an int.
        itemHolder.descView.setText(this.mSimpleDateFormat.format(new Date(this.mUsers.get(position).getShareTime() * 1000L)) + this.mContext.getResources().getString(R.string.title_share) + " " + name);
        // Each bind replaces the listener, so the button always acts on the user at this row's
        // current position.
        itemHolder.rightView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DeviceShareManagerAdapter.this.mOnButtonClick.onDeleteDevice(DeviceShareManagerAdapter.this.mUsers.get(position));
            }
        });
        return convertView;
    }

    /**
     * Each ".jpg" in the URL becomes "_120.jpg", so "a/b.jpg" turns into "a/b_120.jpg". URLs
     * without ".jpg" pass through unchanged.
     */
    private String formatIcon(String icon) {
        return icon == null ? null : icon.replace(".jpg", "_120.jpg");
    }

    public void close() {
    }
}
