/*
 * Lists devices for sharing, showing each one's model icon and name. Rows reuse an ItemHolder kept
 * in the view's tag.
 */
package com.mimemex.viomidevice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.device.DeviceImageManager;

import java.util.List;

public class DeviceShareAdapter extends BaseAdapter {
    private Context mContext;
    private List<AbstractDevice> mDevices;

    class ItemHolder {
        public ImageView logoView;
        public MiTextView nameView;
        public ImageView rightView;

        ItemHolder() {
        }
    }

    public DeviceShareAdapter(Context context, List<AbstractDevice> list) {
        this.mContext = context;
        this.mDevices = list;
    }

    /**
     * The device list must be non-null, because there is no empty fallback here.
     */
    public int getCount() {
        return this.mDevices.size();
    }

    public Object getItem(int position) {
        return this.mDevices.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // Only a new row is inflated and looked up. A recycled row takes its holder from the tag,
        // and the icon and name are overwritten below.
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.item_device_share, null);
            itemHolder = new ItemHolder();
            itemHolder.logoView = (ImageView) convertView.findViewById(R.id.id_logo);
            itemHolder.nameView = (MiTextView) convertView.findViewById(R.id.id_name);
            itemHolder.rightView = (ImageView) convertView.findViewById(R.id.item_button);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // DeviceImageManager maps the device model to a drawable resource, which is loaded through
        // the context's resources.
        itemHolder.logoView.setImageDrawable(this.mContext.getResources().getDrawable(DeviceImageManager.getIconByModel(this.mDevices.get(position).getDeviceModel())));
        itemHolder.nameView.setText(this.mDevices.get(position).getName());
        return convertView;
    }
}
