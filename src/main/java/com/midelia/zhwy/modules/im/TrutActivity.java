/*
 * Full-screen activity that can appear over the lock screen and turn the screen on: onCreate adds
 * the window flags and disables the keyguard, onResume raises a shared static flag, and onDestroy
 * re-enables the keyguard through the same lock.
 */
package com.midelia.zhwy.modules.im;

import android.app.KeyguardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;

@Deprecated
public class TrutActivity extends BaseActivity {
    /**
     * Static flag set to true on each onResume; nothing in this class sets it back to false.
     */
    public static boolean isFinishCreateBoolean = false;

    private Handler handler;

    private KeyguardManager.KeyguardLock kl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_trut);
        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // The lock is kept in a field because onDestroy must call reenableKeyguard on the same
        // instance that disabled it.
        kl = km.newKeyguardLock("");
        kl.disableKeyguard();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFinishCreateBoolean = true;
        LogUtils.d("Test","onResume");
    }

    @Override
    public void onDestroy() {
        if (kl != null) {
            kl.reenableKeyguard();
        }
        super.onDestroy();
    }
}
