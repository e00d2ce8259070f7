/*
 * Shows the user's cloud (WAN) devices and locally scanned Wi-Fi devices in one swipe-to-refresh
 * list, and handles login, scanning, binding, cloud connection, renaming, unbinding and plugin
 * launch for them. Setup happens in init(), called from onActivityCreated, which looks views up in
 * the host activity, registers a local broadcast receiver and posts the first REFRESH_VIEW.
 * Results from login, binding, renaming and cloud connection are posted as what codes to mHandler,
 * and processMsg turns them into either refershView (login check, then a fresh scan) or
 * onRefreshDevice (rebuild the rows from MiDeviceManager's WAN and Wi-Fi lists). Each scan is
 * ended by a one-minute Timer, and on API 23 and up location permission is checked before scanning
 * starts.
 */
package com.mimemex.viomidevice.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvirel.api.CompletionHandler;
import com.lanvirel.api.MiotManager;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.ConnectionType;
import com.lanvirel.common.device.Device;
import com.lanvirel.common.exception.MiotException;
import com.lanvirel.common.people.People;
import com.mimemex.commonviomi.util.UMTool;
import com.mimemex.commonviomi.util.log;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.activity.DeviceReactActivity;
import com.mimemex.viomidevice.activity.DeviceResetActivity;
import com.mimemex.viomidevice.activity.ShareOperateActivity;
import com.mimemex.viomidevice.adapter.DeviceAdapter;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.api.DeviceActionCallBack;
import com.mimemex.viomidevice.api.LoginCallback;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.common.GlobalContext;
import com.mimemex.viomidevice.device.DeviceImageManager;
import com.mimemex.viomidevice.device.MiDeviceManager;
import com.mimemex.viomidevice.manager.LoginManager;
import com.mimemex.viomidevice.manager.ModelPluginManager;
import com.mimemex.viomidevice.model.bean.DeviceCategory;
import com.mimemex.viomidevice.model.bean.DeviceChildSmartModel;
import com.mimemex.viomidevice.model.bean.WebBaseModel;
import com.mimemex.viomidevice.util.DeviceGlobalParams;
import com.xiaomi.smarthome.common.ui.dialog.MLAlertDialog;
import com.xiaomi.smarthome.common.ui.dialog.XQProgressHorizontalDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import model.parse.XiaomiOAuthResultsParser;

/**
 * The host context must implement DeviceListener, which both onAttach overloads enforce with a
 * ClassCastException. The class implements OnRefreshListener so that the swipe gesture on
 * mSwipeLayoutView calls onRefresh.
 */
