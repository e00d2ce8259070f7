/*
 * Settings screen for one camera: rename it, move to Wi-Fi setup, toggle a reminder icon or delete
 * it. The constructor builds a Dagger component that injects mPresenter, which is also returned as
 * the base class's presenter. Rename and delete confirmations go to the presenter, which answers
 * through the contract methods changeDevName and deletdev. Each of those sets type, and
 * onBackPressed returns type and the shown name to the caller as the result.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.base.widget.CommonPopWindow;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.videomonitor.ez.contract.ICameraSettingsContract;
import com.midelia.zhwy.modules.videomonitor.ez.dagger.CameraSettinsModule;
import com.midelia.zhwy.modules.videomonitor.ez.dagger.DaggerCameraSettingsComponent;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraSettingsPresenter;
import com.midelia.zhwy.util.NetworkUtils;

import javax.inject.Inject;

public class CameraSettingsActivity extends ToolbarActivity implements ICameraSettingsContract
{
    private static final String TAG = "CameraSettingsActivity";
    /**
     * These are the Intent extra keys the caller uses for the camera's id, display name and global
     * id.
     */
    public static String DEV_UID = "DEV_UID";
    public static String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static String DEV_GlobalId = "DEV_GlobalId";
    private String devUid;
    private String devNickName;
    private String DevGlobalId;
    private String familyId;

    @Inject
    ICameraSettingsPresenter mPresenter;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_dev_name)
    TextView mTvDevName;
    @Bind(R.id.rl_settingName)
    RelativeLayout mRlSettingName;
    @Bind(R.id.iv_rightIcon)
    ImageView mIvRightIcon;
    @Bind(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @Bind(R.id.rl_connectwifi)
    RelativeLayout mRlConnectwifi;
    @Bind(R.id.iv_check)
    ImageView mIvCheck;
    @Bind(R.id.btn_delete)
    Button mBtnDelete;
    @Bind(R.id.rl_remind)
    RelativeLayout mRlRemind;
    private String wifiName;
    /**
     * Result code sent back on exit: "1" (the default) means renamed and "2" means deleted. A
     * plain back press therefore reports "1" even when no rename happened.
     */
    private String type = "1";//1表示改了名字，2表示删除设备

    /**
     * This flag is local only: flipping it changes the switch image, but nothing here sends it
     * anywhere.
     */
    private boolean isRemind = false;
    private CommonPopWindow settinbgNamePop;
    private CommonPopWindow deleDevPop;

    public CameraSettingsActivity ()
    {
        // Injection happens in the constructor, before onCreate, so mPresenter is already set when
        // providePresenter and the click handlers use it. The module receives this activity.
        DaggerCameraSettingsComponent.builder ().cameraSettinsModule (CameraSettinsModule.getInstant (this)).build ().inject (this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter ()
    {
        return mPresenter;
    }

    @Override
    protected int provideContentViewId ()
    {
        return R.layout.activity_camerasettings;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        ButterKnife.bind (this);
        setTitle ("设置");
        // The SSID is read once at creation. replace swaps each double quote for a space instead
        // of deleting it, so a quoted name is shown with a space at each end.
        wifiName = NetworkUtils.getWifiInfo ().getSSID ().replace ('"', ' ');

        Intent intent = getIntent ();
        devUid = intent.getStringExtra (DEV_UID);
        devNickName = intent.getStringExtra (DEV_NICK_NAME);
        DevGlobalId = intent.getStringExtra (DEV_GlobalId);
        familyId = intent.getStringExtra ("familyId");
        // Missing extras become empty strings so the name label, the rename field and the extras
        // passed on later never carry null.
        if (TextUtils.isEmpty (DevGlobalId))
            DevGlobalId = "";
        if (TextUtils.isEmpty (devNickName))
            devNickName = "";
        if (TextUtils.isEmpty (devUid))
            devUid = "";
        mTvDevName.setText (devNickName);
        mTvWifiName.setText ("" + wifiName);
    }

    @Override
    public boolean canBack ()
    {
        return true;
    }

    @Override
    public void onBackPressed ()
    {
        LogUtils.i (TAG, "onBackPressed");
        // The result carries type and the current label text, which after a confirmed rename is
        // the new name. deletdev also ends up here, so deletions are reported through the same
        // path.
        Intent intent = new Intent ();
        intent.putExtra ("type", type);
        intent.putExtra ("msg", mTvDevName.getText ().toString ());
        setResult (Activity.RESULT_OK, intent);
        finishActivity ();
        super.onBackPressed ();
    }

    /**
     * 设备重命名dialog
     */
    private void initSettingNameDialog (View v)
    {
        // A new popup is built on each tap, and getChildView receives the inflated
        // dialog_setting_cameraname view so its buttons can be wired. The field is assigned before
        // any button can be pressed, so the listeners can dismiss it.
        settinbgNamePop = new CommonPopWindow.Builder (this).setView (R.layout.dialog_setting_cameraname).setWidthAndHeight (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel (0.5f).setViewOnclickListener (new CommonPopWindow.ViewInterface ()
        {
            @Override
            public void getChildView (View view, int layoutResId)
            {
                Button btn_sure = (Button) view.findViewById (R.id.btn_sure);
                Button btn_cancel = (Button) view.findViewById (R.id.btn_cancel);
                final EditText et_name = (EditText) view.findViewById (R.id.edt_devName);
                et_name.setText ("" + devNickName);
                btn_cancel.setOnClickListener (new View.OnClickListener ()
                {
                    @Override
                    public void onClick (View v)
                    {
                        settinbgNamePop.dismiss ();
                    }
                });

                btn_sure.setOnClickListener (new View.OnClickListener ()
                {
                    @Override
                    public void onClick (View v)
                    {
                        // The label is not updated here; it changes only when the presenter
                        // reports back through changeDevName.
                        mPresenter.changeDevName (DevGlobalId, et_name.getText ().toString ());
                        settinbgNamePop.dismiss ();
                    }
                });
            }
        }).setOutsideTouchable (true).create ();
        settinbgNamePop.showAtLocation (v, Gravity.CENTER, 0, 0);
    }

    /**
     * 删除设备dialog
     */

    private void initDeleDevDialog (View v)
    {
        // This popup is built the same way as the rename popup but from dialog_delete_camera, and
        // it has no input field.
        deleDevPop = new CommonPopWindow.Builder (this).setView (R.layout.dialog_delete_camera).setWidthAndHeight (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel (0.5f).setViewOnclickListener (new CommonPopWindow.ViewInterface ()
        {
            @Override
            public void getChildView (View view, int layoutResId)
            {
                Button btn_cancel = (Button) view.findViewById (R.id.btn_cancel);
                Button btn_sure = (Button) view.findViewById (R.id.btn_sure);

                btn_cancel.setOnClickListener (new View.OnClickListener ()
                {
                    @Override
                    public void onClick (View v)
                    {
                        deleDevPop.dismiss ();
                    }
                });
                btn_sure.setOnClickListener (new View.OnClickListener ()
                {
                    @Override
                    public void onClick (View v)
                    {
                        // Deletion uses the global id plus the family id from the launching
                        // Intent. The family id is not defaulted to empty and may be null.
                        mPresenter.deleDev (DevGlobalId, familyId);
                        deleDevPop.dismiss ();
                    }
                });
            }
        }).setOutsideTouchable (true).create ();
        deleDevPop.showAtLocation (v, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.rl_settingName, R.id.rl_connectwifi, R.id.iv_check, R.id.btn_delete})
    public void onClick (View view)
    {
        switch (view.getId ())
        {
            case R.id.rl_settingName:
                initSettingNameDialog (view);
                break;
            case R.id.rl_connectwifi:
                // Passes the id and nickname under EzOpenCameraActivity's keys and the global id
                // under this class's key. It then closes this screen without setting a result.
                Intent intent = new Intent ();
                intent.putExtra (EzOpenCameraActivity.DEV_UID, devUid);
                intent.putExtra (EzOpenCameraActivity.DEV_NICK_NAME, devNickName);
                intent.putExtra (DEV_GlobalId, DevGlobalId);
                intent.setClass (this, CameraConfigWifiActivity.class);
                startActivity (intent);
                finishActivity ();
                break;
            case R.id.iv_check:
                // Each tap flips the image between btn_open and btn_close.
                if (isRemind)
                {
                    isRemind = false;
                    mIvCheck.setImageResource (R.drawable.btn_close);
                } else
                {
                    isRemind = true;
                    mIvCheck.setImageResource (R.drawable.btn_open);
                }
                break;
            case R.id.btn_delete:
                initDeleDevDialog (view);
                break;
        }
    }

    @Override
    public void changeDevName (String devName)
    {
        // The presenter calls this after a successful rename. devNickName is updated too, so the
        // next rename dialog starts from the new name.
        type = "1";
        devNickName = devName;
        mTvDevName.setText (devName);
    }

    @Override
    public void deletdev ()
    {
        // Setting type before calling onBackPressed makes the returned result report a deletion.
        type = "2";
        onBackPressed ();
    }
}
