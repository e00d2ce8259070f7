/*
 * Runs a Bluetooth LE device picker. A tap on the icon asks the presenter to scan, and the
 * presenter answers through the contract methods, which start or pause a floating animation on the
 * icon, change the hint text and show or refresh the result list. ShowList wraps the presenter's
 * list of scan results in ResultAdapter by reference, so the adapter's clear and later
 * notifications act on that same list. Picking a row stores the device address in the private
 * "BLEMacVo" preferences under "blemac" and closes the screen.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.data.ScanResult;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.healthmanagement.contract.IDeviceBLESearchContract;
import com.midelia.zhwy.modules.healthmanagement.presenter.DeviceBLESearchPresenterIml;

import java.util.ArrayList;
import java.util.List;

public class DeviceBLESearchAcitivity extends ToolbarActivity implements IDeviceBLESearchContract {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_bleicon)
    ImageView mIvBleicon;
    @Bind(R.id.tv_searchTip)
    TextView mTvSearchTip;
    @Bind(R.id.list_device)
    ListView mListDevice;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    /**
     * Holds the icon's current float animation. It is null until the first StarSearch and is
     * replaced on each later one.
     */
    private AnimatorSet btnSexAnimatorSet;
    /**
     * The presenter that icon taps go through, which is the instance built in onCreate.
     */
    private DeviceBLESearchPresenterIml mBLESearchPresenterIml;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new DeviceBLESearchPresenterIml(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("蓝牙配对");
        mBLESearchPresenterIml = new DeviceBLESearchPresenterIml(this);

    }

    @Override
    public void StarSearch() {
        // Starts the float after a 100 ms delay.
        floatAnim(mIvBleicon, 100);
        mTvSearchTip.setText("正在扫描您身边的蓝牙设备...");
    }

    @Override
    public void StopSearch() {
        btnSexAnimatorSet.pause();
        mTvSearchTip.setText("点击开始扫描蓝牙设备");
    }


    /**
     * adapter stays null until ShowList runs, so a refresh requested before then does nothing.
     */
    @Override
    public void refrshAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Empties the list shared with the presenter but does not notify the view, so the old rows
     * stay on screen until the next refrshAdapter.
     */
    @Override
    public void cleanAdapte() {
        if (adapter != null)
            adapter.clear();
    }

    private ResultAdapter adapter;

    @Override
    public void ShowList(List<ScanResult> results) {
        // Each call replaces the adapter and the item listener, so only the latest results list is
        // shown and read on taps.
        adapter = new ResultAdapter(this, results);
        mListDevice.setAdapter(adapter);
        mListDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every tap ends the screen. With an address, the address is saved and success is
                // shown; without one, failure is shown.
                if (adapter.getItem(i).getDevice().getAddress() != null) {
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // finishing right after still keeps the value.
                    SharedPreferences.Editor editor = getSharedPreferences("BLEMacVo", MODE_PRIVATE).edit();
                    editor.putString("blemac", adapter.getItem(i).getDevice().getAddress());
                    editor.apply();
                    ToastUtil.show("连接成功");
                    finish();
                } else {
                    ToastUtil.show("连接失败");
                    finish();
                }
            }
        });
    }

    /**
     * Hands the tap to the presenter; this class changes its own views only from the contract
     * callbacks.
     */
    @OnClick(R.id.iv_bleicon)
    public void onClick() {
        mBLESearchPresenterIml.StarSearch();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.lay_search_ble;
    }

    /**
     * The float animators repeat without end, so they are cancelled before the activity is torn
     * down.
     */
    @Override
    protected void onDestroy() {
        cancelFloatAnim();
        super.onDestroy();
    }

    private void cancelFloatAnim() {
        if (btnSexAnimatorSet != null) {
            btnSexAnimatorSet.cancel();
            // Each child is also cancelled on its own, because floatAnim starts every one of them
            // separately before adding it to the set.
            for (Animator child : btnSexAnimatorSet.getChildAnimations()) {
                child.cancel();
            }
        }
    }

    /**
     * Sways the view 6 px left and right over 1.5 s and 3 px up and down over 1 s. Because the two
     * periods differ, the combined path repeats only every 3 s: at 1.5 s the view is back at the
     * left end but at the bottom of its vertical swing.
     */
    private void floatAnim(View view, int DelayTime) {
        //浮动属于一个水平动画和一个垂直动画的叠加
        //这里首先创建一个集合，用来存储所有动画
        List<Animator> animatorList = new ArrayList<Animator>();
        //水平动画，物体先向左移，在向右移
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationX", -6f, 6f, -6f);
        animator1.setDuration(1500);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setRepeatMode(ValueAnimator.INFINITE);
        animator1.start();
        animatorList.add(animator1);
        //垂直动画，物体先向上移，在向下移
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", -3f, 3f, -3f);
        animator2.setDuration(1000);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setRepeatMode(ValueAnimator.INFINITE);
        animator2.start();
        animatorList.add(animator2);
        //创建一个集合动画集
        cancelFloatAnim();
        btnSexAnimatorSet = new AnimatorSet();
        btnSexAnimatorSet.playTogether(animatorList);
        //DelayTime延后播放动画
        btnSexAnimatorSet.setStartDelay(DelayTime);
        btnSexAnimatorSet.start();

    }

    /**
     * Shows one row per scan result from the list it was given, using that list by reference.
     */
    private class ResultAdapter extends BaseAdapter
    {

        private Context context;
        private List<ScanResult> scanResultList;

        public ResultAdapter(Context context, List<ScanResult> scanResultList)
        {
            this.context = context;
            this.scanResultList = scanResultList;
        }

        public void addResult(ScanResult result)
        {
            scanResultList.add(result);
        }

        public void clear()
        {
            scanResultList.clear();
        }

        @Override
        public int getCount()
        {
            return scanResultList.size();
        }

        @Override
        public ScanResult getItem(int position)
        {
            if (position > scanResultList.size())
                return null;
            return scanResultList.get(position);
        }

        /**
         * Ids are not used here, so every row reports 0.
         */
        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Recycled rows carry their ViewHolder as the tag, so the three TextViews are looked
            // up only when a row is first inflated.
            if (convertView != null)
            {
                holder = (ViewHolder) convertView.getTag();
            } else
            {
                convertView = View.inflate(context, R.layout.ble_scan_result, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
                holder.txt_mac = (TextView) convertView.findViewById(R.id.txt_mac);
                holder.txt_rssi = (TextView) convertView.findViewById(R.id.txt_rssi);
            }

            // Reads the list directly rather than through getItem. The position comes from the
            // ListView and is below getCount.
            ScanResult scanResult = scanResultList.get(position);
            BluetoothDevice device = scanResult.getDevice();
            String name = device.getName();
            String mac = device.getAddress();
            int rssi = scanResult.getRssi();
            holder.txt_name.setText(name);
            holder.txt_mac.setText(mac);
            // RSSI is shown as its plain integer, so -67 becomes "-67".
            holder.txt_rssi.setText(String.valueOf(rssi));

            return convertView;
        }

        class ViewHolder
        {
            TextView txt_name;
            TextView txt_mac;
            TextView txt_rssi;
        }
    }
}
