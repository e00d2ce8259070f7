/*
 * Renders device rows held in a flat WebBaseModel list and edits that list in sections. The list
 * is split by DEVICE_GROUP_TYPE entries: items in front of the first group entry form one section,
 * and items after it form another. Whole sections can be replaced or shown and hidden by flipping
 * each item's isVisible flag. getView fills only DEVICE_CHILD_SMART_TYPE rows, choosing the
 * connect button's label, style and click handling from the device's connection type, online state
 * and ownership. Button taps go to the DeviceActionCallBack with action code 0 or 1.
 */
package com.mimemex.viomidevice.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvirel.common.device.ConnectionType;
import com.lanvirel.common.device.Device;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.api.DeviceActionCallBack;
import com.mimemex.viomidevice.model.bean.DeviceChildSmartModel;
import com.mimemex.viomidevice.model.bean.WebBaseModel;
import com.mimemex.viomidevice.util.DeviceGlobalParams;

import java.util.ArrayList;

public class DeviceAdapter extends BaseAdapterEx {
    private static final String TAG = "DeviceAdapter";
    /**
     * Receives the device and an action code from button taps. Code 0 is used for MIOT_WAN devices
     * and code 1 for all others.
     */
    private DeviceActionCallBack mActionCallback;

    class GroupItemHolder {
        public ImageView functionView;
        public TextView nameView;
    }

    class MapItemHolder {
        public View mapLayoutView;
        public ImageView mapView;
    }

    class NoSmartItemHolder {
        public ImageView logoView;
        public TextView nameView;
        public View noSmartLayoutView;
        public TextView stateView;
    }

    class SmartItemHolder {
        public MiTextView connectView;
        public ImageView logoView;
        public MiTextView nameView;
        public MiTextView newTipView;
        public View smartLayoutView;
        public MiTextView stateView;
    }

    public DeviceAdapter(Context context, ArrayList<WebBaseModel> list, DeviceActionCallBack deviceActionCallBack) {
        super(context, list);
        this.mActionCallback = deviceActionCallBack;
    }

