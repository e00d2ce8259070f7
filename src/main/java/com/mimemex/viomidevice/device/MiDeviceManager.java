package com.mimemex.viomidevice.device;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lanvirel.api.CompletionHandler;
import com.lanvirel.api.MiotManager;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.device.Device;
import com.lanvirel.common.exception.MiotException;
import com.lanvirel.common.people.People;
import com.lanvirel.common.share.ShareStatus;
import com.lanvirel.common.share.SharedRequest;
import com.lanvirel.common.share.SharedUser;
import com.lanvirel.service.common.net.ApiResult2;
import com.lanvirel.service.common.net.CloudApi;
import com.lanvirel.service.common.net.ResultCodes;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.util.DeviceGlobalParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The signed-in account's appliances: the cloud list (WAN) and the ones found on the local Wi-Fi,
 * and the cloud operations on them. Each operation runs on a worker thread and answers there. A
 * new cloud list is announced by the local broadcast con.yunmi.water.action.DISCOVERY_DEVICE_SUCCEED
 * (DISCOVERY_DEVICE_FAILED with "errorCode" when it fails).
 */
public class MiDeviceManager {
    private static final String TAG = "MiDeviceManager";
    public static final String ACTION_DISCOVERY_SUCCEED = "con.yunmi.water.action.DISCOVERY_DEVICE_SUCCEED";
    public static final String ACTION_DISCOVERY_FAILED = "con.yunmi.water.action.DISCOVERY_DEVICE_FAILED";

    private static MiDeviceManager INSTANCE;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private Context mContext;
    private volatile List<AbstractDevice> mWanDevices = new ArrayList<>();
    private volatile List<AbstractDevice> mWifiDevices = new ArrayList<>();
    private AbstractDevice mCurrentDevice;

