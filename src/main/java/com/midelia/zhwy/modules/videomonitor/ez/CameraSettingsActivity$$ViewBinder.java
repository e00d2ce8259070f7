/*
 * Connects the settings screen's widgets to its fields and routes four of them to the activity's
 * onClick. bind finds each view by id in the source, casts it to the field type and stores it on
 * the target. The name row, Wi-Fi row, reminder switch and delete button also get a click
 * listener. unbind clears the eleven fields.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class CameraSettingsActivity$$ViewBinder<T extends CameraSettingsActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mVBarpadding = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'"), R.id.v_barpadding, "field 'mVBarpadding'"));
    target.mTvTitle = ((TextSwitcher)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"));
    target.mToolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'"));
    target.mTvDevName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName'"), R.id.tv_dev_name, "field 'mTvDevName'"));
    // The view is kept in a local so the same instance can be cast into the field and also given a
    // listener. The description names both the field and the method, so the failure message shows
    // both when the id is missing.
    View settingNameView = (View)finder.findRequiredView(source, R.id.rl_settingName, "field 'mRlSettingName' and method 'onClick'");
    target.mRlSettingName = ((RelativeLayout)finder.castView(settingNameView, R.id.rl_settingName, "field 'mRlSettingName'"));
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not open two dialogs or two screens. doClick passes the
    // clicked view on so that onClick can switch on its id.
    settingNameView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mIvRightIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_rightIcon, "field 'mIvRightIcon'"), R.id.iv_rightIcon, "field 'mIvRightIcon'"));
    target.mTvWifiName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_wifi_name, "field 'mTvWifiName'"), R.id.tv_wifi_name, "field 'mTvWifiName'"));
    View connectWifiView = (View)finder.findRequiredView(source, R.id.rl_connectwifi, "field 'mRlConnectwifi' and method 'onClick'");
    target.mRlConnectwifi = ((RelativeLayout)finder.castView(connectWifiView, R.id.rl_connectwifi, "field 'mRlConnectwifi'"));
    connectWifiView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View checkView = (View)finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onClick'");
    target.mIvCheck = ((ImageView)finder.castView(checkView, R.id.iv_check, "field 'mIvCheck'"));
    checkView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View deleteView = (View)finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = ((Button)finder.castView(deleteView, R.id.btn_delete, "field 'mBtnDelete'"));
    deleteView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // mRlRemind is bound but gets no listener; the reminder toggle is driven by iv_check instead.
    target.mRlRemind = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_remind, "field 'mRlRemind'"), R.id.rl_remind, "field 'mRlRemind'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvDevName = null;
    target.mRlSettingName = null;
    target.mIvRightIcon = null;
    target.mTvWifiName = null;
    target.mRlConnectwifi = null;
    target.mIvCheck = null;
    target.mBtnDelete = null;
    target.mRlRemind = null;
  }
}