    /**
     * Unlike the base class, this has no null check, so the list must be non-null whenever rows
     * are requested.
     */
    public Object getItem(int position) {
        return this.list.get(position);
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The type comes from the item's type field. Only DEVICE_CHILD_SMART_TYPE items can be
        // cast to DeviceChildSmartModel below.
        switch (getItemViewType(position)) {
            case WebBaseModel.DEVICE_CHILD_SMART_TYPE:
                SmartItemHolder smartItemHolder;
                if (view == null) {
                    view = View.inflate(this.ctx, R.layout.item_device_child_smart, null);
                    smartItemHolder = new SmartItemHolder();
                    smartItemHolder.smartLayoutView = view.findViewById(R.id.id_smart_layout);
                    smartItemHolder.logoView = (ImageView) view.findViewById(R.id.id_logo);
                    smartItemHolder.nameView = (MiTextView) view.findViewById(R.id.id_name);
                    smartItemHolder.stateView = (MiTextView) view.findViewById(R.id.id_state);
                    smartItemHolder.connectView = (MiTextView) view.findViewById(R.id.item_button);
                    smartItemHolder.newTipView = (MiTextView) view.findViewById(R.id.new_tip);
                    view.setTag(smartItemHolder);
                } else {
                    smartItemHolder = (SmartItemHolder) view.getTag();
                }
                // The tip is reset on every bind, so a recycled row shows it only when the owned
                // branch below turns it on again.
                smartItemHolder.newTipView.setVisibility(View.GONE);
                // Connection types are compared by their string forms. Any type other than
                // MIOT_WAN takes the connect branch further down.
                if (((DeviceChildSmartModel) this.list.get(position)).device.getConnectionType().toString().equals(ConnectionType.MIOT_WAN.toString())) {
                    if (((DeviceChildSmartModel) this.list.get(position)).device.isOnline()) {
                        // An online MIOT_WAN device that nobody owns gets a focusable bind button
                        // wired to the click handler.
                        if (((DeviceChildSmartModel) this.list.get(position)).device.getOwnership() == Device.Ownership.NOONES) {
                            smartItemHolder.connectView.setVisibility(View.VISIBLE);
                            smartItemHolder.connectView.setText(R.string.text_bind);
                            smartItemHolder.connectView.setFocusable(true);
                            onClickListener(smartItemHolder.connectView, position);
                            smartItemHolder.connectView.setBackground(view.getContext().getResources().getDrawable(R.mipmap.gray_button_bg_n));
                        } else {
                            smartItemHolder.connectView.setText("");
                            smartItemHolder.connectView.setFocusable(false);
                            smartItemHolder.connectView.setOnClickListener(null);
                            smartItemHolder.connectView.setClickable(false);
                            smartItemHolder.connectView.setVisibility(View.VISIBLE);
                            smartItemHolder.connectView.setBackground(view.getContext().getResources().getDrawable(R.mipmap.icon_device_right));
                            Log.e(TAG, "mac1=" + DeviceGlobalParams.mNewConnectMac + ",mac2=" + ((DeviceChildSmartModel) this.list.get(position)).device.getAddress());
                            // The new tip appears only when this device's address matches the most
                            // recently connected address held in DeviceGlobalParams.
                            if (isDealMacEquals(DeviceGlobalParams.mNewConnectMac, ((DeviceChildSmartModel) this.list.get(position)).device.getAddress())) {
                                smartItemHolder.newTipView.setVisibility(View.VISIBLE);
                            }
                        }
                        smartItemHolder.nameView.setTextColor(view.getContext().getResources().getColor(R.color.main_color));
                    } else {
                        smartItemHolder.connectView.setVisibility(View.GONE);
                        smartItemHolder.nameView.setTextColor(view.getContext().getResources().getColor(R.color.item_desc_color));
                    }
                } else {
                    smartItemHolder.connectView.setBackground(view.getContext().getResources().getDrawable(R.mipmap.gray_button_bg_n));
                    smartItemHolder.connectView.setText(R.string.text_connect);
                    smartItemHolder.connectView.setFocusable(true);
                    smartItemHolder.connectView.setVisibility(View.VISIBLE);
                    smartItemHolder.nameView.setTextColor(view.getContext().getResources().getColor(R.color.title_name_color));
                    // Android's setOnClickListener also makes the view clickable again, which
                    // undoes setClickable(false) left by an owned row.
                    onClickListener(smartItemHolder.connectView, position);
                }
                smartItemHolder.nameView.setText(((DeviceChildSmartModel) this.list.get(position)).name);
                smartItemHolder.stateView.setText(((DeviceChildSmartModel) this.list.get(position)).state);
                smartItemHolder.logoView.setImageResource(((DeviceChildSmartModel) this.list.get(position)).drawableId);
                DeviceChildSmartModel deviceChildSmartModel = (DeviceChildSmartModel) this.list.get(position);

                // A hidden item keeps its position and only its inner layout is set to GONE. This
                // keeps indexes stable for the section-editing methods.
                if (!deviceChildSmartModel.isVisible) {
                    smartItemHolder.smartLayoutView.setVisibility(View.GONE);
                    return view;
                }
                smartItemHolder.smartLayoutView.setVisibility(View.VISIBLE);
                return view;
            default:
                return null;
        }
    }

