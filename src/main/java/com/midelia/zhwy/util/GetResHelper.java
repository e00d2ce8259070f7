/*
 * Looks up values declared as meta-data in the app's AndroidManifest through PackageManager. The
 * image helper reads the application-level meta-data entry named by the caller, takes the bare
 * file name from the stored path, and finds the matching field on the generated R.drawable class
 * by reflection. The string helper reads the current Activity's own meta-data instead.
 */
package com.midelia.zhwy.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;

import java.lang.reflect.Field;

public class GetResHelper {

    /**
     * 获取应用中的图片的资源Id
     * @param context 上下文
     * @param resName 图片的资源名称
     * @return 资源Id
     */
    public static int getImageResourceFormApp(Context context, String resName){
        // 0 is the fallback result whenever no metadata, entry or matching drawable is found, or a
        // lookup exception is caught.
        int resId=0;
        try {
            final ApplicationInfo info=context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null){
                return resId;
            }
            String imageName=metaData.getString(resName);
            // Requires a dot after the last slash, i.e. the stored path's file name carries an
            // extension; a value such as "img/logo" or "a.b/logo" is rejected.
            if (imageName == null || imageName.lastIndexOf(".") <= imageName.lastIndexOf("/")){
                return resId;
            }
            Class drawableClass=R.drawable.class;
            Field[] fields=drawableClass.getFields();
            for(Field field:fields){
                // Strips folder and extension, so "res/drawable/logo.png" matches the field named
                // logo.
                if(field.getName().equals(imageName.substring(imageName.lastIndexOf("/")+1,imageName.lastIndexOf(".")))){
                    // Drawable ids are static int fields, so the value read is the id regardless
                    // of the instance passed.
                    resId = (Integer) field.get(drawableClass.newInstance());
                    return resId;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
        } catch (InstantiationException e) {
            LogUtils.e(e);
        } catch (IllegalAccessException e) {
            LogUtils.e(e);
        }
        return resId;
    }

    /**
     * 获取字符串
     * @param activity 当前的Activity
     * @param resName 字符串的名称
     */
    public static void getStringResourceFormApp(Activity activity, String resName){

        ActivityInfo info = null;
        try {
            // Uses the running Activity's component name, so only meta-data declared on that
            // Activity's manifest entry is read.
            info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (info == null){
                return;
            }
            Bundle metaData = info.metaData;
            String message = metaData.getString("nameActivity");
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtils.e(exception);
        }
    }
}
