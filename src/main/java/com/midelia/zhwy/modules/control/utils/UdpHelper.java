/*
 * Finds a control box on the local network and exchanges short text messages with it over UDP. The
 * single shared instance starts one receiver thread on the client port when it is built, and each
 * send runs in its own BroadCastUdp thread, one at a time under a shared lock, to the box port.
 * The datagram goes to the box address set with setControlIp, or to a broadcast address when none
 * is set. The receiver sorts replies by substring: a "rip" reply that contains the current family
 * id cancels the pending "qip" timer, is posted as a UdpReceiveEvent and is handed to the
 * listener; voice-control and "usbs" messages are routed separately. sendThread(familyName, ...)
 * sets the family id that later replies must contain.
 */
package com.midelia.zhwy.modules.control.utils;

import android.text.TextUtils;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.event.UdpReceiveEvent;
import com.midelia.zhwy.event.VoiceControlReceiveEvent;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.SearchDev;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UdpHelper implements Serializable {
    public static final String TAG = "UdpHelper";
    /**
     * Any received datagram whose text contains this marker is posted as a
     * VoiceControlReceiveEvent.
     */
    public static final String RXTXT = "rxftxt";
    private static UdpHelper udpHelper;
    /**
     * 盒子广播端口
     */
    private static final int DEFAULT_PORT = Integer.getInteger("zhwy.udp.boxPort", 43708);

    /**
     * 客户端广播端口
     */
    private static final int CLIENT_PORT = Integer.getInteger("zhwy.udp.clientPort", 43608);
    /**
     * Only sizes the packet at construction; setData replaces the buffer, so an outgoing message
     * is as long as its encoded string, not capped at 40 bytes.
     */
    private static final int MAX_DATA_PACKET_LENGTH = 40;
    /**
     * Checked by the receiver loop before each blocking receive; once false, the loop ends and the
     * socket is closed.
     */
    private volatile boolean start = true;
    /**
     * Timer started by a "qip" send; the receiver unsubscribes it when a matching "rip" reply
     * arrives, so the listener's ("1", "1") call fires only if no reply came within one second.
     */
    private Subscription udp;
    /**
     * Held by every BroadCastUdp thread for its whole send, so concurrent sendThread calls go out
     * one after another.
     */
    final private Object lock = new Object();
    private BoxIdRequirtListener boxIdRequirtListener;
    /**
     * 家庭ID，用于匹配收到的回复
     */
    private String FamilyId = "NULL";

    /**
     * 控制盒子ip
     */
    private volatile String address = null;
    private byte[] buffer = new byte[MAX_DATA_PACKET_LENGTH];

    /**
     * With this false, showToast only logs the tip.
     */
    private boolean toShow = false;

    /**
     * The receiver thread starts before the bus registration, so it may already be listening when
     * this constructor returns.
     */
    private UdpHelper() {
        startReadThread();
        LoveBus.getLovelySeat().register(this);
    }

    /**
     * The first call builds the instance and starts its receiver thread; later calls return the
     * same object.
     */
    public static UdpHelper getInstance() {
        if (udpHelper == null) {
            udpHelper = new UdpHelper();
        }
        return udpHelper;
    }

    /**
     * 开启udp接收线程
     */
    public void startReadThread() {
        // Each call starts another receiver on CLIENT_PORT; if the port is already bound, the
        // socket constructor throws, ds stays null and that thread returns on its first pass.
        UdpReceiver udpReceiver = new UdpReceiver();
        udpReceiver.setPriority(Thread.MAX_PRIORITY);
        udpReceiver.start();
    }

    private class UdpReceiver extends Thread {
        @Override
        public void run() {
            // One 1024-byte buffer is reused for every packet; receive truncates longer datagrams
            // to this size.
            byte[] lmessage = new byte[1024];
            LogUtils.e(TAG, "UdpReceiver started >>>>>");
            DatagramSocket ds = null;
            DatagramPacket dp = null;
            try {
                ds = new DatagramSocket(CLIENT_PORT);
                dp = new DatagramPacket(lmessage, lmessage.length);
            } catch (SocketException e) {
                LogUtils.e(e);
            }
            while (start) {
                try {
                    LogUtils.e(TAG, "接收ing");
                    if (ds == null)
                        return;

                    ds.receive(dp); // 程序阻塞必须等到服务器发送一条消息为止
                    LogUtils.e(TAG, "接收done");
                    if (dp.getAddress() == null)
                        continue;
                    // Only dp.getLength() bytes are decoded, with the platform default charset,
                    // because the buffer can still hold bytes from an earlier, longer packet.
                    String recv = new String(lmessage, 0, dp.getLength());
                    String from = dp.getAddress().toString().substring(1);

                    // The three checks are independent, so one message can match several of them
                    // and reach the listener more than once.
                    if (recv.contains("rip") && recv.contains(FamilyId)) {
                        if (udp != null && !udp.isUnsubscribed()) {
                            udp.unsubscribe();
                        }
                        // The raw text and sender IP are wrapped in a SearchDev and sent on the
                        // bus as JSON.
                        String mdevInfo = Beans.toJson(new SearchDev(recv, from));
                        LoveBus.getLovelySeat().post(new UdpReceiveEvent(mdevInfo));
                        if (boxIdRequirtListener != null)
                            boxIdRequirtListener.requirt(recv, from);
                    }


                    if (recv.contains(RXTXT)) {
                        LoveBus.getLovelySeat().post(new VoiceControlReceiveEvent(recv));
                    }

                    if (recv.contains("usbs") && boxIdRequirtListener != null)
                        boxIdRequirtListener.requirt(recv, from);

                    LogUtils.e(TAG, "recv:" + recv + " from:" + from);
                } catch (SocketTimeoutException e) {
                    LogUtils.e(e);
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }

            if (ds != null)
                ds.close();
            LogUtils.e(TAG, "recv:close");
        }
    }

    public void sendThread(String familyName, String stringData) {
        // Set before the send thread starts, so replies arriving after this call are matched
        // against the new id.
        FamilyId = familyName;
        new BroadCastUdp(stringData).start();
    }

    /**
     * Leaves FamilyId as it is.
     */
    public void sendThread(String stringData) {
        new BroadCastUdp(stringData).start();
    }

    public void setControlIp(String address) {
        this.address = address;
    }

    public void setBoxIdRequirtListener(BoxIdRequirtListener boxIdRequirtListener) {
        this.boxIdRequirtListener = boxIdRequirtListener;
    }

    /**
     * udp发送类
     */
    public class BroadCastUdp extends Thread {
        private String dataString;

        public BroadCastUdp(String dataString) {
            this.dataString = dataString;
        }

        /**
         * Created inside the lock for each run; it stays null if setup throws first, and then the
         * send is skipped.
         */
        private DatagramSocket udpSocket;

        @Override
        public void run() {
            synchronized (lock) {
                DatagramPacket dp = null;
                try {
                    // A "qip" send also schedules a one-second timer whose result is delivered on
                    // the main thread.
                    if (dataString.equals("qip")) {
                        if (true) {
                            udp = Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                if (boxIdRequirtListener != null)
                                    boxIdRequirtListener.requirt("1", "1");
                            }, throwable -> {
                                LogUtils.e(throwable);
                            });
                        }
                    }
                    // No port is given, so the system picks a free local port for sending.
                    udpSocket = new DatagramSocket(); // 盒子回到 CLIENT_PORT, 发送端不占用盒子端口
                    dp = new DatagramPacket(buffer, MAX_DATA_PACKET_LENGTH);
                    byte[] data = dataString.getBytes();
                    dp.setData(data);
                    dp.setLength(data.length);
                    dp.setPort(DEFAULT_PORT);
                    InetAddress broadcastAddr = null;
                    if (address != null && !address.isEmpty())
                        broadcastAddr = InetAddress.getByName(address);
                    else {
                        // The broadcast address can be overridden with a system property and
                        // defaults to 255.255.255.255.
                        broadcastAddr = InetAddress.getByName(System.getProperty("zhwy.udp.broadcast", "255.255.255.255"));
                        showToast("正在获取盒子ip");
                    }
                    LogUtils.e(TAG, "发给：" + broadcastAddr.getHostAddress().toString());
                    dp.setAddress(broadcastAddr);
                } catch (Exception e) {
                    // Errors while building the packet are passed to showToast, which by default
                    // only logs them.
                    showToast(e.toString());
                    LogUtils.e(TAG,
                            e.toString());
                }
                try {
                    if (udpSocket != null) {
                        udpSocket.send(dp);

                        LogUtils.e(TAG, "已发送：" + new String(dp.getData()));
                        // The finally block closes the socket again; closing a DatagramSocket that
                        // is already closed has no effect.
                        udpSocket.close();
                        LogUtils.e(TAG, "关闭。");
                    }
                } catch (Exception e) {
                    showToast(e.toString());
                    LogUtils.e(TAG, "error：" + e.toString());
                } finally {
                    if (udpSocket != null)
                        udpSocket.close();
                }
            }
        }
    }

    /**
     * Shows a toast only when toShow is true, otherwise writes the tip to the log.
     */
    public void showToast(String tip) {
        if (toShow)
            ToastUtil.show(tip);
        else {
            LogUtils.e(TAG, "showToast: " + tip);
        }
    }

    /**
     * Receives the reply text and sender IP from the receiver, or ("1", "1") from the "qip" timer
     * when no reply came in time.
     */
    public interface BoxIdRequirtListener {
        void requirt(String message, String boxIp);
    }

    public boolean checkIsConnect() {
        // The address is set only through setControlIp; while it is empty, a "dip" request goes
        // out.
        if (TextUtils.isEmpty(address)) {
            sendThread("dip");
        }
        // The send is asynchronous, so a call that finds no address returns false even if the box
        // answers later.
        return !TextUtils.isEmpty(address);
    }

    //    序列化的时候调用readResolve()替换反序列化得到的对象
    private Object readResolve() throws ObjectStreamException {
        // Replaces a deserialized copy with the shared instance; if none exists yet, getInstance
        // creates it and starts its receiver thread.
        return getInstance();
    }
}