    // Replaces the items in front of the first type-6 entry with the given ones.
    public void updateSmartItem(ArrayList<WebBaseModel> arrayList) {
        // The size bound stops the loop once the list is empty. If no group entry exists,
        // everything is removed without calling get(0) on an empty list.
        int size = this.list.size();
        for (int i = 0; i < size && this.list.get(0).type != WebBaseModel.DEVICE_GROUP_TYPE; i++) {
            this.list.remove(0);
        }
        // Inserting at index 0 from the last element backward preserves the given order. For [a,
        // b, c], c is inserted, then b in front of it, then a, giving [a, b, c, ...].
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            this.list.add(0, arrayList.get((arrayList.size() - i2) - 1));
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the section that begins at index 2. The entry at index 2 is flipped, and its new
     * value is copied to each following entry up to the first DEVICE_GROUP_TYPE entry. The list
     * needs at least three items.
     */
    public void updateSmartItemVisible() {
        boolean visible = !this.list.get(2).isVisible;
        this.list.get(2).isVisible = visible;
        for (int i = 3; i < this.list.size(); i++) {
            if (this.list.get(i).type == WebBaseModel.DEVICE_GROUP_TYPE) {
                break;
            }
            this.list.get(i).isVisible = visible;
        }
        notifyDataSetChanged();
    }

    public void updateNoSmartItemVisible() {
        // If no DEVICE_GROUP_TYPE entry exists at index 3 or later, index 3 is used. That index
        // must then exist.
        int groupIndex = 3;
        for (int i1 = 3; i1 < this.list.size(); i1++) {
            if (this.list.get(i1).type == WebBaseModel.DEVICE_GROUP_TYPE) {
                groupIndex = i1;
                break;
            }
        }
        // For example, with 8 items and a group entry at 5, entry 5 is flipped and entries 6 and 7
        // receive the same value.
        boolean visible = !this.list.get(groupIndex).isVisible;
        this.list.get(groupIndex).isVisible = visible;
        for (int i2 = groupIndex + 1; i2 < this.list.size(); i2++) {
            this.list.get(i2).isVisible = visible;
        }
        notifyDataSetChanged();
    }

    // Replaces the items after the first type-6 entry (from index 3 on) with the given ones.
    public void updateNoSmartItem(ArrayList<WebBaseModel> arrayList) {
        // The group entry is located the same way as in updateNoSmartItemVisible, defaulting to
        // index 3 when none is found.
        int groupIndex = 3;
        for (int i1 = 3; i1 < this.list.size(); i1++) {
            if (this.list.get(i1).type == WebBaseModel.DEVICE_GROUP_TYPE) {
                groupIndex = i1;
                break;
            }
        }
        int insertIndex = groupIndex + 1;
        int size = this.list.size();
        // Each pass removes at the same index, so size minus insertIndex passes clear everything
        // after the type-6 entry.
        for (int i2 = insertIndex; i2 < size; i2++) {
            this.list.remove(insertIndex);
        }
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            // Each new item takes the group entry's current isVisible before insertion. Inserting
            // in reverse at one index keeps the given order, so a collapsed section stays
            // collapsed after the refresh.
            arrayList.get((arrayList.size() - i2) - 1).isVisible = this.list.get(groupIndex).isVisible;
            this.list.add(insertIndex, arrayList.get((arrayList.size() - i2) - 1));
        }
        notifyDataSetChanged();
    }

    /**
     * The device is looked up again from the list when the tap happens, so it reflects whatever
     * item sits at that position at that moment.
     */
    private void onClickListener(final View view, final int i) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // MIOT_WAN devices switch the label to text_binding before the callback runs. The
                // label stays that way until the row is bound again.
                if (((DeviceChildSmartModel) DeviceAdapter.this.list.get(i)).device.getConnectionType().toString().equals(ConnectionType.MIOT_WAN.toString())) {
                    ((TextView) view).setText(R.string.text_binding);
                    DeviceAdapter.this.mActionCallback.action(((DeviceChildSmartModel) DeviceAdapter.this.list.get(i)).device, 0);
                    return;
                }
                DeviceAdapter.this.mActionCallback.action(((DeviceChildSmartModel) DeviceAdapter.this.list.get(i)).device, 1);
            }
        });
    }

    /**
     * Compares two addresses while ignoring their first two characters. Both must be non-null and
     * longer than two characters. For example, "AA:01:02" and "BB:01:02" match because both become
     * ":01:02".
     */
    private boolean isDealMacEquals(String mac1, String mac2) {
        if (mac1 == null || mac2 == null || mac1.length() <= 2 || mac2.length() <= 2) {
            return false;
        }
        if (mac1.substring(2).equals(mac2.substring(2))) {
            return true;
        }
        return false;
    }

    /**
     * Sets a 30dp right margin on the name and state views, converted to pixels with the screen
     * density. At a density of 2.0 the margin is 60px, and the cast truncates any fraction.
     */
    private void setSpecialMargin(SmartItemHolder holder) {
        float density = this.ctx.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
        nameParams.rightMargin = (int) (30.0f * density);
        holder.nameView.setLayoutParams(nameParams);
        RelativeLayout.LayoutParams stateParams = (RelativeLayout.LayoutParams) holder.stateView.getLayoutParams();
        stateParams.rightMargin = (int) (30.0f * density);
        holder.stateView.setLayoutParams(stateParams);
    }
}
