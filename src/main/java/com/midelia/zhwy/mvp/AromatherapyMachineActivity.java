/*
 * Screen for an aromatherapy device. It switches between a single-colour and a rotating-colour
 * mode, picks a close timer and a mist mode from pop-ups, and opens a time sheet. Its presenter is
 * injected by Dagger in the constructor and handed to the base class through providePresenter. In
 * onCreate, the layout is inflated and ButterKnife binds the view fields and routes the wired ids
 * to onClick. onClick dispatches by view id to the mode switches, pickers, sheets or navigation.
 * All later UI work depends on the fields that binding fills.
 */
package com.midelia.zhwy.mvp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midelia.base.utils.DisplayHelper;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.CompatStatusBarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.contract.IAromatherapyMachineContract;
import com.midelia.zhwy.mvp.dagger.AromatherapyMachineModule;
import com.midelia.zhwy.mvp.dagger.DaggerAromatherapyMachineComponent;
import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;
import com.midelia.zhwy.util.BottomSheet;

import javax.inject.Inject;

public class AromatherapyMachineActivity extends CompatStatusBarActivity implements IAromatherapyMachineContract {


    /**
     * Log tag used when the open icon is tapped.
     */
    private static final String TAG = "AromatherapyMachineActi";
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_setting)
    ImageView mIvSetting;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_nowater)
    TextView mTvNowater;

    @Bind(R.id.tv_lunboColor)
    TextView mTvLunboColor;
    @Bind(R.id.tv_singeColor)
    TextView mTvSingeColor;
    @Bind(R.id.ll_modeswich)
    LinearLayout mLlModeswich;
    @Bind(R.id.tv_color)
    TextView mTvColor;
    @Bind(R.id.ll_seletorColor)
    LinearLayout mLlSeletorColor;
    @Bind(R.id.ll_setProgressBar)
    LinearLayout mLlSetProgressBar;
    @Bind(R.id.ll_setTime)
    LinearLayout mLlSetTime;
    @Bind(R.id.tv_setTimeValue)
    TextView mTvSetTimeValue;
    @Bind(R.id.tv_setTime)
    TextView mTvSetTime;
    @Bind(R.id.iv_setColor)
    ImageView mIvSetColor;
    @Bind(R.id.tv_setColor)
    TextView mTvSetColor;
    @Bind(R.id.tv_setlightValue)
    TextView mTvSetlightValue;
    @Bind(R.id.tv_light)
    TextView mTvLight;
    @Bind(R.id.tv_setWuValue)
    TextView mTvSetWuValue;
    @Bind(R.id.tv_setWu)
    TextView mTvSetWu;
    @Bind(R.id.view_lunbo)
    View mViewLunbo;
    @Bind(R.id.view_danse)
    View mViewDanse;
    @Bind(R.id.ll_setTiming)
    RelativeLayout mLlSetTiming;
    @Bind(R.id.textView7)
    TextView mTextView7;
    @Bind(R.id.rl_setOpenTiming)
    RelativeLayout mRlSetOpenTiming;
    @Bind(R.id.rl_openDeail)
    RelativeLayout mRlOpenDeail;
    @Bind(R.id.rl_seletorMode)
    RelativeLayout mRlSeletorMode;
    @Bind(R.id.tv_wuhuaSelect)
    TextView mTvWuhuaSelect;
    @Bind(R.id.tv_closeTime)
    TextView mTvCloseTime;
    @Bind(R.id.iv_open)
    ImageView mIvOpen;
    @Bind(R.id.imageView3)
    ImageView mImageView3;
    /**
     * Holds the open-time sheet built by showOpenView so showCloseView can dismiss it. It stays
     * null until the first showOpenView call.
     */
    private BottomSheet mBottomSheet;
    private boolean isOpen = true;

    @Inject
    IAromatherapyMachinePresenter mPresenter;


    /**
     * Injection runs at construction, before any lifecycle callback, so mPresenter is already set
     * when providePresenter is asked for it.
     */
    public AromatherapyMachineActivity() {
        DaggerAromatherapyMachineComponent.builder().aromatherapyMachineModule(AromatherapyMachineModule.getInstant(this)).build().inject(this);
    }

    /**
     * Supplies the Dagger-injected presenter to the base activity. It returns null only if
     * injection has not run.
     */
    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because every binding is a required
        // lookup in the inflated layout and would fail without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_aromatherapy_machine);
        ButterKnife.bind(this);
        setImmersiveStatusBar(false, getResources().getColor(R.color.clife_titile_bg));
    }

    /**
     * Single-colour mode: shows the colour label, the colour selector and the progress row, and
     * gives the single tab and its underline the text_danse colour while the rotating tab gets
     * text_lunbo.
     */
    @Override
    public void swichModeSingelColor() {
        mTvColor.setVisibility(View.VISIBLE);
        mLlSeletorColor.setVisibility(View.VISIBLE);
        mLlSetProgressBar.setVisibility(View.VISIBLE);
        mTvSingeColor.setTextColor(getResources().getColor(R.color.text_danse));
        mViewDanse.setBackgroundColor(getResources().getColor(R.color.text_danse));
        mTvLunboColor.setTextColor(getResources().getColor(R.color.text_lunbo));
        mViewLunbo.setBackgroundColor(getResources().getColor(R.color.text_lunbo));
    }


    /**
     * Mirror of the single-colour switch: hides the three colour rows and swaps the two tab
     * colours, so the rotating tab now carries text_danse.
     */
    @Override
    public void swichModeLunbo() {
        mTvColor.setVisibility(View.GONE);
        mLlSeletorColor.setVisibility(View.GONE);
        mLlSetProgressBar.setVisibility(View.GONE);
        mTvSingeColor.setTextColor(getResources().getColor(R.color.text_lunbo));
        mViewDanse.setBackgroundColor(getResources().getColor(R.color.text_lunbo));
        mTvLunboColor.setTextColor(getResources().getColor(R.color.text_danse));
        mViewLunbo.setBackgroundColor(getResources().getColor(R.color.text_danse));
    }

    /**
     * Builds a fresh sheet preset to "10:00" with a height of one third of the screen, for example
     * 640 on a 1920-pixel screen. It replaces any earlier reference in mBottomSheet, and its
     * callback only dismisses the sheet.
     */
    @Override
    public void showOpenView() {
        mBottomSheet = new BottomSheet.ButtomSettingOpenDialog(this, "10:00").setOnViewOnClickListener((sheet, time) -> {
            sheet.dismiss();

        }).
                build(-1, DisplayHelper.getScreenHeight() / 3);
        mBottomSheet.show();
    }

    /**
     * The null check covers a call before any sheet has been built. Only the most recently built
     * sheet is dismissed.
     */
    @Override
    public void showCloseView() {
        if (mBottomSheet != null) {
            mBottomSheet.dismiss();
        }
    }


    /**
     * One handler for every id wired by the binder. Ids not matched by a case are ignored.
     */
    @OnClick({R.id.ll_setTiming, R.id.tv_singeColor, R.id.tv_lunboColor, R.id.iv_setting, R.id.iv_back, R.id.rl_setOpenTiming, R.id.rl_seletorMode, R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_singeColor:
                swichModeSingelColor();
                break;
            case R.id.tv_lunboColor:
                swichModeLunbo();
                break;
            case R.id.iv_setting:
                // Opens the device-details screen by its ARouter route path, with no extras.
                ARouter.getInstance().build("/module_hetrecycler/activity/clife_device_details").navigation();
                break;
            case R.id.ll_setTiming:
                onConstellationPicker(mLlSetTiming);
                break;
            // Reveals the detail row and hides the row that was tapped. Nothing in this class
            // reverses the swap.
            case R.id.rl_setOpenTiming:
                mRlOpenDeail.setVisibility(View.VISIBLE);
                mRlSetOpenTiming.setVisibility(View.GONE);
                break;
            case R.id.iv_open:
                LogUtils.d(TAG, "onClick: ");
                showOpenView();
                break;
            case R.id.rl_seletorMode:
                seletorMode();
                break;

        }
    }

    /**
     * Shows a non-wrapping wheel of six close-timer labels, from index 0 "关闭" to index 5 "120分钟".
     * The picked label is written straight into mTvCloseTime.
     */
    public void onConstellationPicker(View v) {
        OptionPicker picker = new OptionPicker(AromatherapyMachineActivity.this, new String[]{
                "关闭",
                "5分钟",
                "10分钟",
                "30分钟", "60分钟", "120分钟"
        });

        // Disabling cycling stops the wheel from wrapping from the last option back to the first.
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(getResources().getColor(R.color.bg_pop));
        picker.setTopHeight(50);
        picker.setCancelTextColor(getResources().getColor(R.color.text_gray));
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextSize(15);

        picker.setTextColor(getResources().getColor(R.color.white), getResources().getColor(R.color.text_gray));
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.white));//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio(1.0f / 8.0f);//线比率
        picker.setDividerConfig(config);
        picker.setBackgroundColor(getResources().getColor(R.color.bg_pop));
        // Index 4 preselects "60分钟" each time the picker opens, whatever mTvCloseTime currently
        // shows.
        picker.setSelectedIndex(4);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Picking index 2, for example, sets the text to "10分钟". The empty-string
                // concatenation turns the label into a String before setText.
                mTvCloseTime.setText("" + item);
            }
        });
        picker.show();
    }


    /**
     * Opens a one-third-height list sheet with four mist options. Choosing one dismisses the sheet
     * and shows that item's tag in mTvWuhuaSelect.
     */
    private void seletorMode() {
        new BottomSheet.BottomListSheetBuilder(this)
                .addItem("大雾")
                .addItem("小雾")
                .addItem("睡眠")
                .addItem("关闭")
                .setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(BottomSheet bottomSheet, View itemView, int position, String tag) {
                        bottomSheet.dismiss();
                        mTvWuhuaSelect.setText("" + tag);
                    }
                })
                .build(-1, DisplayHelper.getScreenHeight() / 3).show();
    }
}
