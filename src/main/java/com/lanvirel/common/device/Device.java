package com.lanvirel.common.device;

import com.lanvirel.common.people.People;

import org.json.JSONObject;

/**
 * One device as the cloud lists it: id, model, name, MAC, online state, whose it is and the bind
 * token an unbound device offers.
 */
public class Device {
    /** MINE: bound by this account; OTHERS: shared to it; NOONES: online and not bound yet. */
    public enum Ownership {
        MINE,
        OTHERS,
        NOONES
    }

    private final String mDeviceId;
    private final String mModel;
    private String mName;
    private final String mAddress;
    private final boolean mOnline;
    private final Ownership mOwnership;
    private final People mOwnerInfo;
    private final String mToken;
    private final ConnectionType mConnectionType;

    public Device(String deviceId, String model, String name, String address, boolean online,
                  Ownership ownership, People ownerInfo, String token, ConnectionType connectionType) {
        mDeviceId = deviceId;
        mModel = model;
        mName = name;
        mAddress = address;
        mOnline = online;
        mOwnership = ownership;
        mOwnerInfo = ownerInfo;
        mToken = token;
        mConnectionType = connectionType;
    }

    /**
     * A device of a cloud list entry: did, model, name, mac, isOnline, token, and "owner" ({userid,
     * nickname}) for a device shared by someone else; "bound" false marks one nobody has bound.
     */
    public static Device fromCloud(JSONObject json, String myUserId) {
        JSONObject owner = json.optJSONObject("owner");
        Ownership ownership;
        People ownerInfo = null;
        if (!json.optBoolean("bound", true)) {
            ownership = Ownership.NOONES;
        } else if (owner != null && !owner.optString("userid").equals(myUserId)) {
            ownership = Ownership.OTHERS;
            ownerInfo = new People(owner.optString("userid"), owner.optString("nickname"));
        } else {
            ownership = Ownership.MINE;
        }
        return new Device(json.optString("did"), json.optString("model"), json.optString("name"),
                json.optString("mac"), json.optBoolean("isOnline"), ownership, ownerInfo,
                json.optString("token", null), ConnectionType.MIOT_WAN);
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceModel() {
        return mModel;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public boolean isOnline() {
        return mOnline;
    }

    public Ownership getOwnership() {
        return mOwnership;
    }

    public People getOwnerInfo() {
        return mOwnerInfo;
    }

    public String getToken() {
        return mToken;
    }

    public ConnectionType getConnectionType() {
        return mConnectionType;
    }
}
