/*
 * Hosts a React Native screen for one device plugin. The device comes from the intent; it is
 * registered as the current device in MiDeviceManager and given to DevicePackage, which exposes it
 * to JS. The JS bundle is read from assets in React debug mode, otherwise from the intent's
 * plugin_path, and the "WaterPurifier" component is started. Pause, resume, back and destroy are
 * passed on to ReactInstanceManager. Activity results deliver picked images to the module's
 * callback, handle the Bluetooth-enable answer, and raise the old-man-care event through
 * MyHandler, which emits "oldManCare" to JS.
 */
package com.mimemex.viomidevice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.react.LifecycleState;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.mimemex.viomidevice.api.bluetooth.BluetoothUpgrader;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.common.GlobalContext;
import com.mimemex.viomidevice.device.FirmwareUpgradeManager;
import com.mimemex.viomidevice.device.MiDeviceManager;
import com.mimemex.viomidevice.device.WaterPurifierBase;
import com.mimemex.viomidevice.react.device.DevicePackage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DeviceReactActivity  extends BaseActivity implements DefaultHardwareBackBtnHandler {

    private static final String TAG = DeviceReactActivity.class.getSimpleName();

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private ReactPackage mReactPackage;
    private AbstractDevice abstractDevice;

    /**
     * Created in init and set to null in onDestroy.
     */
    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before DevicePackage is built, because it reads abstractDevice from the intent.
        init();

        mReactRootView = new ReactRootView(this);
        String pluginPath = getIntent().getStringExtra("plugin_path");
        mReactPackage = new DevicePackage(abstractDevice);
        // In debug mode the bundle is the asset "react/index.android.bundle". Otherwise it is a
        // file inside the plugin directory: a plugin_path of "/x/p" gives
        // "/x/p/index.android.bundle". Both builders start in the RESUMED state without developer
        // support.
        if (DeviceRouter.getInstance().isReactDebug()) {
            mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(getApplication())
                    .setBundleAssetName("react/index.android.bundle")
                    .setJSMainModuleName("index.android")
                    .addPackage(new MainReactPackage())
                    .addPackage(mReactPackage)
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
        } else {
            String bundlePath = pluginPath + "/index.android.bundle";
            mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(getApplication())
                    .setJSBundleFile(bundlePath)
                    .setJSMainModuleName("index.android")
                    .addPackage(new MainReactPackage())
                    .addPackage(mReactPackage)
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
        }
        // "WaterPurifier" must match the component name the JS bundle registers. No initial props
        // are passed.
        mReactRootView.startReactApplication(mReactInstanceManager, "WaterPurifier", null);

        setContentView(mReactRootView);
    }

    private void init() {
        myHandler = new MyHandler(this);

        int statusBarHeight = 0;
        Context context = GlobalContext.getInstance().getContext();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        // A null device, or one that is not a WaterPurifierBase, is only logged. It is still set
        // as the current device and passed to DevicePackage.
        abstractDevice = getIntent().getParcelableExtra("con.yunmi.water.abstract.device");
        MiDeviceManager.getInstance().setCurrentDevice(abstractDevice);
        if (abstractDevice == null || !(abstractDevice instanceof WaterPurifierBase)) {
            Log.e(TAG, "abstractDevice error");
        }

        //老人关怀参数
        if(getIntent().getBooleanExtra("care", false)){
            // The 2 s delay gives the bundle time to load. If no React context exists yet,
            // the handler posts the message again after another 2 s.
            myHandler.sendEmptyMessageDelayed(1, 2000);
        }

        // Lets the upgrader use this activity for the Bluetooth-enable request whose answer comes
        // back as request code 2. It is unbound in onDestroy.
        BluetoothUpgrader.getInstance().bindActivity(this);
    }



    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The React host is told about pause and resume so JS timers and modules follow the
        // activity. The null check covers calls made after onDestroy has cleared the manager.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is offered to JS first. If JS does not handle it, React calls
        // invokeDefaultOnBackPressed.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirmwareUpgradeManager.getInstance().close();
        BluetoothUpgrader.getInstance().unBindActivity();

        // The host is torn down in this order: the activity's lifecycle ends, then the instance is
        // destroyed, then the root view is detached. After that the root view is emptied and every
        // reference is dropped.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
            mReactInstanceManager.destroy();
            mReactInstanceManager.detachRootView(mReactRootView);
        }
        mReactRootView.removeAllViews();
        mReactRootView = null;
        mReactInstanceManager = null;
        myHandler = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 returning OK posts message 0 after 200 ms, which tells JS that care is off.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK){
            myHandler.sendEmptyMessageDelayed(0, 200);
        }

        // picked images
        if (requestCode == 1) {

            if (data == null) {
                return;
            }

            ArrayList<String> list = data.getStringArrayListExtra("image");

            if (list == null || list.size() == 0)
                return;
            WritableNativeArray paths = new WritableNativeArray();
            for(int i =0; i<list.size(); i++){
                paths.pushString("file://" + list.get(i));
            }
            // The cast is valid because onCreate always builds mReactPackage as a DevicePackage.
            if (((DevicePackage) mReactPackage).mDeviceModule.mCallBack != null)
                ((DevicePackage) mReactPackage).mDeviceModule.mCallBack.invoke(paths);
        // bluetooth enable request
        }else if(requestCode == 2){
            // Request 2 is the Bluetooth-enable prompt. If the user agrees, a BLE scan starts;
            // otherwise the upgrader is told that Bluetooth could not be turned on.
            if (resultCode == Activity.RESULT_OK) {
                BluetoothUpgrader.getInstance().scanBleDevice();
            } else{
                Log.e(TAG, "ble enable fail!");
                BluetoothUpgrader.getInstance().onBleOpenFail();
            }
        }
    }

    /**
     * Emits a named event through RCTDeviceEventEmitter for JS listeners. reactContext must be
     * non-null.
     */
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    protected void processMsg(Message msg) {

    }

    /**
     * Holds the activity weakly so that the repeating 2 s messages do not keep a destroyed
     * activity alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<DeviceReactActivity> activityReference;


        public MyHandler(DeviceReactActivity act){
            this.activityReference = new WeakReference<DeviceReactActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            final DeviceReactActivity activity = activityReference.get();
            try {
                switch (msg.what) {

                    // Message 0 sends care=false. It uses the current React context directly; an
                    // exception thrown here is caught below.
                    case 0:
                    {
                        //老人关怀参数
                        WritableMap event = Arguments.createMap();
                        event.putBoolean("care", false);
                        activity.sendEvent(activity.mReactInstanceManager.getCurrentReactContext(), "oldManCare",
                                event);
                    }
                    break;
                    case 1:
                    {
                        //老人关怀参数
                        WritableMap event = Arguments.createMap();
                        event.putBoolean("care", true);
                        ReactContext reactContext = activity.mReactInstanceManager.getCurrentReactContext();
                        // While the bundle is still loading there is no React context, so the
                        // message is posted again every 2 s until the context exists.
                        if (reactContext == null) {
                            sendEmptyMessageDelayed(1, 2000);
                            break;
                        }
                        activity.sendEvent(reactContext, "oldManCare",
                                event);
                    }
                    break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
