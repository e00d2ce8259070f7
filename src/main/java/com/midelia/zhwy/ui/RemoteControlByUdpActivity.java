/*
 * Turns taps on an on-screen remote into Android key codes and sends each one as a short text
 * command over UDP to a box, starting a new thread for each tap. The scan button opens
 * SearchRemoteControlActivity. When that activity returns success, the box's IP is stored in
 * address and later commands go straight to it. Until then, commands are broadcast on the local
 * network to an address computed from the Wi-Fi DHCP info, or to a fixed one while the phone is an
 * access point. address is volatile because the UI thread writes it and the send threads read it.
 */
package com.midelia.zhwy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class RemoteControlByUdpActivity extends BaseActivity {

    public static final String TAG = "RemoteControlerFragment";

    /**
     * The box's port, where the key commands go.
     */
    public static final int DEFAULT_PORT = Integer.getInteger("zhwy.udp.boxPort", 43708);

    private static final int CLIENT_PORT = 43608;

    private static final int MAX_DATA_PACKET_LENGTH = 40;

    /**
     * Only the packet's initial backing array: setData in run replaces it with the command bytes,
     * so the 40-byte size doesn't limit the command length.
     */
    private byte[] buffer = new byte[MAX_DATA_PACKET_LENGTH];

    private volatile String address; //服务端ip

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_scan)
    ImageButton mBtnScan;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_ok)
    ImageButton mIvOk;
    @Bind(R.id.iv_down)
    ImageView mIvDown;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.iv_up)
    ImageView mIvUp;
    @Bind(R.id.keycontrol_panel)
    RelativeLayout mKeycontrolPanel;
    @Bind(R.id.remoteControl)
    FrameLayout mRemoteControl;
    @Bind(R.id.key_mouse_layout)
    FrameLayout mKeyMouseLayout;
    @Bind(R.id.menu_btn)
    ImageView mMenuBtn;
    @Bind(R.id.home_btn)
    ImageView mHomeBtn;
    @Bind(R.id.back_btn)
    ImageView mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_remote_device);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Starts disconnected: address is still null, so key commands are broadcast until a box is
        // picked.
        mTvTitle.setText("未连接");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onClick passes when opening the search screen, and result code
        // 4 marks success.
        if (requestCode == 1) {
            if (resultCode == 4) {//连接成功
                String ip = data.getStringExtra("ip");
                String name = data.getStringExtra("name");
                // Written on the UI thread; the volatile field lets send threads started later see
                // the new IP.
                address = ip;
                mTvTitle.setText("已连接");
                ToastUtil.show("已连接");
            }
        }
    }

    @OnClick({R.id.btn_scan, R.id.iv_ok, R.id.iv_down, R.id.iv_left, R.id.iv_right, R.id.iv_up,  R.id.menu_btn, R.id.home_btn, R.id.back_btn})
    public void onClick(View view) {
        // Scan waits for the search screen's result, and every other button maps to a standard
        // KeyEvent code that is sent as a command.
        switch (view.getId()) {
            case R.id.btn_scan:
                Intent intent = new Intent(this, SearchRemoteControlActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_ok:
                sendSimulateKey(KeyEvent.KEYCODE_DPAD_CENTER);
                break;
            case R.id.iv_down:
                sendSimulateKey(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case R.id.iv_left:
                sendSimulateKey(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case R.id.iv_right:
                sendSimulateKey(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;

            case R.id.iv_up:
                sendSimulateKey(KeyEvent.KEYCODE_DPAD_UP);
                break;

            case R.id.menu_btn:
                sendSimulateKey(KeyEvent.KEYCODE_MENU);
                break;
            case R.id.home_btn:
                sendSimulateKey(KeyEvent.KEYCODE_HOME);
                break;
            case R.id.back_btn:
                sendSimulateKey(KeyEvent.KEYCODE_BACK);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one command string in one datagram and then ends; each key press creates its own
     * instance, which opens and closes its socket within run.
     */
    public class BroadCastUdp extends Thread {
        private DatagramSocket udpSocket;

        private String dataString;

        public BroadCastUdp(String dataString) {
            this.dataString = dataString;
        }
        @Override
        public void run() {
            DatagramPacket datagramPacket = null;
            try {
                // Sends from a free port, so a send still running for an earlier key press
                // doesn't make this one fail.
                udpSocket = new DatagramSocket();
                datagramPacket = new DatagramPacket(buffer, MAX_DATA_PACKET_LENGTH);
            } catch (Exception ex) {}
            // the packet is only prepared when the socket could be opened
            if (datagramPacket != null) {
                try {
                    // getBytes uses the platform default charset; the command is plain ASCII, for
                    // example 20 bytes for "o=input keyevent 19#", and setLength makes the packet
                    // exactly that long.
                    byte[] data = dataString.getBytes();
                    datagramPacket.setData(data);
                    datagramPacket.setLength(data.length); //发送长度
                    datagramPacket.setPort(DEFAULT_PORT);
                    InetAddress broadcastAddr;
                    // With no box chosen yet the command is broadcast to the subnet; otherwise the
                    // chosen IP is resolved and used directly.
                    if (address == null || address.isEmpty()) {
                        broadcastAddr = getBroadcastAddress(getApplicationContext());
                    } else {
                        broadcastAddr = InetAddress.getByName(address);
                    }
                    System.out.println("发给："+broadcastAddr.getHostAddress().toString());
                    datagramPacket.setAddress(broadcastAddr);
                } catch (Exception ex) {
                }
            }
            // Errors while filling the packet were swallowed above, so the send still runs; any
            // failure here is printed, and the socket is closed afterwards either way.
            try {
                if (udpSocket != null) {
                    udpSocket.send(datagramPacket);// 发送数据
                    System.out.println("已发送：" + new String(datagramPacket.getData()));
                }
            } catch (Exception ex) {
                System.out.println("error："+ex.toString());
            }
            if (udpSocket != null) {
                udpSocket.close();
            }
            System.out.println("关闭。");
        }
    }

    /**
     * Picks the destination for commands sent before a box is chosen.
     */
    public InetAddress getBroadcastAddress(Context context) throws UnknownHostException {
        // While the phone is a Wi-Fi access point, a fixed broadcast address is returned without
        // consulting DHCP.
        if (isWifiApEnabled(context)) {
            return InetAddress.getByName("192.168.43.255");
        }
        int broadcast;
        WifiManager myWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);


        DhcpInfo myDhcpInfo = myWifiManager.getDhcpInfo();
        // Without DHCP info, the limited broadcast address is used.
        if(myDhcpInfo == null) {
            return InetAddress.getByName("255.255.255.255");
        }
        broadcast = (myDhcpInfo.ipAddress & myDhcpInfo.netmask)
                | ~myDhcpInfo.netmask;
        byte[] quads = new byte[4];
        // Unpacks from the lowest byte up, so quads[0] is the first octet; with IP a.b.c.d and
        // that mask the result is a.b.c.255.
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);

        return InetAddress.getByAddress(quads);
    }

    /**
     * isWifiApEnabled is a hidden WifiManager method, so it is called by reflection. If the lookup
     * or the call fails, the error is logged and false is returned, which falls back to the
     * DHCP-based broadcast.
     */
    protected Boolean isWifiApEnabled(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(WIFI_SERVICE);
            Method method = manager.getClass().getMethod("isWifiApEnabled");
            return (Boolean) method.invoke(manager);
        } catch (NoSuchMethodException ex) {
            LogUtils.e(ex);
        } catch (IllegalAccessException | IllegalArgumentException |
                InvocationTargetException ex) {
            LogUtils.e(ex);
        }
        return false;
    }

    private void sendSimulateKey(int keyCode) {
        // Command format is a prefix, the key code, then '#'; KEYCODE_HOME (3) gives "o=input
        // keyevent 3#".
        String cmd = "o=input keyevent "+keyCode + "#";
        // A new thread for each press keeps the network send off the UI thread, where Android
        // forbids network calls.
        new BroadCastUdp(cmd).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up always leaves this screen; there is no inner fragment to return to.
        if (itemId == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