    public static synchronized MiDeviceManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MiDeviceManager();
        }
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Ends a scan; the lists stay for the next visit. */
    public void colse() {
        stopScan();
    }

    /**
     * Looks for appliances on the local Wi-Fi. Their discovery protocol is the vendor SDK's and is
     * not in this build, so none is found and the local list stays empty.
     */
    public void startScan() {
        log.d(TAG, "startScan: no local discovery in this build");
    }

    public void stopScan() {
    }

    /** Fetches the account's cloud list; the broadcast above says when it is in. */
    public void getWanDeviceList() {
        final People people = MiotManager.getPeople();
        if (people == null) {
            return;
        }
        mExecutor.execute(() -> {
            ApiResult2 result = CloudApi.getDeviceList(people, new JSONObject());
            if (result.getCode() != ResultCodes.OK) {
                broadcast(new Intent(ACTION_DISCOVERY_FAILED).putExtra("errorCode", result.getCode()));
                return;
            }
            List<AbstractDevice> devices = new ArrayList<>();
            JSONArray list = result.getResult() == null ? null : result.getResult().optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                devices.add(new WaterPurifierBase(Device.fromCloud(list.optJSONObject(i), people.getUserId())));
            }
            mWanDevices = devices;
            broadcast(new Intent(ACTION_DISCOVERY_SUCCEED));
        });
    }

    public List<AbstractDevice> getWanDevices() {
        return mWanDevices;
    }

    public List<AbstractDevice> getWifiDevices() {
        return mWifiDevices;
    }

    public void clearDevices() {
        mWanDevices = new ArrayList<>();
        mWifiDevices = new ArrayList<>();
    }

    public void clearWifiDevices() {
        mWifiDevices = new ArrayList<>();
    }

    /** Connects a local device to the cloud and marks it as the newly connected one. */
    public void connectDevice(final AbstractDevice device) {
        try {
            MiotManager.getDeviceConnector().connectToCloud(device, new CompletionHandler() {
                @Override
                public void onSucceed() {
                    DeviceGlobalParams.mNewConnectMac = device.getAddress();
                    getWanDeviceList();
                }

                @Override
                public void onFailed(int code, String description) {
                    log.d(TAG, "connectDevice failed: " + code + " " + description);
                }
            });
        } catch (MiotException e) {
            log.d(TAG, "connectDevice: " + e.getMessage());
        }
    }

    /** Binds an online cloud device nobody has bound yet with the token it offers. */
    public void bindDevice(AbstractDevice device, AppCallback callback) {
        Device d = device.getDevice();
        call(callback, people -> {
            JSONObject data = new JSONObject();
            data.put("did", d.getDeviceId());
            data.put("token", d.getToken());
            data.put("model", d.getDeviceModel());
            data.put("pid", 0);
            return CloudApi.bindDevice(people, data);
        }, null);
    }

    /** Unbinds a device of this account, or gives back one shared to it. */
    public void unBindDevice(AbstractDevice device, AppCallback callback) {
        call(callback, people -> CloudApi.unbindDevice(people, device.getDevice(), did(device)), null);
    }

    public void onRenameDevice(AbstractDevice device, String name, AppCallback callback) {
        call(callback, people -> {
            JSONObject data = did(device);
            data.put("name", name);
            ApiResult2 result = CloudApi.callPath(people, "/device/rename", data);
            if (result.getCode() == ResultCodes.OK) {
                device.getDevice().setName(name);
            }
            return result;
        }, null);
    }

    public void setCurrentDevice(AbstractDevice device) {
        mCurrentDevice = device;
    }

    public AbstractDevice getCurrentDevice() {
        return mCurrentDevice;
    }

    /** Offers the device to the account userId; -11 already shared, -12 waiting for its answer. */
    public void shareDevice(AbstractDevice device, String userId, AppCallback callback) {
        call(callback, people -> {
            JSONObject data = did(device);
            data.put("userid", userId);
            return CloudApi.shareRequest(people, data);
        }, null);
    }

    public void cancelShare(AbstractDevice device, String userId, AppCallback callback) {
        call(callback, people -> {
            JSONObject data = did(device);
            data.put("userid", userId);
            return CloudApi.deleteShareUser(people, data);
        }, null);
    }

    /** The accounts the device is shared with (a List of SharedUser). */
    public void queryShareUsers(AbstractDevice device, AppCallback<List> callback) {
        call(callback, people -> CloudApi.getShareUsers(people, did(device)), result -> {
            List<SharedUser> users = new ArrayList<>();
            JSONArray list = result.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                users.add(new SharedUser(list.getJSONObject(i)));
            }
            return users;
        });
    }

    /** The shares offered to this account (a List of SharedRequest). */
    public void querySharedRequests(AppCallback<List> callback) {
        call(callback, people -> CloudApi.getReceiveShareList(people, new JSONObject()), result -> {
            List<SharedRequest> requests = new ArrayList<>();
            JSONArray list = result.optJSONArray("list");
            String me = MiotManager.getPeople() == null ? null : MiotManager.getPeople().getUserId();
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                requests.add(new SharedRequest(item.getString("msgid"),
                        Device.fromCloud(item.getJSONObject("device"), me),
                        ShareStatus.valueOf(item.optString("status", ShareStatus.pending.name()))));
            }
            return requests;
        });
    }

    public void acceptSharedRequest(SharedRequest request, boolean accept, AppCallback<List> callback) {
        call(callback, people -> {
            JSONObject data = new JSONObject();
            data.put("msgid", request.getMessageId());
            data.put("accept", accept);
            return CloudApi.shareResponse(people, data);
        }, null);
    }

    private interface Request {
        ApiResult2 send(People people) throws JSONException;
    }

    private interface Reader {
        Object read(JSONObject result) throws JSONException;
    }

    /** Runs a cloud request for the signed-in account and answers the callback with its result. */
    @SuppressWarnings("unchecked")
    private void call(final AppCallback callback, final Request request, final Reader reader) {
        final People people = MiotManager.getPeople();
        if (people == null) {
            callback.onFail(ResultCodes.NOT_SIGNED_IN, ResultCodes.messageOf(ResultCodes.NOT_SIGNED_IN));
            return;
        }
        mExecutor.execute(() -> {
            try {
                ApiResult2 result = request.send(people);
                if (result.getCode() != ResultCodes.OK) {
                    callback.onFail(result.getCode(), result.getMessage());
                } else if (reader == null) {
                    callback.onSuccess(result.getResult());
                } else {
                    callback.onSuccess(reader.read(result.getResult() == null ? new JSONObject() : result.getResult()));
                }
            } catch (JSONException e) {
                callback.onFail(ResultCodes.READ_FAILED, e.toString());
            }
        });
    }

    private static JSONObject did(AbstractDevice device) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("did", device.getDeviceId());
        return data;
    }

    private void broadcast(Intent intent) {
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }
}
