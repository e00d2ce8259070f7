/*
 * Remote-control screen that maps each button tap to an Android key code and sends it through the
 * shared ShellManager's adb shell. When the fragment resumes or is shown again, it compares the
 * manager's connected device with the one it last used and opens a new shell if they differ. On
 * destroy it saves that device's host name and ip to the default shared preferences and exits the
 * shell; initTitle reads the same keys to reconnect. Connection results arrive in handleMessage
 * and are shown as toasts.
 */
package com.selrorel.lib.remotecontroler.widget;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrorel.lib.remotecontroler.Device;
import com.selrorel.lib.remotecontroler.R;
import com.selrorel.lib.remotecontroler.core.ShellManager;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

public class RemoteControlerFragment extends Fragment implements View.OnClickListener, Handler.Callback{

    /**
     * Preference keys written in onDestroy and read back in initTitle.
     */
    public static final String LAST_CONNECT_IP = "last_device_ip";

    public static final  String LAST_CONNECT_DEVICE = "last_device_name";

    public static final String TAG = "RemoteControlerFragment";

    private ShellManager mShellManager;
    private SearchDevsFragment mSearcher;

    private Context mContext;

    /**
     * Device the current shell was opened for; reFlushCurrentDev compares against it with equals.
     */
    private Device currentConnDev;

    private ImageView btn_left, btn_right, btn_up, btn_down, btn_entry, btn_back, btn_home, btn_menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same singleton SearchDevsFragment uses, so both screens share one connection and
        // shell.
        mShellManager = ShellManager.getInstance(getActivity().getApplication());
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remotecontrol, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        reFlushCurrentDev();
    }

    //替换add显示
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment does not call onResume, so the device check is repeated
        // here.
        if (hidden == false) {
            reFlushCurrentDev();
        }
    }

    /**
     * Does nothing while no device is connected, or when the connected device equals the
     * remembered one. Example: after a new box is connected on the search screen, showing this
     * fragment opens a shell for it.
     */
    private void reFlushCurrentDev() {
        Device dev = mShellManager.getCurrentConnDev();
        //设备有变化
        if (dev != null && !dev.equals(currentConnDev)) {
            currentConnDev = dev;
            openShell();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {

        // Only a device this fragment has used is saved; commit writes synchronously, before the
        // shell is closed.
        if (currentConnDev != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(LAST_CONNECT_DEVICE, currentConnDev.getHostName());
            editor.putString(LAST_CONNECT_IP, currentConnDev.getIp());
            editor.commit();
        }
        // Exits the manager's current shell, which is shared with any other user of the singleton.
        closeShell();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView(View view) {
        btn_left = (ImageView) view.findViewById(R.id.iv_left);
        btn_right = (ImageView) view.findViewById(R.id.iv_right);
        btn_up = (ImageView) view.findViewById(R.id.iv_up);
        btn_down = (ImageView) view.findViewById(R.id.iv_down);
        btn_entry = (ImageView) view.findViewById(R.id.iv_ok);
        btn_home = (ImageView) view.findViewById(R.id.home_btn);
        btn_back = (ImageView) view.findViewById(R.id.back_btn);
        btn_menu = (ImageView) view.findViewById(R.id.menu_btn);
        //设置点击事件


        btn_entry.setOnClickListener(this);
        btn_up.setOnClickListener(this);
        btn_down.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_home.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_menu.setOnClickListener(this);
    }

    /**
     * Restores the last saved device and connects to it, with the result delivered to
     * handleMessage. Both keys must be present or nothing happens.
     */
    private void initTitle(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String last_dev_ip = sp.getString(LAST_CONNECT_IP, null);
        String last_connect_dev = sp.getString(LAST_CONNECT_DEVICE, null);
        if (last_dev_ip == null || last_connect_dev == null) {
            return;
        }
        currentConnDev = new Device(last_dev_ip, last_connect_dev);
        mShellManager.connect(currentConnDev, this);
    }

    @Override
    public void onClick(View v) {

        // Each button id maps to one KeyEvent code; any other id is ignored.
        if(v.getId()==R.id.iv_ok){
            sendSimulateKey(KeyEvent.KEYCODE_DPAD_CENTER);
        }else if(v.getId()==R.id.iv_up){
            sendSimulateKey(KeyEvent.KEYCODE_DPAD_UP);
        }else if(v.getId()==R.id.iv_down){
            sendSimulateKey(KeyEvent.KEYCODE_DPAD_DOWN);
        }else if(v.getId()==R.id.iv_left){
            sendSimulateKey(KeyEvent.KEYCODE_DPAD_LEFT);
        }else if(v.getId()==R.id.iv_right){
            sendSimulateKey(KeyEvent.KEYCODE_DPAD_RIGHT);
        }else if(v.getId()==R.id.home_btn){
            sendSimulateKey(KeyEvent.KEYCODE_HOME);
        }else if(v.getId()==R.id.back_btn){
            sendSimulateKey(KeyEvent.KEYCODE_BACK);
        }else if(v.getId()==R.id.menu_btn){
            sendSimulateKey(KeyEvent.KEYCODE_MENU);
        }
    }

    //模拟按键
    private void sendSimulateKey(int event) {
        // mShellManager is set in onCreate. Beyond this guard, the manager itself drops the key
        // when no shell has been opened.
        if (mShellManager == null) {
            LogUtils.e(TAG, "shell process is null");
            return;
        }
        mShellManager.sendSimulateKey(event);
    }

    private void openShell() {
        if (mShellManager == null) {
            LogUtils.e(TAG, "binder is null");
            return;
        }
        // The manager ignores this unless a device is connected, and it exits any earlier shell
        // first.
        mShellManager.openShell(currentConnDev);
    }

    private void closeShell() {
        if (mShellManager == null) {
            LogUtils.e(TAG, "mService is null");
            return;
        }
        LogUtils.d(TAG, "exit shell");
        mShellManager.closeShell();
    }

    /**
     * Disconnects the device this fragment last used without closing the shell.
     */
    public void disconnect(){
        if(mShellManager==null||currentConnDev==null){
            return;
        }
        LogUtils.d(TAG, "disconnect "+currentConnDev.getHostName());
        mShellManager.disconnect(currentConnDev.getIp());
    }


    private void showToast(String msg){
        ToastUtil.show(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            //提示连接失败
            case ShellManager.UNABLE_CONNECT:
                showToast("连接失败");
                break;
            case ShellManager.CONNECTED:
                showToast("已连接");
                break;
        }
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }
}
