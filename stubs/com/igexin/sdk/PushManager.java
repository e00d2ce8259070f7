// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves. There is
// no push server: initialize, registerPushIntentService and turnOn/OffPush keep their state in this
// process, and a run or test plays the push service through two entries:
//   PushManager.getInstance().deliverClientId(cid)            the id the service assigns this install
//   PushManager.getInstance().deliverPayload(msgId, payload)  a pass-through message
// Each makes a fresh instance of the registered GTIntentService subclass and calls its callback on
// the caller's thread (the SDK calls it on the service's worker thread).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context mContext;
    private Class<? extends GTIntentService> mIntentServiceClass;
    private boolean mPushOn;
    private String mClientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<? extends Service> userServiceClass) {
        mContext = context.getApplicationContext();
        mPushOn = true;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentServiceClass = intentServiceClass;
    }

    public synchronized void turnOnPush(Context context) {
        mPushOn = true;
    }

    public synchronized void turnOffPush(Context context) {
        mPushOn = false;
    }

    /** The client id the push service gave this install, or null before it has given one. */
    public synchronized String getClientid(Context context) {
        return mClientId;
    }

    /**
     * Run entry: the push service assigns this install its client id. Returns whether the app's
     * intent service was told (it needs initialize and registerPushIntentService first).
     */
    public boolean deliverClientId(String clientId) {
        GTIntentService service;
        synchronized (this) {
            mClientId = clientId;
            service = newIntentService();
        }
        if (service == null) {
            return false;
        }
        service.onReceiveClientId(mContext, clientId);
        return true;
    }

    /**
     * Run entry: a pass-through message arrives. Returns whether it reached the app's intent
     * service; while push is turned off, or before the service is registered, it is dropped.
     */
    public boolean deliverPayload(String messageId, byte[] payload) {
        GTIntentService service;
        synchronized (this) {
            service = mPushOn ? newIntentService() : null;
        }
        if (service == null) {
            return false;
        }
        service.onReceiveMessageData(mContext, new GTTransmitMessage(messageId, payload));
        return true;
    }

    private GTIntentService newIntentService() {
        if (mContext == null || mIntentServiceClass == null) {
            return null;
        }
        try {
            GTIntentService service = mIntentServiceClass.getDeclaredConstructor().newInstance();
            service.attach(mContext);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mIntentServiceClass.getName(), e);
        }
    }
}
