/*
 * Sends usage reports to the tvbox API: the network type, and a device record with CPU, GPU,
 * screen size, OS version and a start or end time. A start report first attaches a 1×1
 * GLSurfaceView to the current activity to read the GPU renderer string, then uploads on an io
 * thread and stores the returned record id. An end report skips the GL step and reuses the cached
 * renderer and the stored id. mGlRenderer and the stored update id pass from start to end, so an
 * end report sent before any start carries a null renderer and whatever id is stored.
 */
package com.midelia.zhwy.modules.buried;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.UserBehaviorTypeVo;
import com.selrorel.lib.restapi.vo.tvbox.UserBehaviorVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.util.PreferencesProvider;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Package-private, so it is built inside this package, as BuriedPointHelper does.
 */
class BuriedPointImpl implements IBuriedPoint {
    private static final String TAG = "BuriedPointImpl";

    /**
     * Written only when a request is being built on the io thread, not on success, so a start call
     * that arrives while the GL step is still pending is not blocked.
     */
    private boolean mIsSaveId;// 标志当前是否上报的是开始时间
    /**
     * Renderer string from the latest start report; null until one has read it, and sent unchanged
     * by end reports.
     */
    private String mGlRenderer;

    @Override
    public void uploadInternetType(final String type) {

        LogUtils.e(TAG, "type==" + type);
        // Maps the type name to a code: MOBILE gives 2, WIFI gives 1, ETHERNET and any other
        // value, including null, give 0. Calling equals on the literal keeps a null type from
        // throwing.
        Observable.just(type).flatMap(new Func1<String, Observable<DataValue<UserBehaviorTypeVo>>>() {
            @Override
            public Observable<DataValue<UserBehaviorTypeVo>> call(String type) {
                String query = "0";
                if ("MOBILE".equals(type)) {
                    query = "2";
                } else if ("WIFI".equals(type)) {
                    query = "1";
                } else if ("ETHERNET".equals(type)) {
                    query = "0";
                }

                // The user's global id is read when the pipeline runs on the io thread, not when
                // the method is called.
                return SelrorelFactory.getsTvboxApiSingleton().saveOrUpdateUserBehaviorType(
                        "",
                        PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId(),
                        "",
                        "1",
                        query
                );
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Action1<DataValue<UserBehaviorTypeVo>>() {
                    @Override
                    public void call(DataValue<UserBehaviorTypeVo> userBehaviorTypeVoDataValue) {
                        LogUtils.e(TAG, "网络切换上报成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; nothing is retried.
                        LogUtils.e(TAG, throwable.getMessage());
                    }
                });
    }

    @Override
    public void uploadDevices(final String appCode, boolean saveId) {
        LogUtils.e(TAG, "uploadDevices");
        // Drops a repeated start report once one has been built. For example, start then start
        // sends one request, while start, end, start sends three, because the end report resets
        // the flag to false.
        if (mIsSaveId == saveId && saveId) {
            return;
        }
        // An end report comes while the UI is hidden, where no GL surface is made; it sends the
        // renderer string the start report read.
        if (!saveId) {
            uploadDevices(appCode, false, mGlRenderer);
            return;
        }

        // The return value is ignored; the upload continues later from the GL surface callback.
        getGPU(appCode, saveId);
    }

    /**
     * Builds and sends one device record on an io thread; gpu goes straight into the request as
     * given.
     */
    private void uploadDevices(final String appCode, final boolean saveId, String gpu) {
        LogUtils.e(TAG, "uploadDevices2");
        Observable.just(gpu).flatMap(new Func1<String, Observable<DataValue<UserBehaviorVo>>>() {
            @Override
            public Observable<DataValue<UserBehaviorVo>> call(String gpu) {
                // Updated before the request is sent, so a failed start still blocks the next
                // start.
                mIsSaveId = saveId;
                // An end report normally sends the id the previous start stored; a start sends
                // whatever id is still stored, which is empty after a successful end.
                String updateId = BuriedPointCacheSettings.getUpdateId();
                String cup = getCpuName();
                String screenSize = getScreenInches();
                String systemVersion = Build.VERSION.RELEASE;
                // Exactly one of the two times is filled, start time for a start report and end
                // time otherwise; the other is sent as the empty string.
                String startTime = saveId ? getTime() : "";
                String endTime = saveId ? "" : getTime();

                LogUtils.e(TAG, "isSaveId==" + saveId);
                LogUtils.e(TAG, "updateId==" + updateId);
                LogUtils.e(TAG, "cup==" + cup);
                LogUtils.e(TAG, "gpu==" + gpu);
                LogUtils.e(TAG, "screenSize==" + screenSize);
                LogUtils.e(TAG, "systemVersion==" + systemVersion);
                LogUtils.e(TAG, "startOnlineTime==" + startTime);
                LogUtils.e(TAG, "endOnlineTime==" + endTime);

                return SelrorelFactory.getsTvboxApiSingleton().saveOrUpdateUserBehavior(
                        updateId,
                        PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId(),
                        "",
                        cup,
                        gpu,
                        appCode,
                        screenSize,
                        systemVersion,
                        "0",
                        "",
                        startTime,
                        endTime
                );
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Action1<DataValue<UserBehaviorVo>>() {
                    @Override
                    public void call(DataValue<UserBehaviorVo> userBehaviorVoDataValue) {
                        // A start keeps the returned record id for the next end report, and an end
                        // clears it to the empty string. A failed request leaves the stored id
                        // unchanged.
                        BuriedPointCacheSettings.setUpdateId((saveId ? userBehaviorVoDataValue.getData().getId() : ""));
                        LogUtils.e(TAG, "埋点-设备上报成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(TAG, throwable.getMessage());
                    }
                });
    }

    private String getTime(){
        // The three-letter year pattern still prints the year in full. A new formatter per call
        // avoids sharing SimpleDateFormat across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.CHINA);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Always returns the empty string; the real result arrives through uploadDevices from the GL
     * callback. It hops to the main thread because the view must be created and attached there.
     */
    private String getGPU(final String appCode, final boolean saveId) {
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Needs a current activity, since the view is attached to its content so
                        // that a GL surface gets created.
                        Activity activity = ApplicationUtils.getInstance().getCurrentActivity();
                        final GpuRendererUtil gpuRendererUtil = new GpuRendererUtil();
                        final GLSurfaceView glSurfaceView = new GLSurfaceView(activity);
                        // Asks for an OpenGL ES 1 context with 8-bit RGBA and no depth or stencil
                        // buffer, which is enough to read GL10 strings.
                        glSurfaceView.setEGLContextClientVersion(1);
                        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
                        glSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
                            @Override
                            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                                gpuRendererUtil.onSurfaceCreated(gl, config);
                                // This runs once the GL surface exists; it detaches the view first,
                                // then uploads the renderer string captured so far.
                                glSurfaceView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //将glSurfaceView移除后再上报
                                        ((ViewGroup) glSurfaceView.getParent()).removeView(glSurfaceView);

                                        // Read after onSurfaceCreated has filled it, so it holds
                                        // this context's renderer string.
                                        mGlRenderer = gpuRendererUtil.getGlRenderer();
                                        uploadDevices(appCode, saveId, mGlRenderer);
                                    }
                                });
                            }

                            @Override
                            public void onSurfaceChanged(GL10 gl, int width, int height) {
                                gpuRendererUtil.onSurfaceChanged(gl, width, height);
                            }

                            @Override
                            public void onDrawFrame(GL10 gl) {
                                gpuRendererUtil.onDrawFrame(gl);
                            }
                        });
                        // Attaching the view starts its GL thread, which calls onSurfaceCreated
                        // and so triggers the upload.
                        activity.addContentView(glSurfaceView, new ViewGroup.LayoutParams(1, 1));
                    }
                });


        return "";
    }

    /**
     * 获取CPU 型号
     */
    private String getCpuName() {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            // Scans /proc/cpuinfo line by line and returns the text after the first colon of the
            // first line containing Hardware, leading space kept. For example, a line such as
            // Hardware : X gives " X". It returns null when no such line exists or reading fails.
            fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr);
            String text = "";
            while ((text = br.readLine()) != null) {
                if (text.contains("Hardware")) {
                    // A matching line with no colon, or with nothing after it, leaves a
                    // one-element array, so array[1] throws, the catch logs it and the method
                    // returns null.
                    String[] array = text.split(":");
                    return array[1];
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                LogUtils.e(e);
            }
        }
        return null;
    }

    /**
     * 获取屏幕尺寸
     */
    private String getScreenInches() {
        Activity activity = ApplicationUtils.getInstance().getCurrentActivity();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // One inch converted to pixels equals xdpi, so both dimensions below are divided by xdpi
        // and ydpi is never used.
        float diagonalPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1, dm);
        int widthPixels = dm.widthPixels;
        float widthDpi = widthPixels / diagonalPixels;
        int heightPixels = dm.heightPixels;
        float heightDpi = heightPixels / diagonalPixels;
        // For example, 1920×1080 at an xdpi of 160 gives 12 and 6.75 inches, so sqrt(144 +
        // 45.5625) ≈ 13.77, formatted as 13.8.
        double screenInches = Math.sqrt(Math.pow(widthDpi, 2) + Math.pow(heightDpi, 2));
        // Locale.US keeps a dot as the decimal separator on any device locale.
        String screenInchesresult = String.format(Locale.US, "%.1f", screenInches);
        LogUtils.e(TAG, "The screenInches " + screenInchesresult);
        return screenInchesresult + " inches";
    }

}