public class DeviceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DeviceFragment.class.getSimpleName();
    private Context mContext;
    private LocalBroadcastManager mBroadcastManager;
    private ListView mListView;
    private DeviceAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayoutView;
    private XQProgressHorizontalDialog mProgressDialog;
    /**
     * Passed to DeviceAdapter when the adapter is built and read by list position in the item
     * click handler. onDestroy sets it to null.
     */
    private ArrayList<WebBaseModel> mData = new ArrayList<>();
    /**
     * mSmartData is rebuilt on every onRefreshSmartDevice call and handed to
     * mAdapter.updateSmartItem. mNoSmartData is only cleared in onDestroy.
     */
    private ArrayList<WebBaseModel> mSmartData, mNoSmartData;
    /**
     * Wi-Fi devices already announced by the found-device dialog. onFoundWifiDevice subtracts this
     * list from the current scan, so a device recorded here does not trigger the dialog again
     * while this fragment lives.
     */
    List<AbstractDevice> mDealWifiDevices;

    private View mLoginLayout;
    private MLAlertDialog mlAlertDialog;
    private MLAlertDialog mGpsTipDialog;
    /**
     * Stops a second login from starting while one is in progress. The login callbacks never reset
     * it. Only onResume, onRefresh and becoming visible clear it.
     */
    private boolean isLoginClick = false;

    /**
     * what codes that are posted to mHandler and matched in processMsg. Each fits in a byte and is
     * widened to int when sent.
     */
    private static final byte REFRESH_COMPLETE = 1;
    private static final byte REFRESH_VIEW = 2;
    private static final byte REFRESH_COMPLETE_SMART = 3;
    private static final byte ACCESS_FINE_PERMISSION_NO_ENABLE = 4;
    private static final byte LOGIN_SUCCESS = 5;
    private static final byte GETPEOPLE_SUCCESS = 6;
    private static final byte LOGIN_FAIL = 7;
    private static final byte RENAME_FAIL = 8;
    private static final byte DEVICE_PLUGIN_UPDATE_FAIL = 9;
    private static final byte DEVICE_CONNECT_FAIL = 10;
    private static final byte REFRESH_FRIDGE_AUTH = 11;
    private static final byte SCAN_TIME_OUT = 12;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private LinearLayout mDeviceSearchText;
    private TextView mDeviceStatusText;
    private DeviceListener mDeviceListener;

    /**
     * Together these two fields hold the single pending scan timeout. startTimer cancels any
     * previous pair before it arms a new one, so at most one timeout task is pending.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Set only at the end of init. setUserVisibleHint can arrive before the views exist, so it
     * starts a refresh only once this is true.
     */
    private boolean mDataInitFlag = false;
    /**
     * Makes the missing-location-permission toast appear at most once per fragment instance,
     * however many discovery failures report it.
     */
    private boolean mAccessPermisionEnableHasShow = false;

    /**
     * Casts the host to DeviceListener. If the host does not implement it, the exception is
     * rethrown with the context's text, so the fragment cannot run without a listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mDeviceListener = (DeviceListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement DeviceListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the cast is done here, so the listener is set whichever onAttach overload
        // the platform calls. On 23 and up the Context overload sets it.
        if(Build.VERSION.SDK_INT < 23){
            try {
                mDeviceListener = (DeviceListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement DeviceListener");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent and without attaching. Views are then found through
        // getActivity() in init, after the framework has placed this view in the activity.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_device, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.d(TAG,"---onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // init runs here rather than in onCreateView because every lookup uses
        // getActivity().findViewById, which only finds these views once the fragment's view is
        // part of the activity's hierarchy.
        init();
    }

    /**
     * The order of steps matters: views and the adapter are wired first, then the receiver is
     * registered, then mDataInitFlag is set, and only then is REFRESH_VIEW posted with a 1000 ms
     * delay, so the first scan starts after the list can already show results.
     */
    private void init() {
        mContext = getActivity();
        mBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mDealWifiDevices = new ArrayList<AbstractDevice>();
        mProgressDialog = new XQProgressHorizontalDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.text_device_plugin_downloading));
        // Hands the progress dialog to the plugin manager so plugin downloads can show progress.
        // onDestroyView calls detachView to take it back.
        ModelPluginManager.getInstance().initView(mProgressDialog);

        mDeviceSearchText = (LinearLayout) getActivity().findViewById(R.id.device_search);
        mDeviceStatusText = (TextView) getActivity().findViewById(R.id.device_status_text);
        mLoginLayout = getActivity().findViewById(R.id.tips_login_item);
        ImageView close_button = (ImageView) mLoginLayout.findViewById(R.id.tips_login_close);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginLayout.setVisibility(View.GONE);
            }
        });
        mLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every login outcome is posted to mHandler 100 ms later rather than handled in
                // place. isLoginClick stays true afterwards until onResume, a swipe refresh or a
                // visibility change resets it.
                if (!isLoginClick) {
                    isLoginClick = true;
                    LoginManager.getInstance().login(new LoginCallback() {
                        @Override
                        public void onGetPeopleSuccess(Object people) {
                            mHandler.sendEmptyMessageDelayed(GETPEOPLE_SUCCESS, 100);
                        }

                        @Override
                        public void onLoginSuccess() {
                            mHandler.sendEmptyMessageDelayed(LOGIN_SUCCESS, 100);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            mHandler.sendEmptyMessageDelayed(LOGIN_FAIL, 100);
                        }
                    });
                }
            }
        });

        mListView = (ListView) getActivity().findViewById(R.id.id_list_device);
        mSwipeLayoutView = (SwipeRefreshLayout) getActivity().findViewById(R.id.id_swipe_ly_device);
        mSwipeLayoutView.setOnRefreshListener(this);
        mSwipeLayoutView.setColorSchemeResources(R.color.powderblue,
                R.color.main_color, R.color.main_color,
                R.color.main_color);

        // Row actions from the adapter: type 1 connects the device to the cloud and type 0 binds a
        // shared device. Any other type does nothing. A successful bind triggers a full
        // REFRESH_VIEW (login check and rescan). A failed bind only rebuilds the rows 200 ms later
        // through REFRESH_COMPLETE_SMART.
        mAdapter = new DeviceAdapter(getActivity(), mData, new DeviceActionCallBack() {
            @Override
            public void action(AbstractDevice device, int type) {
                if (type == 1) {
                    connectDevice(device);
                } else if (type == 0) {
                    //添加共享设备
                    MiDeviceManager.getInstance().bindDevice(device, new AppCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(REFRESH_VIEW);
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            Log.e(TAG, "bindDevice,errorCode=" + errorCode + ",msg=" + msg);
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE_SMART, 200);
                            }
                        }
                    });
                }
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only smart-device rows react to a tap. Among those, only MIOT_WAN devices open
                // anything, so locally scanned rows return early.
                if (mData.get(position).type == WebBaseModel.DEVICE_CHILD_SMART_TYPE) {
                    DeviceChildSmartModel model = (DeviceChildSmartModel) mAdapter.getItem(position);
                    AbstractDevice device = model.device;
                    if(device != null){
                        if(!device.getConnectionType().toString().equals(ConnectionType.MIOT_WAN.toString())) {
                            return;
                        }
                        // If the tapped device is the one marked as newly connected, the mark is
                        // cleared. The comparison ignores the first two characters of both
                        // addresses (see isDealMacEquals).
                        if (isDealMacEquals(device.getAddress(), DeviceGlobalParams.mNewConnectMac)) {
                            DeviceGlobalParams.mNewConnectMac = "";
                        }
                        clickDevice(device);
                    }
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns false only for rows that are not smart-device rows. Every other path
                // returns true and consumes the long press even when no menu is shown, so the
                // plain click is not delivered afterwards.
                Object item = mAdapter.getItem(position);
                if (!(item instanceof DeviceChildSmartModel)) {
                    return false;
                }
                final AbstractDevice abstractDevice = ((DeviceChildSmartModel) item).device;
                if (!abstractDevice.getConnectionType().toString().equals(ConnectionType.MIOT_WAN.toString())) {
                    return true;
                }
                String[] array;
                // The menu text depends on ownership: OTHERS gets one string array and MINE
                // another. Any other ownership shows no menu.
                if (abstractDevice.getOwnership() == Device.Ownership.OTHERS) {
                    array = getResources().getStringArray(R.array.device_operate_other);
                } else if (abstractDevice.getOwnership() == Device.Ownership.MINE) {
                    array = getResources().getStringArray(R.array.device_operate_mine);
                } else {
                    return true;
                }

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View dialogView = inflater.inflate(R.layout.device_list_dialog, null);
                ListView listView = (ListView) dialogView.findViewById(R.id.list_device_operate);
                ArrayAdapter<CharSequence> operateAdapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.item_device_operate, array);
                listView.setAdapter(operateAdapter);
                // The chosen index is mapped to an action: 0 asks to delete, 1 renames, and 2
                // opens ShareOperateActivity with the device as an extra. The dialog is dismissed
                // before each action, and higher indexes do nothing.
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(operateAdapter, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int index) {
                                dialog.dismiss();
                                if (index == 0) {
                                    onDeviceOperate(abstractDevice, index);
                                } else if (index == 1) {
                                    renameDevice(abstractDevice, index);
                                } else if (index == 2) {
                                    Intent intent = new Intent(getActivity(), ShareOperateActivity.class);
                                    intent.putExtra("con.yunmi.water.abstract.device", abstractDevice);
                                    startActivity(intent);
                                }
                            }
                        }).show();
                return true;
            }
        });
        registerReceiver();
        mDataInitFlag = true;
        // The first refresh waits one second after setup. Later refreshes come from visibility
        // changes, swipes and callbacks.
        mHandler.sendEmptyMessageDelayed(REFRESH_VIEW, 1000);
    }

    /**
     * Asks for confirmation before unbinding. Only index 0 leads to unBindDevice. On success the
     * list refreshes through REFRESH_VIEW. A failure is only logged, so the row stays until the
     * next refresh.
     */
    private void onDeviceOperate(final AbstractDevice abstractDevice, final int index) {
        log.d(TAG, "device onDeviceOperate ! name=" + abstractDevice.getName() + ",did" + abstractDevice.getDeviceId() + ",mac=" + abstractDevice.getAddress());

        new MLAlertDialog.Builder(getActivity())
                .setTitle(R.string.title_is_device_delete)
                .setPositiveButton(R.string.button_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i(TAG, "device operate !which=" + index);
                        if (index == 0) {
                            //解绑设备
                            MiDeviceManager.getInstance().unBindDevice(abstractDevice, new AppCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    Log.i(TAG, "unBindDevice success !");
                                    mHandler.sendEmptyMessage(REFRESH_VIEW);
                                }

                                @Override
                                public void onFail(int errorCode, String msg) {
                                    Log.i(TAG, "unBindDevice fail !errorCode=" + errorCode + ",msg=" + msg);
                                }
                            });
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Connects the device to the cloud. Success posts REFRESH_VIEW. Failure packs the code into
     * arg1 and the description into obj, and processMsg reads both back for the
     * DEVICE_CONNECT_FAIL toast. A MiotException thrown while the request starts is only logged,
     * so the user sees nothing.
     */
    private void connectDevice(AbstractDevice dev) {
        Log.d(TAG, "connectDevice start");
        try {
            MiotManager.getDeviceConnector().connectToCloud(dev, new CompletionHandler() {
                @Override
                public void onSucceed() {
                    Log.d(TAG, "connect device onSucceed");
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(REFRESH_VIEW);
                    }
                }

                @Override
                public void onFailed(int code, String description) {
                    Log.d(TAG, "connect device onFailed: " + code + description);
                    if (mHandler != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = DEVICE_CONNECT_FAIL;
                        msg.arg1 = code;
                        msg.obj = description;
                        mHandler.sendMessage(msg);
                    }
                }
            });
        } catch (MiotException e1) {
            Log.d(TAG, "connectDevice failmsg=" + e1.getMessage());
        }
    }

    /**
     * Pre-fills the current name and puts the cursor at its end. On OK the field text is sent to
     * onRenameDevice as typed, with no trimming or empty check. Success refreshes the list and
     * failure shows a toast. The clear icon empties the field, and its listener is attached after
     * the dialog is shown, which still works because it is set on the same inflated view.
     */
    private void renameDevice(final AbstractDevice abstractDevice, int index) {
        log.d(TAG, "device renameDevice ! name=" + abstractDevice.getName() + ",did" + abstractDevice.getDeviceId() + ",mac=" + abstractDevice.getAddress());
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_rename, null);
        final EditText editText = (EditText) view.findViewById(R.id.device_name);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        editText.setHint(abstractDevice.getName());
        editText.setText(abstractDevice.getName());
        editText.setSelection(editText.getText().length());
        new MLAlertDialog.Builder(getActivity()).setTitle(R.string.list_item_device_rename)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        MiDeviceManager.getInstance().onRenameDevice(abstractDevice, editText.getText().toString(), new AppCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                mHandler.sendEmptyMessage(REFRESH_VIEW);
                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                                mHandler.sendEmptyMessage(RENAME_FAIL);
                            }
                        });
                    }
                }).show();

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }


    /**
     * Runs every message posted to mHandler, keyed by the byte constants above. Views are updated
     * only in this method and in the broadcast receiver, never in the network callbacks.
     */
    @Override
    protected void processMsg(Message msg) {
        switch (msg.what) {
            // Ends a refresh cycle: stops the swipe spinner, rebuilds the rows from the manager's
            // current lists, then asks the host to refresh its device plugins.
            case REFRESH_COMPLETE:
                mSwipeLayoutView.setRefreshing(false);
                onRefreshDevice();
                if(null != mDeviceListener){
                    mDeviceListener.onRefreshDevicePlugin();
                }
                break;
            case DEVICE_PLUGIN_UPDATE_FAIL:
                if(null == msg.obj){
                    Toast.makeText(getActivity(), R.string.toast_device_plugin_update_fail, Toast.LENGTH_SHORT).show();
                }
                else{
                    // When the failure carries a message, it is appended after a comma. For
                    // example, the base toast text followed by ",timeout".
                    Toast.makeText(getActivity(), getString(R.string.toast_device_plugin_update_fail) + ',' +msg.obj, Toast.LENGTH_SHORT).show();
                }
                break;
            case RENAME_FAIL:
                Toast.makeText(getActivity(), R.string.toast_device_rename_fail, Toast.LENGTH_SHORT).show();
                break;
            case REFRESH_VIEW:
                Log.d(TAG, "receive REFRESH_VIEW");
                refershView();
                break;
            case REFRESH_COMPLETE_SMART:
                onRefreshDevice();
                break;
            // Passes the auth string from obj on through a local broadcast created from
            // GlobalContext's context rather than this fragment's, so it does not depend on the
            // fragment still being attached.
            case REFRESH_FRIDGE_AUTH:
                String auth = (String) msg.obj;
                Intent intent = new Intent("com.mimemex.fridge.action.ACTION_REPORT_FRIDGE_AUTH_REFERSH");
                intent.putExtra("EXTRA_FRIDGE_AUTH", auth);
                LocalBroadcastManager.getInstance(GlobalContext.getInstance().getContext()).sendBroadcast(intent);
                break;
            case LOGIN_FAIL:
                Toast.makeText(getActivity(), R.string.toast_login_fail, Toast.LENGTH_SHORT).show();
                break;
            // After login, the search hint is shown and the normal refresh runs. LOGIN_SUCCESS has
            // no case here and reaches default, so this message is the one that updates the
            // screen.
            case GETPEOPLE_SUCCESS:
                mDeviceSearchText.setVisibility(View.VISIBLE);
                Log.d(TAG, "receive GETPEOPLE_SUCCESS");
                refershView();
                break;
            case DEVICE_CONNECT_FAIL:
                // Reads the values that connectDevice's onFailed stored: the description in obj
                // and the code in arg1.
                String description = (String) msg.obj;
                int code = msg.arg1;
                Toast.makeText(getActivity(), getString(R.string.toast_connect_fail) + "code=" + code + ",desc=" + description, Toast.LENGTH_SHORT).show();
                break;
            case SCAN_TIME_OUT:
                if(mDeviceStatusText != null){
                    mDeviceStatusText.setText(R.string.text_search_none);
                }
                break;
            // Shown at most once, because the flag is never reset while the fragment lives.
            case ACCESS_FINE_PERMISSION_NO_ENABLE:
                if(mAccessPermisionEnableHasShow == false){
                    mAccessPermisionEnableHasShow = true;
                    Toast.makeText(getActivity(), getString(R.string.toast_access_fine_permission_open_tips), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Login state is decided by MiotManager.getPeople() being non-null. The OAuth token is parsed
     * only to log whether it is present. When logged in, the scan is stopped before a new one
     * starts, so only one runs at a time. When not logged in, the known devices are cleared and
     * REFRESH_COMPLETE follows after 200 ms, which empties the rows and stops the spinner.
     */
    private void refershView() {
        People people = MiotManager.getPeople();
        String token = XiaomiOAuthResultsParser.JsonToResult(
                DeviceGlobalParams.getInstance().getXiaomiOAuthResultsJson()).accessToken;
        Log.e(TAG, "token=" + (token == null ? "null" : "***"));
        if (people != null) {
            mLoginLayout.setVisibility(View.GONE);
            stopScan();
            deviceScan();
        } else {
            Log.e(TAG, "not login!");
            mLoginLayout.setVisibility(View.VISIBLE);
            mDeviceSearchText.setVisibility(View.GONE);
            MiDeviceManager.getInstance().clearDevices();
            mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 200);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        log.d(TAG,"---onResume");
        isLoginClick = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        log.d(TAG,"---setUserVisibleHint,isVisibleToUser="+isVisibleToUser);

        // A refresh starts only when init has run and the fragment is becoming visible. Both
        // becoming hidden and becoming visible before init go to the else branch and stop any
        // scan.
        if (mDataInitFlag && isVisibleToUser) {
            isLoginClick = false;
            mHandler.sendEmptyMessage(REFRESH_VIEW);
        }else{
            stopScan();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismisses the download dialog with the view, and detachView then takes the dialog back
        // from the plugin manager.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        ModelPluginManager.getInstance().detachView();
        log.d(TAG,"---onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        log.d(TAG,"---onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        log.d(TAG,"---onPause");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log.d(TAG,"---onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log.d(TAG,"---onDestroy");
        // Unregisters the receiver that init registered, and drops the lists and dialog
        // references. Stopping the scan and the timer here keeps the timeout task from posting
        // SCAN_TIME_OUT once the fragment is gone.
        mBroadcastManager.unregisterReceiver(mReceiver);
        mData = null;
        mSmartData = null;
        mNoSmartData = null;
        mDealWifiDevices = null;
        mlAlertDialog = null;
        mGpsTipDialog = null;
        stopScan();
        stopTimer();
    }

    /**
     * Requests the WAN list and empties the Wi-Fi list before scanning, so stale local devices do
     * not show. On the first scan, the location explanation is shown instead, and its button calls
     * this method again. After that the scan starts at once if permission is held; otherwise
     * permission is requested and onRequestPermissionsResult starts it.
     */
    private void deviceScan(){
        Log.i(TAG, "deviceScan");
        MiDeviceManager.getInstance().getWanDeviceList();
        MiDeviceManager.getInstance().clearWifiDevices();
        if(DeviceGlobalParams.getInstance().isFirstScan()){
            showLocationPrompt();
        }
        else {
            if(hasPermission()){
                onStartScan();
            }
            else{
                requestPermission();
            }
        }
    }

    /**
     * Starts the scan, arms the 60-second timeout and shows the searching text. Every path that
     * starts a scan comes through here.
     */
    private void onStartScan(){
        Log.i(TAG, "startScan");
        MiDeviceManager.getInstance().startScan();
        startTimer();
        mDeviceStatusText.setText(R.string.text_searching);
    }

    private  void stopScan(){
        Log.i(TAG, "stopScan");
        MiDeviceManager.getInstance().stopScan();
    }

    /**
     * Seven actions are registered, but the receiver acts only on the two discovery outcomes. The
     * rest reach its default branch.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("con.yunmi.water.action.BIND_SERVICE_SUCCEED");
        filter.addAction("com.yunmi.water.action.BIND_SERVICE_FAILED");

        filter.addAction("con.yunmi.water.action.DISCOVERY_DEVICE_SUCCEED");
        filter.addAction("con.yunmi.water.action.DISCOVERY_DEVICE_FAILED");

        filter.addAction("con.yunmi.water.action.DEVICE_FOUND");
        filter.addAction("con.yunmi.water.action.DEVICE_LOST");
        filter.addAction("con.yunmi.water.action.DEVICE_UPDATE");

        mBroadcastManager.registerReceiver(mReceiver, filter);
    }

    /**
     * Announces newly found local devices first, then rebuilds the rows from both lists. The
     * logged entry is only the first Wi-Fi device.
     */
    private void onRefreshDevice() {
        List<AbstractDevice> wanDevices = MiDeviceManager.getInstance().getWanDevices();
        List<AbstractDevice> wifiDevices = MiDeviceManager.getInstance().getWifiDevices();
        if(wifiDevices.size() > 0){
            log.d(TAG, "found device:"+ wifiDevices.get(0));
            onFoundWifiDevice(wifiDevices);
        }
        onRefreshSmartDevice(wanDevices, wifiDevices);
    }

    /**
     * Removes colons and lowercases, for example "AA:BB:CC" becomes "aabbcc". A null address
     * becomes an empty string.
     */
    private String formatMac(String mac){
        if(mac == null){
            return "";
        }
        return mac.replaceAll(":", "").toLowerCase();
    }

    /**
     * Finds the scanned devices not yet announced by subtracting mDealWifiDevices with removeAll,
     * which compares by equals. With one new device, the message names it. With several, the
     * message gives their count and a generic label.
     */
    private void onFoundWifiDevice(List<AbstractDevice> wifiDevices){
        List<AbstractDevice> waitToAddDevices = new ArrayList<AbstractDevice>();
        waitToAddDevices.addAll(wifiDevices);
        waitToAddDevices.removeAll(mDealWifiDevices);
        final int count = waitToAddDevices.size();
        // Nothing is new, so no dialog appears and nothing is recorded.
        if(count <= 0){
            return;
        }
        String message = "";
        if(count == 1){
            message = waitToAddDevices.get(0).getName();
            message = getString(R.string.text_found) + count + getString(R.string.text_unit) + message + getString(R.string.text_click);
        }else{
            message = getString(R.string.text_found) + count + getString(R.string.text_unit) + getString(R.string.text_smart_device) + getString(R.string.text_click);
        }
        // Only the first new device is recorded as handled. With three new devices A, B and C, the
        // dialog says 3 and stores A. The next refresh then finds 2 (B and C) and can prompt
        // again.
        final AbstractDevice device = waitToAddDevices.get(0);
        mDealWifiDevices.add(device);
        // The device is recorded before this check, so a device that arrives while a dialog is
        // open counts as handled without a dialog of its own.
        if(mlAlertDialog == null || !mlAlertDialog.isShowing()){
            mlAlertDialog = new MLAlertDialog.Builder(mContext).setTitle(R.string.title_tips).setMessage(message).setPositiveButton(R.string.ok_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mlAlertDialog.dismiss();
                            mlAlertDialog = null;
                            // With one device, OK connects it through MiDeviceManager. With
                            // several, OK scrolls the list to the position equal to the WAN device
                            // count minus one. The field is cleared in both buttons, so the next
                            // announcement can open a new dialog.
                            if(count == 1){
                                MiDeviceManager.getInstance().connectDevice(device);
                            }
                            else {
                                mListView.setSelection(MiDeviceManager.getInstance().getWanDevices().size() - 1);
                            }
                        }
                    }
            ).setNegativeButton(R.string.ignore,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mlAlertDialog.dismiss();
                            mlAlertDialog = null;
                        }
                    }
            ).show();
        }


    }

    /**
     * Builds WAN rows first, then local rows, into a new mSmartData. An offline WAN device is left
     * out when a scanned device has exactly the same address, because the local row stands for it.
     * A scanned device is left out when isBufferWifiDevice finds an online WAN device of the
     * user's with a matching address.
     */
    private void onRefreshSmartDevice(List<AbstractDevice> wanDevices, List<AbstractDevice> wifiDevices) {
        mSmartData = new ArrayList<WebBaseModel>();
        for (int i = 0; i < wanDevices.size(); i++) {
            log.d(TAG, "wan index=" + i + "did=" + wanDevices.get(i).getDeviceId() + ",mac=" + wanDevices.get(i).getAddress());
            DeviceChildSmartModel smartChildItem = new DeviceChildSmartModel();
            String model =  wanDevices.get(i).getDeviceModel();
            smartChildItem.name = wanDevices.get(i).getName();
            smartChildItem.drawableId = DeviceImageManager.getIconByModel(model);
            smartChildItem.isVisible = true;
            boolean isBuffer = false;
            AbstractDevice device = wanDevices.get(i);
            String owner = "";
            // For shared devices the owner text is the "from" label plus the owner's user name.
            // When no owner info is present, the generic shared label is used instead. For owned
            // devices it stays empty.
            if (device.getOwnership() == Device.Ownership.OTHERS) {
                if (device.getOwnerInfo() == null) {
                    owner = getString(R.string.text_form_share);
                } else {
                    owner = getString(R.string.text_form) + device.getOwnerInfo().getUserName();
                }

            }
            smartChildItem.device = device;
            log.d(TAG,"wan="+device.getAddress());
            smartChildItem.state = DeviceCategory.getCategoryNameFormModel(mContext, model) + " " + device.getDeviceId() + " " + owner;

            // The row state reads: category name, the offline label only when offline, the device
            // id, then the owner text, all separated by spaces.
            if (device.isOnline()) {
                smartChildItem.state = DeviceCategory.getCategoryNameFormModel(mContext, model) + " " + device.getDeviceId() + " " + owner;
            } else {
                smartChildItem.state = DeviceCategory.getCategoryNameFormModel(mContext, model) + " " + getString(R.string.text_offline) + " " + device.getDeviceId() + " " + owner;
                for (AbstractDevice wifiDevice : wifiDevices) {
                    // Exact string comparison of addresses, unlike isDealMacEquals, which skips
                    // the first two characters.
                    if (wifiDevice.getAddress().equals(device.getAddress())) {
                        isBuffer = true;//缓冲一下
                    }
                }

            }

            if (!isBuffer) {
                mSmartData.add(smartChildItem);
            }
        }

        for (int i = 0; i < wifiDevices.size(); i++) {

            log.d(TAG, "wifi index=" + i + "did=" + wifiDevices.get(i).getDeviceId() + ",mac=" + wifiDevices.get(i).getAddress()+",name="+wifiDevices.get(i).getName());
            DeviceChildSmartModel smartChildItem = new DeviceChildSmartModel();
            // If the result of UMTool.macDelectDiv is longer than four characters, only its last
            // four are kept and appended to the name. For a 12-character result, begin is 8 and
            // characters 9 to 12 remain. Results of four characters or fewer are appended whole.
            String mac=UMTool.macDelectDiv(wifiDevices.get(i).getAddress());
            int length=mac.length();
            if(length>4){
                int begin=length-4;
                mac=mac.substring(begin);
            }
            smartChildItem.name = wifiDevices.get(i).getName() + mac;
            smartChildItem.drawableId = DeviceImageManager.getIconByModel(wifiDevices.get(i).getDeviceModel());
            smartChildItem.state = DeviceCategory.getCategoryNameFormModel(mContext, wifiDevices.get(i).getDeviceModel()) + " " + getString(R.string.text_native_device);
            smartChildItem.isVisible = true;
            smartChildItem.device = wifiDevices.get(i);
            // This cast succeeds only if getWanDevices returns an ArrayList. Any other List type
            // throws ClassCastException here.
            boolean isBuffer = isBufferWifiDevice((ArrayList<AbstractDevice>) wanDevices, wifiDevices.get(i));
            if (!isBuffer) {
                mSmartData.add(smartChildItem);
            }
        }
        // The search hint is hidden as soon as any row exists. This method never shows it again;
        // GETPEOPLE_SUCCESS does.
        if (mSmartData.size() > 0) {
            mDeviceSearchText.setVisibility(View.GONE);
        }
        mAdapter.updateSmartItem(mSmartData);
    }

    /**
     * A swipe resets the login guard, runs the refresh and schedules REFRESH_COMPLETE after 2000
     * ms to stop the spinner. When logged out, refershView also posts REFRESH_COMPLETE after 200
     * ms, so two arrive.
     */
    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh");
        isLoginClick = false;
        refershView();
        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 2000);
    }

    /**
     * Online devices open a plugin screen, except devices whose ownership is NOONES, which are
     * ignored. Offline devices get a dialog with a refresh button and a reset button that depends
     * on the model.
     */
    private void clickDevice(final AbstractDevice device) {
        if (device == null) {
            return;
        }
        if( device.isOnline()) {

            if(device.getOwnership() == Device.Ownership.NOONES){
                return;
            }
            // In React debug mode the plugin check is skipped and the screen opens with an empty
            // plugin path.
            if(DeviceRouter.getInstance().isReactDebug()){
                Intent intent = new Intent(getActivity(), DeviceReactActivity.class);
                intent.putExtra("con.yunmi.water.abstract.device", device);
                intent.putExtra("plugin_path",  "");
                startActivity(intent);
                return;
            }
            // The plugin manager either calls back with a plugin path, which opens
            // DeviceReactActivity, or reports a failure. The failure message travels in obj for
            // the DEVICE_PLUGIN_UPDATE_FAIL toast.
            int ret = ModelPluginManager.getInstance().checkDevicePlugin(getActivity(), device.getDeviceModel(), new AppCallback<String>() {
                @Override
                public void onSuccess(String pluginPath) {
                    Intent intent = new Intent(getActivity(), DeviceReactActivity.class);
                    intent.putExtra("con.yunmi.water.abstract.device", device);
                    intent.putExtra("plugin_path", pluginPath);
                    startActivity(intent);
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    if (mHandler != null) {
                        Message msgMessage = mHandler.obtainMessage();
                        msgMessage.obj = msg;
                        msgMessage.what = DEVICE_PLUGIN_UPDATE_FAIL;
                        mHandler.sendMessage(msgMessage);
                    }
                }
            });

            // A return of -1 means no plugin exists for the model, and a toast says so. Other
            // return values rely on the callback.
            if(ret == -1){
                Toast.makeText(getActivity(),  getString(R.string.toast_not_exist_device_plugin), Toast.LENGTH_SHORT).show();
            }

        }
        else{
            // This local dialog shadows the field of the same name, so the found-device dialog's
            // state is untouched. Its refresh button runs refershView and schedules
            // REFRESH_COMPLETE after 2000 ms, like a swipe.
            View offlineView = LayoutInflater.from(mContext).inflate(R.layout.dialog_water_purifier_offline, null);
            MiTextView resetButton = (MiTextView) offlineView.findViewById(R.id.reset_button);
            final MLAlertDialog mlAlertDialog = new MLAlertDialog.Builder(mContext).setTitle(R.string.title_device_offline)
                    .setView(offlineView).setPositiveButton(R.string.button_device_offline_refersh,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    refershView();
                                    mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 2000);
                                }
                            }
            ).show();

            // Every listed model gets an index of 0 or more; mimemex.fridge.v1 keeps 0. Only the
            // default -1 is tested below.
            int modelIndex = 0;
            String model = device.getDeviceModel();
            switch (model){
                case "mimemex.hood.a4":
                    modelIndex = 6;
                    break;
                case "mimemex.hood.a5":
                    modelIndex = 7;
                    break;
                case "mimemex.hood.a6":
                    modelIndex = 8;
                    break;
                case "mimemex.hood.a7":
                    modelIndex = 9;
                    break;
                case "mimemex.hood.c1":
                    modelIndex = 10;
                    break;
                case "mimemex.hood.h1":
                    modelIndex = 11;
                    break;
                case "mimemex.hood.h2":
                    modelIndex = 12;
                    break;
                case "yunmi.kettle.r1":
                    modelIndex = 13;
                    break;
                case "yunmi.plmachine.mg2":
                    modelIndex = 14;
                    break;
                case "mimemex.fridge.u1":
                    modelIndex = 5;
                    break;
                case "mimemex.fridge.w1":
                    modelIndex = 4;
                    break;
                case "mimemex.fridge.v1":
                    break;
                case "mimemex.fridge.v2":
                    modelIndex = 1;
                    break;
                case "mimemex.fridge.v3":
                    modelIndex = 2;
                    break;
                case "mimemex.fridge.v4":
                    modelIndex = 3;
                    break;
                default:
                    modelIndex = -1;
                    break;
            }
            // only models outside the list above open the reset guide
            switch (modelIndex){
                case -1:
                    // The reset button dismisses the offline dialog and opens DeviceResetActivity.
                    // For listed models its listener is cleared, so a tap does nothing.
                    resetButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mlAlertDialog.dismiss();
                            startActivity(new Intent(getActivity(), DeviceResetActivity.class));
                        }
                    });
                    break;
                default:
                    resetButton.setOnClickListener(null);
                    break;
            }
        }
    }

    /**
     * The task runs on the Timer's own thread after 60000 ms. It stops the scan there and posts
     * SCAN_TIME_OUT instead of setting the status text itself, so the text changes on the
     * handler's thread.
     */
    private void startTimer(){
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                stopScan();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(SCAN_TIME_OUT);
                }
            }
        };
        mTimer.schedule(mTimerTask, 60000);
    }

    /**
     * Cancels and clears both the Timer and the task. With nothing armed it does nothing, so
     * callers can run it before every startTimer and in onDestroy.
     */
    private void stopTimer(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        if(mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Compares addresses from index 2 onwards, so the first two characters may differ. For example
     * "AA:BB:CC" and "11:BB:CC" both compare ":BB:CC" and match. A null address, or one of two
     * characters or fewer, never matches.
     */
    private boolean isDealMacEquals(String mac1, String mac2) {
        if (mac1 == null || mac2 == null || mac1.length() <= 2 || mac2.length() <=2) {
            return false;
        }
        if (mac1.substring(2).equals(mac2.substring(2))) {
            return true;
        }
        return false;
    }

    /***
     * 判断是否为缓冲设备
     */
    private boolean isBufferWifiDevice(ArrayList<AbstractDevice> deviceList, AbstractDevice device) {
        // True only when some WAN device is owned by the user, is online and has a matching
        // address by isDealMacEquals. A null list or no such device gives false.
        if (deviceList == null) {
            return false;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            AbstractDevice wanDevice = deviceList.get(i);
            if (isDealMacEquals(wanDevice.getAddress(), device.getAddress()) && wanDevice.getOwnership() == Device.Ownership.MINE) {
                if(wanDevice.isOnline()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Discovery success rebuilds the rows one second later. Discovery failure sets the failure
     * text at once and, for error 1015, queues the one-time permission toast.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            log.d(TAG, "action: " + intent.getAction());

            switch (intent.getAction()) {
                case "con.yunmi.water.action.DISCOVERY_DEVICE_SUCCEED":
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE_SMART, 1000);
                    }
                    break;
                case "con.yunmi.water.action.DISCOVERY_DEVICE_FAILED":
                    // A missing errorCode extra reads as 0, which never triggers the permission
                    // toast.
                    int error_code = intent.getIntExtra("errorCode", 0);
                    //errorCode is 1015 means no location permission
                    if(error_code == 1015){
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(ACCESS_FINE_PERMISSION_NO_ENABLE, 1000);
                        }
                    }
                    if(mDeviceStatusText != null){
                        mDeviceStatusText.setText(R.string.text_search_fail);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Below API 23 it returns true without checking. From 23 on it needs both fine and coarse
     * location granted; either one alone returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasPermission() {
        if(Build.VERSION.SDK_INT < 23){
            return true;
        }
        if ((ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the rationale flag is set for both location permissions.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean shouldShowRequestPermissionRationale() {
        if ((FragmentCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                && (FragmentCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return true;
        }
        return false;
    }


    /**
     * Below API 23 it does nothing, since hasPermission already returns true there. Otherwise both
     * location permissions are requested together under REQUEST_LOCATION_PERMISSION.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        if(Build.VERSION.SDK_INT < 23){
            return;
        }
        FragmentCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        Log.e(TAG, "requestPermission ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == REQUEST_LOCATION_PERMISSION){
            // Only the first result, for fine location, decides the outcome. For example {GRANTED,
            // DENIED} still starts the scan. An empty or denied result is only logged, so no scan
            // or timer starts and the status text stays as it was.
            boolean result = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if(result == false){
                Log.e(TAG, "on permission to scan device");
            }
            else{
                onStartScan();
            }
        }
    }

    /**
     * Only one explanation dialog can be open at a time. Its button clears the first-scan flag
     * before calling deviceScan again, so that call goes to the permission path instead of
     * returning here.
     */
    private void showLocationPrompt(){
        if(mGpsTipDialog == null || !mGpsTipDialog.isShowing()){
            mGpsTipDialog = new MLAlertDialog.Builder(getActivity()).setTitle(R.string.title_heart_tips).setMessage(R.string.text_gps_permission_tip).setPositiveButton(R.string.button_i_know,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i)
                        {
                            mGpsTipDialog.dismiss();
                            mGpsTipDialog = null;
                            DeviceGlobalParams.getInstance().setFirstScan(false);
                            deviceScan();
                        }
                    }
            ).show();
        }
    }

    /**
     * Accept runs requestPermission. Reject only closes the dialog.
     */
    private void showLocationPermissionDialog(){
        new MLAlertDialog.Builder(getActivity())
                .setMessage(R.string.text_gps_permission_tip)
                .setPositiveButton(R.string.button_accept, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission();
                    }
                })
                .setNegativeButton(R.string.button_reject, null)
                .show();
    }


    /**
     * Implemented by the host and checked in onAttach. onRefreshDevicePlugin is called each time
     * REFRESH_COMPLETE is handled.
     */
    public interface DeviceListener {

        void onRefreshDevicePlugin();
    }
}
