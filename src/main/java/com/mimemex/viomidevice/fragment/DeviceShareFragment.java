/*
 * Shows only the devices owned by the current account and opens a share-management screen for the
 * tapped one. init builds the adapter once from getMineDevices, which filters MiDeviceManager's
 * WAN device list down to Ownership.MINE. A tap sends the chosen AbstractDevice to
 * DeviceShareManagerActivity as an intent extra. The list is not rebuilt in onResume, and
 * processMsg ignores every message.
 */
package com.mimemex.viomidevice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.Device;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.activity.DeviceShareManagerActivity;
import com.mimemex.viomidevice.adapter.DeviceShareAdapter;
import com.mimemex.viomidevice.device.MiDeviceManager;

import java.util.Iterator;
import java.util.List;

public class DeviceShareFragment extends BaseFragment {

    private static final String TAG = "DeviceShareFragment";

    private ListView mShareListView;
    private DeviceShareAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_device_share, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        mShareListView = (ListView) getActivity().findViewById(R.id.list_share);
        mAdapter = new DeviceShareAdapter(getActivity(), getMineDevices());
        mShareListView.setAdapter(mAdapter);
        mShareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DeviceShareManagerActivity.class);
                // The receiving activity must read the device back under this same key string. The
                // cast selects the device from the adapter by its row position.
                intent.putExtra("con.yunmi.water.abstract.device", (AbstractDevice) mAdapter.getItem(position));
                startActivity(intent);

            }
        });
    }

    /**
     * Removal goes through the iterator, which is the only way to delete while walking the list
     * without a ConcurrentModificationException. It changes the list object that getWanDevices
     * returned. For example, ownerships [MINE, OTHER, MINE] leave 2 devices, and a null ownership
     * is also removed because it is not MINE.
     */
    private List<AbstractDevice> getMineDevices() {
        List<AbstractDevice> devices = MiDeviceManager.getInstance().getWanDevices();
        Iterator<AbstractDevice> iterator = devices.iterator();
        while (iterator.hasNext()) {
            Device.Ownership ownership = iterator.next().getOwnership();
            if (ownership != Device.Ownership.MINE) {
                iterator.remove();
            }
        }
        return devices;
    }

    @Override
    public void onResume() {
        super.onResume();

        log.d(TAG, "---onResume");

    }

    @Override
    protected void processMsg(Message msg) {

    }

}
