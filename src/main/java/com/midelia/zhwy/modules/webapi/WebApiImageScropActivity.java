/*
 * Crop screen for the web-API image flow. startCrop launches it for a result, passing the image
 * path and the crop-box size. onCreate restyles the parent's toolbar and, for one OEM code, the
 * status bar.
 */
package com.midelia.zhwy.modules.webapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.yongchun.library.view.ImageCropActivity;

public class WebApiImageScropActivity extends ImageCropActivity {

    public static void startCrop(Activity activity, String path, int imgWidth, int imgHeiht) {
        Intent intent = new Intent(activity, WebApiImageScropActivity.class);
        intent.putExtra("extraPath", path);
        intent.putExtra("imgWidth", imgWidth);
        intent.putExtra("imgHeight", imgHeiht);
        // The caller's result handler receives this crop under request code 69.
        activity.startActivityForResult(intent, 69);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStatusBarTheme();
        // Toolbar styling failures, including a null toolbar, are logged and the screen stays
        // usable.
        try {
            getToolBar().setTitle("剪切图片");
            getToolBar().setTitleTextColor(getResources().getColor(R.color.title_text_color));
            getToolBar().setNavigationIcon(R.drawable.back_title_bar_arrow_back_common);
        } catch (NullPointerException e) {
            LogUtils.e(e);
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    //加载状态栏主题
    public void loadStatusBarTheme() {
        String oemcode = ApplicationUtils.getString(R.string.app_oemcode);
        // Only the gswl OEM code gets a translucent status bar; every other code keeps the
        // default.
        switch(oemcode){
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);
                break;
        }
    }
}
