/*
 * Device picker that scans the local network, lists the devices found, and connects through the
 * shared ShellManager on a list tap or from a typed IPv4 address. scan runs ScanUtil.LanIp on a
 * background thread with this fragment as listener. onDevFind and onScanProccess pass their work
 * through mHandler and runOnUiThread before touching the list or the progress bar. Connection
 * results return through handleMessage, where success posts a ConnectBoxSuccess event. Showing the
 * fragment again clears the list and rescans.
 */
package com.selrorel.lib.remotecontroler.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.remotecontroler.Device;
import com.selrorel.lib.remotecontroler.IpUtil;
import com.selrorel.lib.remotecontroler.R;
import com.selrorel.lib.remotecontroler.core.ScanUtil;
import com.selrorel.lib.remotecontroler.core.ShellManager;
import com.selrorel.lib.remotecontroler.event.ConnectBoxSuccess;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

import java.util.Vector;

public class SearchDevsFragment extends Fragment implements View.OnClickListener, ScanUtil.onDevFindListener, Handler.Callback {

    protected static final String TAG = null;
    /**
     * Items are added only through mHandler. scan swaps in a new Vector, and the adapter reads
     * whatever this field holds.
     */
    private Vector<Device> devs;
    private MyAdapter myAdapter;
    private Button btn_connect;
    private EditText et_ipAdress;
    private Context mContext;
    protected ShellManager mShellManager;
    protected ScanUtil mScanUtil;
    private ListView lv_devList;

    private ProgressBar progressbar;
    /**
     * Set while progress between 1 and 254 is reported and cleared by progress 0; scan returns
     * early while it is true.
     */
    private boolean isLoading = false;

    /**
     * No looper is given, so it binds to the thread that constructs the fragment.
     */
    Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        devs = new Vector<Device>();
        mShellManager = ShellManager.getInstance(getActivity().getApplication());
        myAdapter = new MyAdapter();
        // Scanning starts before any view exists; progress arriving before onCreateView is dropped
        // by the null progressbar check.
        scan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_device, container, false);
        lv_devList = (ListView) view.findViewById(R.id.lv_device_list);
        et_ipAdress = (EditText) view.findViewById(R.id.et_ip);
        btn_connect = (Button) view.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        lv_devList.setAdapter(myAdapter);
        lv_devList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Device dev = devs.get(position);
                // The outcome comes later as a Message to handleMessage; this toast only says the
                // attempt started.
                mShellManager.connect(dev, SearchDevsFragment.this);
                showToast("正在连接 " + dev.getHostName());
            }
        });

        initProgressBar((ViewGroup) view);
        return view;
    }

    //替换add显示
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            // Clears the list and calls scan, which does nothing if a scan is still marked as
            // loading.
            reScan();
        }
    }

    @Override
    public void onDevFind(final Device dev) {
        // Posted to mHandler so list changes and adapter refreshes happen on its thread, whichever
        // thread reports the device.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                devs.add(dev);
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onScanProccess(final int newProgress) {

        // getActivity is null once the fragment is detached, and such updates are dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (progressbar == null) {
                    return;
                }
                // Progress 0 hides the bar and clears isLoading, which lets scan start again.
                if (newProgress == 0) {
                    progressbar.setVisibility(View.GONE);
                    isLoading = false;
                } else {
                    // Values 1 to 254 show the bar; negative values and 255 or above change
                    // nothing.
                    if ((newProgress >= 0) && (newProgress < 255)) {
                        if (progressbar.getVisibility() == View.GONE) {
                            progressbar.setVisibility(View.VISIBLE);
                        }

                        isLoading = true;
                        // Scales 0–255 to the bar's max, multiplying first. For example, 128 with
                        // max 100 gives 12800 / 255 = 50 in integer division.
                        progressbar.setProgress((newProgress * progressbar.getMax() / 255));
                    }

                }

            }
        });
    }


    public void initProgressBar(ViewGroup viewGroup) {

        progressbar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);

        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                5, 0, 0);
        progressbar.setLayoutParams(layoutParams);

        // A green fill clipped from the left, so the shown width follows the progress level.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.GREEN), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressbar.setProgressDrawable(d);

        viewGroup.addView(progressbar);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_connect) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(btn_connect.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            connect();
        }
    }

    private void connect() {
        if (mShellManager == null) {
            LogUtils.e(TAG, "binder is null");
            return;
        }
        String ip = et_ipAdress.getText().toString().trim();
        if (!IpUtil.isIPv4Address(ip)) {
            showToast("请输入正确的ip");
            return;
        }

        ScanUtil scanUtil = new ScanUtil(this);

        // Resolves the typed ip to a Device and connects once it is found. onScanProccess is left
        // empty, so this lookup shows no progress.
        scanUtil.getDevByIp(ip, new ScanUtil.onDevFindListener() {
            @Override
            public void onDevFind(Device dev) {
                mShellManager.connect(dev, SearchDevsFragment.this);
            }

            @Override
            public void onScanProccess(int proccess) {

            }
        });

    }


    public void scan() {
        // Avoids overlapping scans; isLoading is cleared only by a progress value of 0.
        if (isLoading) {
            return;
        }

        mScanUtil = new ScanUtil(this);
        // A fresh Vector starts the list empty; the adapter picks it up on its next refresh.
        devs = new Vector<Device>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                String ip = IpUtil.getLocalIpAddress();
                if (ip == null) {
                    LogUtils.e(TAG, "ip is null");
                    return;
                }
                long timeStart = System.currentTimeMillis();
                mScanUtil.LanIp(ip);
                if (devs.size() != 0) {
                    // Vector's copy constructor takes its snapshot under the vector's lock, so
                    // adds through mHandler can't disturb this loop.
                    for (Device des : new Vector<Device>(devs)) {
                        LogUtils.d(TAG, "user ip:" + des.getHostName());
                    }
                } else {
                    LogUtils.d(TAG, "list is null ");
                }
                long timeEnd = System.currentTimeMillis();

                LogUtils.d(TAG, "time pass:" + (timeEnd - timeStart));
            }
        }).start();

        showToast("开始扫描");
    }


    /**
     * Empties the displayed list first, so stale devices disappear even if scan returns early.
     */
    public void reScan() {
        devs.clear();
        myAdapter.notifyDataSetChanged();
        scan();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return devs.size();
        }

        @Override
        public Device getItem(int i) {
            return devs.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_devs, null);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_dev_name);

            tvName.setText(devs.get(i).getHostName() + "  " + devs.get(i).getIp());

            return convertView;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Only the two ShellManager codes are handled; a successful connect posts the bus event
        // before the toast.
        switch (msg.what) {
            //提示连接失败
            case ShellManager.UNABLE_CONNECT:
                showToast("连接失败");
                break;
            case ShellManager.CONNECTED:
                //通知控制页面进行更改
                returnControlFragment();
                showToast("已连接");
                break;
        }


        // false lets the Handler go on to its own handleMessage.
        return false;
    }

    void returnControlFragment() {
        // Posts a ConnectBoxSuccess event to the instance returned by getLovelySeat.
        LoveBus.getLovelySeat().post(new ConnectBoxSuccess());
    }


    private void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
