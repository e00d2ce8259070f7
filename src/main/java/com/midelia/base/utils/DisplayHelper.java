/*
 * Static helpers for display metrics, dp/px conversion, screen and bar sizes, device features and
 * full-screen window flags. They read through the application or current activity supplied by
 * `ApplicationUtils`. The three dp/px pairs differ only in where density comes from: `DENSITY` is
 * read from system resources once at class load, `getDensity` caches the default display's density
 * on first use, and `dip2px`/`px2dip` read the application's resources on every call. `sDensity`
 * and `sHasCamera` are lazily filled caches.
 */
package com.midelia.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayHelper {
	private static final String TAG = "Devices";
	/**
	 * Read once when the class loads, from system resources rather than the application.
	 */
	public final static float DENSITY = Resources.getSystem().getDisplayMetrics().density;
	/**
	 * 0 means not yet read; because it is public, setting it back to 0 forces `getDensity` to read
	 * it again.
	 */
	public static float sDensity = 0;
	/**
	 * Null until the first `hasCamera` call, then holds its cached answer.
	 */
	private static Boolean sHasCamera = null;
	/**
	 * 获得显示屏对象
	 *
	 */
	public static DisplayMetrics getDisplayMetrics() {
		// Fresh metrics on each call, so the sizes follow the current rotation.
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) ApplicationUtils.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	/**
	 * 将dp转换为px
	 */
	public static int dpToPx(int dp) {
		// Adding 0.5 before the cast rounds to nearest, e.g. density 2.75 and 10 dp gives 27.5 +
		// 0.5 = 28 px.
		return (int)(dp*DENSITY + 0.5f);
	}

	/**
	 * 将px转换为dp
	 */
	public static int pxToDp(float px) {
		return (int) (px/DENSITY + 0.5f);
	}
	public static float getDensity() {
		if (sDensity == 0) {
			sDensity = getDisplayMetrics().density;
			return sDensity;
		}
		return sDensity;
	}
	/**
	 * 获得屏幕宽度
	 *
	 */
	public static int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}
	/**
	 * 获得屏幕高度
	 *
	 */
	public static int getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}


	/**
	 * Returns {width, height}. It starts from the metrics size, then tries
	 * `getRawWidth`/`getRawHeight`, then `getRealSize`, each found by reflection. Each later
	 * success overwrites the earlier values, and failures are silently ignored.
	 */
	public static int[] getRealScreenSize(){//真实屏幕的宽高，因为有些手机是不包含虚拟按键的
		int screenWidth = 0;
		int screenHeight = 0;
		int[] resolution = new int[2];
		Display display = ((WindowManager) ApplicationUtils.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		try {
			Method method = Display.class.getMethod("getRawWidth");
			screenWidth = (Integer) method.invoke(display);
			method = Display.class.getMethod("getRawHeight");
			screenHeight = (Integer) method.invoke(display);
		} catch (Exception e) {
		}
		try {
			Point point = new Point();
			Method method = Display.class.getMethod("getRealSize", Point.class);
			method.invoke(display, point);
			screenWidth = point.x;
			screenHeight = point.y;
		} catch (Exception e) {
		}
		resolution[0] = screenWidth;
		resolution[1] = screenHeight;
		return resolution;
	}


	public static int dp2px(int dp) {
		return (int) (DisplayHelper.getDensity() * dp + 0.5);
	}

	public static int px2dp(int px) {
		return (int) (px / DisplayHelper.getDensity() + 0.5);
	}



	public static boolean hasStatusBar(){
		WindowManager.LayoutParams params = ApplicationUtils.getInstance().getCurrentActivity().getWindow().getAttributes();
		// Returns true unless the current activity's window has FLAG_FULLSCREEN set.
		int flag = params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
		return !(flag == WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static int getActionBarHeight(){
		int actionBarHeight = 0;
		TypedValue tv = new TypedValue();
		// Stays 0 when the application theme does not define `actionBarSize`.
		if (ApplicationUtils.getApplication().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
		{
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,ApplicationUtils.getApplication().getResources().getDisplayMetrics());
		}
		return actionBarHeight;
	}
	public static int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			// Looks up the platform's internal status bar dimension by reflection; any failure is
			// logged and 0 returned.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int resId = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = ApplicationUtils.getApplication().getResources().getDimensionPixelSize(resId);
		}catch (Exception e){
			LogUtils.e(e);
		}
		return statusBarHeight;

	}

	/**
	 * Real height minus usable height, e.g. 2340 - 2210 = 130 px; 0 when both match.
	 */
	public static int getNavMenuHeight(){
		int realHeight[] = getRealScreenSize();
		return realHeight[1] - getScreenHeight();
	}





	/**
	 * True if either a front or a back camera feature is reported; the answer is cached after the
	 * first call.
	 */
	public final static boolean hasCamera() {

		if (sHasCamera == null) {

			PackageManager pm = ApplicationUtils.getApplication().getPackageManager();
			boolean hasFrontCamera = pm
					.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
			boolean hasBackCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);

			sHasCamera = hasFrontCamera || hasBackCamera;
		}

		return sHasCamera;
	}

	/**
	 * Whether the device has hardware menu key.
	 *
	 *
	 * @return true for including menu;
	 */
	public static boolean hasHardwareMenuKey() {
		boolean hasMenuKey;
		// Before Honeycomb a menu key is assumed, from Honeycomb up to Ice Cream Sandwich none is
		// assumed, and later versions ask `ViewConfiguration`.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			hasMenuKey = true;
		} else {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				hasMenuKey = ViewConfiguration.get(ApplicationUtils.getApplication()).hasPermanentMenuKey();
			} else {
				hasMenuKey = false;
			}
		}

		return hasMenuKey;
	}


	/**
	 * check if SD is ready.
	 *
	 * @return boolean
	 */
	public static boolean isSdcardReady() {
		// Only a read-write mount counts; a read-only mount returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * set the current activity to full screen
	 */
	public static void setFullScreen(){
		// Sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS on the current activity's window;
		// `cancelFullScreen` clears both.
		Activity activity = ApplicationUtils.getInstance().getCurrentActivity();
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		activity.getWindow().setAttributes(params);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	public static void cancelFullScreen(){
		Activity activity = ApplicationUtils.getInstance().getCurrentActivity();
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		activity.getWindow().setAttributes(params);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	/**
	 * is activity in full screen
	 */
	public static boolean isFullScreen(Activity activity){
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		int flag = params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
		return flag == WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	/**
	 * Converts DIP to PIXELS.
	 *
	 * @param dip
	 *            Dimension in dip.
	 * @return Dimension converted to pixel.
	 */
	public static int dip2px(float dip) {
		// Reads the density from the application's resources on every call and rounds like
		// `dpToPx`.
		return (int) (dip * ApplicationUtils.getApplication().getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2dip(float px) {
		return (int) (px / ApplicationUtils.getApplication().getResources().getDisplayMetrics().density + 0.5f);
	}
}
