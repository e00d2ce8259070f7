/*
 * Shows incoming device-share requests as rows with the device icon, device name and sharer's user
 * name. Each row's button label and style come from the request's ShareStatus. Tapping a pending
 * request hands it to the OnButtonClick callback. Rows are recycled through an ItemHolder stored
 * as the view tag.
 */
package com.mimemex.viomidevice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvirel.common.share.ShareStatus;
import com.lanvirel.common.share.SharedRequest;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.device.DeviceImageManager;
import com.mimemex.viomidevice.fragment.DeviceAcceptFragment;

import java.util.List;

public class DeviceAcceptManagerAdapter extends BaseAdapter {
    private Context mContext;
    private DeviceAcceptFragment.OnButtonClick mOnButtonClick;
    private List<SharedRequest> mShareRequsets;

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class ItemHolder {
        public MiTextView descView;
        public ImageView logoView;
        public MiTextView nameView;
        public MiTextView rightView;

        ItemHolder() {
        }
    }

    public DeviceAcceptManagerAdapter(Context context, List<SharedRequest> list, DeviceAcceptFragment.OnButtonClick onButtonClick) {
        this.mContext = context;
        this.mShareRequsets = list;
        this.mOnButtonClick = onButtonClick;
    }

    public int getCount() {
        return this.mShareRequsets == null ? 0 : this.mShareRequsets.size();
    }

    public Object getItem(int position) {
        // A null list yields Integer 0 here rather than null, though getCount already reports zero
        // rows in that case.
        return this.mShareRequsets == null ? Integer.valueOf(0) : this.mShareRequsets.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // A new row is inflated and tagged with its holder. A recycled row reuses the holder and
        // has every field overwritten below, so no stale content remains.
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.item_device_accept_message, null);
            itemHolder = new ItemHolder();
            itemHolder.logoView = (ImageView) convertView.findViewById(R.id.id_logo);
            itemHolder.nameView = (MiTextView) convertView.findViewById(R.id.id_name);
            itemHolder.descView = (MiTextView) convertView.findViewById(R.id.id_state);
            itemHolder.rightView = (MiTextView) convertView.findViewById(R.id.item_button);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // The logo resource is picked from the shared device's model through DeviceImageManager
        // and loaded as a Drawable.
        Drawable drawable = this.mContext.getResources().getDrawable(DeviceImageManager.getIconByModel(this.mShareRequsets.get(position).getSharedDevice().getDeviceModel()));
        itemHolder.logoView.setImageDrawable(drawable);
        itemHolder.nameView.setText(this.mShareRequsets.get(position).getSharedDevice().getName());
        // The description reads as the text_form string, a space, then the owner's user name.
        itemHolder.descView.setText(this.mContext.getResources().getString(R.string.text_form) + " " + this.mShareRequsets.get(position).getSharedDevice().getOwnerInfo().getUserName());
        // Statuses are matched by enum name. Anything other than accept or reject, including new
        // enum values, falls to the pending style.
        String name = this.mShareRequsets.get(position).getShareStatus().name();
        if (ShareStatus.accept.name().equals(name)) {
            name = this.mContext.getResources().getString(R.string.text_share_accepted);
            itemHolder.rightView.setBackgroundResource(R.drawable.button_normal_transparent_shape);
            itemHolder.rightView.setTextColor(this.mContext.getResources().getColor(R.color.item_desc_color));
        } else if (ShareStatus.reject.name().equals(name)) {
            name = this.mContext.getResources().getString(R.string.text_share_rejected);
            itemHolder.rightView.setBackgroundResource(R.drawable.button_normal_transparent_shape);
            itemHolder.rightView.setTextColor(this.mContext.getResources().getColor(R.color.item_desc_color));
        } else {
            name = this.mContext.getResources().getString(R.string.text_share_agree_pending);
            itemHolder.rightView.setBackgroundResource(R.drawable.button_normal_small_shape);
            itemHolder.rightView.setTextColor(this.mContext.getResources().getColor(R.color.white));
        }
        itemHolder.rightView.setText(name);
        // A fresh listener is attached on each bind, so a recycled row never keeps the previous
        // position's listener.
        itemHolder.rightView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The pending state is detected from the label shown on the button. Only rows
                // whose text equals text_share_agree_pending forward the request, so accepted and
                // rejected rows ignore taps.
                if (((MiTextView) view).getText().toString().equals(DeviceAcceptManagerAdapter.this.mContext.getResources().getString(R.string.text_share_agree_pending))) {
                    DeviceAcceptManagerAdapter.this.mOnButtonClick.onAcceptShare(DeviceAcceptManagerAdapter.this.mShareRequsets.get(position));
                }
            }
        });
        return convertView;
    }
}
