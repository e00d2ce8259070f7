/*
 * Lets the user create or edit a timed reminder by choosing a time, week days and display devices,
 * plus an optional scene, music, memo, health tip and weather and temperature switches, and then
 * hands everything to the presenter to save. onCreate binds the views and reads the "type" and
 * "bean" extras. initView fills the form from the bean when type is "1" and then registers the
 * change listeners. Toggle and picker callbacks keep the string and boolean fields in step with
 * the widgets, and child screens started with request codes return their values through
 * onActivityResult. A confirm click validates those fields and calls saveMorningCall, and saveSuc
 * returns RESULT_OK and closes the screen.
 */
package com.midelia.zhwy.modules.morningcall;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.morningcall.contract.IAddMorningCallContract;
import com.midelia.zhwy.modules.morningcall.dagger.AddMorningCallModule;
import com.midelia.zhwy.modules.morningcall.dagger.DaggerAddMorningCallComponent;
import com.midelia.zhwy.modules.morningcall.presenter.IAddMorningCallPresenter;

import java.util.Calendar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also acts as the checked-change listener for every day and device toggle; all of these events
 * are handled in onCheckedChanged.
 */
public class AddMorningCallActivity extends ToolbarActivity implements IAddMorningCallContract, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "AddMorningCallActivity";

    /**
     * Filled by the Dagger component in the instance initializer below; onClick uses it to save
     * the form.
     */
    @Inject
    IAddMorningCallPresenter mPresenter;

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_imageview)
    ImageView mToolbarImageview;
    @Bind(R.id.tb_one)
    ToggleButton mTbOne;
    @Bind(R.id.tb_two)
    ToggleButton mTbTwo;
    @Bind(R.id.tb_three)
    ToggleButton mTbThree;
    @Bind(R.id.tb_four)
    ToggleButton mTbFour;
    @Bind(R.id.tb_five)
    ToggleButton mTbFive;
    @Bind(R.id.tb_six)
    ToggleButton mTbSix;
    @Bind(R.id.tb_seven)
    ToggleButton mTbSeven;
    @Bind(R.id.tv_showDevce)
    TextView mTvShowDevce;
    @Bind(R.id.tv_muitChoce)
    TextView mTvMuitChoce;
    @Bind(R.id.tb_phone)
    ToggleButton mTbPhone;
    @Bind(R.id.tb_tv)
    ToggleButton mTbTv;
    @Bind(R.id.tv_homeControl)
    TextView mTvHomeControl;
    @Bind(R.id.iv_rightarrow)
    ImageView mIvRightarrow;
    @Bind(R.id.tv_bgMusic)
    TextView mTvBgMusic;
    @Bind(R.id.iv_rightarrow1)
    ImageView mIvRightarrow1;
    @Bind(R.id.tv_expand)
    TextView mTvExpand;
    @Bind(R.id.tv_momoe)
    TextView mTvMomoe;
    @Bind(R.id.iv_rightarrow2)
    ImageView mIvRightarrow2;
    @Bind(R.id.tv_healthtip)
    TextView mTvHealthtip;
    @Bind(R.id.iv_rightarrow3)
    ImageView mIvRightarrow3;
    @Bind(R.id.tv_Weatherforecast)
    TextView mTvWeatherforecast;
    @Bind(R.id.iv_Weatherforecast)
    ImageView mIvWeatherforecast;
    @Bind(R.id.tv_RoomTemperature)
    TextView mTvRoomTemperature;
    @Bind(R.id.iv_RoomTemperature)
    ImageView mIvRoomTemperature;
    @Bind(R.id.ll_showExpand)
    LinearLayout mLlShowExpand;
    @Bind(R.id.timePicker)
    TimePicker mTimePicker;
    @Bind(R.id.et_theme)
    EditText mEtTheme;
    @Bind(R.id.rl_homeControl)
    RelativeLayout mRlHomeControl;
    @Bind(R.id.tv_musics_name)
    TextView mTvMusicsName;
    @Bind(R.id.rl_bgMusic)
    RelativeLayout mRlBgMusic;
    @Bind(R.id.tv_mome_content)
    TextView mTvMomeContent;
    @Bind(R.id.ll_mome)
    RelativeLayout mLlMome;
    @Bind(R.id.tv_healthtip_content)
    TextView mTvHealthtipContent;
    @Bind(R.id.ll_healthtip)
    RelativeLayout mLlHealthtip;
    @Bind(R.id.ll_Weatherforecast)
    RelativeLayout mLlWeatherforecast;
    @Bind(R.id.ll_RoomTemperature)
    RelativeLayout mLlRoomTemperature;
    @Bind(R.id.tv_homeControl_name)
    TextView mTvHomeControlName;

    /**
     * On/off state of the weather and room temperature switches. Each is sent as "1" when on and
     * "2" when off, and is mirrored by the open or close image.
     */
    private boolean swichWeatherforecast = false;
    private boolean swichRoomTemperature = false;

    /**
     * Both display devices count as selected until setTvShowDevce or a toggle event changes them;
     * getShowDev turns the pair into "1", "2" or "3".
     */
    private boolean tvShow = true;
    private boolean phoneShow = true;
    /**
     * Replaced in onCreate by the "type" extra. "1" means edit the record from the "bean" extra,
     * and any other value means create.
     */
    private String Type = "1";
    private MorningCallVo mVo = null;

    /**
     * Comma-joined week-day codes, built at save time from the seven fragments below.
     */
    private String dayStr = "";//星期参数
    /**
     * Each fragment is either empty or a code plus a comma, e.g. "3," while tb_three is checked;
     * tb_seven uses "0,".
     */
    private String oneDay = "";
    private String twoDay = "";
    private String threeDay = "";
    private String fourDay = "";
    private String fiveDay = "";
    private String sixDay = "";
    private String sevenDay = "";
    /**
     * The chosen time as "HH:mm". It stays empty until the picker changes, a saved record supplies
     * one, or getCurrentTime fills it at save time.
     */
    private String time = "";
    /**
     * Only edit mode sets this from the bean. For a new record it stays empty and is passed as is
     * to saveMorningCall.
     */
    private String id = "";
    /**
     * Values returned by the child picker screens, or loaded from the bean when editing. These
     * fields are what gets saved; the text views only display them.
     */
    private String ScenesName = "";
    private String ScenesId = "";
    private String music = "";
    private String musicUrl = "";
    private String textMome = "";
    private String VoiceMome = "";
    private String HearthTipsTxt = "";

    /**
     * Request codes that onActivityResult uses to tell which child screen is returning.
     */
    private static final int KEY_SetBgMusic = 1001; //音乐提醒
    private static final int KEY_SetSchedulememo = 1002; //活动日程
    private static final int KEY_SetHearthTips = 1003;  //健康提醒
    private static final int KEY_SetScenes = 1004;      //场景控制

    {
        // Runs at construction, ahead of every lifecycle callback, so mPresenter is injected
        // before providePresenter or onClick can read it.
        DaggerAddMorningCallComponent.builder()
                .addMorningCallModule(AddMorningCallModule.getInstant(this))
                .build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initView, which reads and writes them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without an intent the form is left unfilled and initView never runs, so no toggle or
        // picker listeners get attached.
        if (intent == null) {
            return;
        }
        // A missing "type" extra leaves Type null, which initView treats the same as create mode.
        Type = intent.getStringExtra("type");
        mVo = (MorningCallVo) intent.getSerializableExtra("bean");

        initView();
    }

    private void initView() {

        // Edit mode fills the form from mVo before any listeners are attached. That is why the day
        // and device helpers assign their fields directly instead of relying on onCheckedChanged.
        if ("1".equals(Type)) {
            if (mVo == null) {
                LogUtils.d(TAG, "initView: mVo==null");
                // Returning here also skips the listener setup below.
                return;
            }
            // The record's title is used both as the screen title and as the editable theme text.
            setTitle(mVo.getTitle());
            setTime(mVo.getTiming());
            setWeekTime(mVo.getWeekTime());
            mEtTheme.setText(mVo.getTitle());
            setTvShowDevce(mVo.getTerminalType());
            // The scene name lookup runs in the background and only updates the label when the
            // response arrives.
            setHomeConcol(mVo.getSceneId(), mVo.getFamilyId());

            // Null or empty bean values become "", so on this path the saved fields never hold
            // null.
            music = TextUtils.isEmpty(mVo.getMusicName()) ? "" : mVo.getMusicName();
            musicUrl = TextUtils.isEmpty(mVo.getMusicUrl()) ? "" : mVo.getMusicUrl();
            ScenesId = TextUtils.isEmpty(mVo.getSceneId()) ? "" : mVo.getSceneId();
            HearthTipsTxt = TextUtils.isEmpty(mVo.getHealthTip()) ? "" : mVo.getHealthTip();
            textMome = TextUtils.isEmpty(mVo.getMemo()) ? "" : mVo.getMemo();
            VoiceMome = TextUtils.isEmpty(mVo.getVoiceIdList()) ? "" : mVo.getVoiceIdList();

            mTvMusicsName.setText(TextUtils.isEmpty(mVo.getMusicName()) ? "" : mVo.getMusicName());
            mTvMomeContent.setText(TextUtils.isEmpty(mVo.getMemo()) ? "" : mVo.getMemo());
            mTvHealthtipContent.setText(TextUtils.isEmpty(mVo.getHealthTip()) ? "" : mVo.getHealthTip());

            // Any weather value other than "1" is shown as off; the temperature switch below
            // follows the same rule.
            if ("1".equals(mVo.getWeather())) {
                mIvWeatherforecast.setImageResource(R.drawable.btn_open);
                swichWeatherforecast = true;
            } else {
                swichWeatherforecast = false;
                mIvWeatherforecast.setImageResource(R.drawable.btn_close);

            }
            if ("1".equals(mVo.getTemperatureInfo())) {
                swichRoomTemperature = true;
                mIvRoomTemperature.setImageResource(R.drawable.btn_open);

            } else {
                swichRoomTemperature = false;
                mIvRoomTemperature.setImageResource(R.drawable.btn_close);

            }
            id = mVo.getId();
        } else {
            // Create mode leaves every field at its default and shows a fixed title for adding.
            setTitle("添加 Morning Call");
        }
        // Both modes use the same confirm image in the toolbar, and tapping it triggers the save
        // in onClick.
        mToolbarImageview.setImageResource(R.drawable.btn_confirm_moringcall);

        // Listeners are attached after the form is filled, so the setChecked calls made above do
        // not reach onCheckedChanged.
        mTbOne.setOnCheckedChangeListener(this);
        mTbTwo.setOnCheckedChangeListener(this);
        mTbThree.setOnCheckedChangeListener(this);
        mTbFour.setOnCheckedChangeListener(this);
        mTbFive.setOnCheckedChangeListener(this);
        mTbSix.setOnCheckedChangeListener(this);
        mTbSeven.setOnCheckedChangeListener(this);
        mTbTv.setOnCheckedChangeListener(this);
        mTbPhone.setOnCheckedChangeListener(this);

        // 24-hour mode keeps the picker's hour in the same 0 to 23 range that the time string
        // uses.
        mTimePicker.setIs24HourView(true);
        // Pads each part to two digits, e.g. hour 7 and minute 5 become "07:05", while 14:30 stays
        // "14:30".
        mTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) ->
                        time = (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + (minute < 10 ? "0" + minute : "" + minute)
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, or with any result other than RESULT_OK, leaves every value
        // unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case KEY_SetBgMusic://音乐提醒

                    // Both fields take the returned extras even when they are missing, but the
                    // label only changes when the name and the URL are both present.
                    music = data.getStringExtra("MusicName");
                    musicUrl = data.getStringExtra("MusicUrl");
                    if (music != null && musicUrl != null) {
                        mTvMusicsName.setText("" + music);
                    }

                    break;
                case KEY_SetSchedulememo://日程提醒

                    // Missing memo extras become "", so the label and the saved values are cleared
                    // rather than left stale.
                    textMome = data.getStringExtra("TextMome");
                    VoiceMome = data.getStringExtra("VoiceMome");
                    if (textMome == null) {
                        textMome = "";
                    }
                    if (VoiceMome == null) {
                        VoiceMome = "";
                    }
                    mTvMomeContent.setText("" + textMome);

                    break;
                case KEY_SetScenes://场景提醒

                    // As with music, the fields are overwritten first, and the label only changes
                    // when both the name and the id came back.
                    ScenesName = data.getStringExtra("ScenesName");
                    ScenesId = data.getStringExtra("ScenesId");
                    if (ScenesName != null && ScenesId != null) {
                        mTvHomeControlName.setText("" + ScenesName);
                    }

                    break;
                case KEY_SetHearthTips://健康提醒
                    // The health tip screen returns its text under the same "TextMome" key as the
                    // memo screen.
                    HearthTipsTxt = data.getStringExtra("TextMome");
                    if (HearthTipsTxt == null) {
                        HearthTipsTxt = "";
                    }
                    mTvHealthtipContent.setText("" + HearthTipsTxt);

                    break;
                default:
                    break;
            }

        }

    }

    @OnClick({R.id.iv_Weatherforecast, R.id.iv_RoomTemperature,
            R.id.rl_homeControl, R.id.rl_bgMusic, R.id.ll_mome,
            R.id.ll_healthtip, R.id.toolbar_imageview})
    public void onClick(View view) {
        Intent intent = null;
        String contet;
        switch (view.getId()) {

            // Each switch image flips its boolean and swaps between the open and close drawables;
            // the value is only read at save time.
            case R.id.iv_Weatherforecast:
                if (swichWeatherforecast) {
                    swichWeatherforecast = false;
                    mIvWeatherforecast.setImageResource(R.drawable.btn_close);
                } else {
                    swichWeatherforecast = true;
                    mIvWeatherforecast.setImageResource(R.drawable.btn_open);
                }
                break;
            case R.id.iv_RoomTemperature:
                if (swichRoomTemperature) {
                    swichRoomTemperature = false;
                    mIvRoomTemperature.setImageResource(R.drawable.btn_close);
                } else {
                    swichRoomTemperature = true;
                    mIvRoomTemperature.setImageResource(R.drawable.btn_open);

                }
                break;
            case R.id.rl_homeControl:
                // The label's current text is passed to the picker when it is not empty, under a
                // key specific to each picker.
                contet = mTvHomeControlName.getText().toString();
                intent = new Intent(this, ScenesListActivity.class);
                if (!TextUtils.isEmpty(contet)) {
                    intent.putExtra("ScenesKey", contet);
                }
                startActivityForResult(intent, KEY_SetScenes);
                break;
            case R.id.rl_bgMusic:
                contet = mTvMusicsName.getText().toString();
                intent = new Intent(this, BgMusicListActivity.class);
                if (!TextUtils.isEmpty(contet)) {
                    intent.putExtra("MusicNameKey", contet);
                }
                startActivityForResult(intent, KEY_SetBgMusic);
                break;
            case R.id.ll_mome:
                contet = mTvMomeContent.getText().toString();
                intent = new Intent(this, MorningCallMomeActivity.class);
                // The memo and health tip rows open the same screen. The "type" extra (1 for memo,
                // 2 for health tip) tells it which one, and the result comes back under a
                // different request code for each.
                intent.putExtra("type", 1);
                if (!TextUtils.isEmpty(contet)) {
                    intent.putExtra("MomeKey", contet);
                }
                startActivityForResult(intent, KEY_SetSchedulememo);
                break;
            case R.id.ll_healthtip:
                contet = mTvHealthtipContent.getText().toString();
                intent = new Intent(this, MorningCallMomeActivity.class);
                intent.putExtra("type", 2);
                if (!TextUtils.isEmpty(contet)) {
                    intent.putExtra("HearthTipsKey", contet);
                }
                startActivityForResult(intent, KEY_SetHearthTips);
                break;
            case R.id.toolbar_imageview:

                // When no time is set, this logging line calls getCurrentTime, which also stores
                // the value in time, so the save below sends that same value.
                LogUtils.d(TAG, "onClick: 时间 " + (TextUtils.isEmpty(time) ? getCurrentTime() : time));
                // Concatenates the fragments in toggle order, e.g. tb_one and tb_seven checked
                // give "1,0,", with a trailing comma.
                dayStr = oneDay + twoDay + threeDay + fourDay + fiveDay + sixDay + sevenDay;
                // A save needs at least one day; returning here keeps the screen open with the
                // entered values.
                if (TextUtils.isEmpty(dayStr)) {
                    ToastUtil.show("请选择提醒日期！");
                    return;
                }
                // With both device toggles off, getShowDev would return "3"; this check stops the
                // save before that.
                if (!phoneShow && !tvShow) {
                    ToastUtil.show("请选择一个显示设备！");
                    return;
                }
                LogUtils.d(TAG, "onClick: id" + id);
                LogUtils.d(TAG, "onClick: 日期" + dayStr);
                LogUtils.d(TAG, "onClick: 主题" + mEtTheme.getText().toString());
                LogUtils.d(TAG, "onClick: 显示设备tv" + tvShow + "phone" + phoneShow);
                LogUtils.d(TAG, "onClick: 家居控制" + ScenesName + ScenesId);
                LogUtils.d(TAG, "onClick: 背景音乐" + music + musicUrl);
                LogUtils.d(TAG, "onClick: 日程备忘" + textMome + VoiceMome);
                LogUtils.d(TAG, "onClick: 健康提醒" + HearthTipsTxt);
                LogUtils.d(TAG, "onClick: 天气预报" + swichWeatherforecast);
                LogUtils.d(TAG, "onClick: 室内温度" + swichRoomTemperature);

                // The weather and temperature switches map to "1" when on and "2" when off, and
                // the four empty strings and the fixed "1" are passed unchanged in every save.
                mPresenter.saveMorningCall(id, mEtTheme.getText().toString(), TextUtils.isEmpty(time) ? getCurrentTime() : time, dayStr, getShowDev(),
                        music, musicUrl, ScenesId, "", "", "", "", HearthTipsTxt, textMome,
                        swichWeatherforecast ? "1" : "2", swichRoomTemperature ? "1" : "2", "1", VoiceMome);
                break;
        }
    }

    @Override
    public String getCurrentTime() {
        // Reads the device's current hour and minute and formats them like the picker listener
        // does, e.g. 9:05 gives "09:05". As a side effect it also stores the result in time.
        final Calendar c = Calendar.getInstance();
        final int mHour = c.get(Calendar.HOUR_OF_DAY);
        final int mMinute = c.get(Calendar.MINUTE);
        time = (mHour < 10 ? "0" + mHour : "" + mHour) + ":" + (mMinute < 10 ? "0" + mMinute : "" + mMinute);
        return time;
    }

    @Override
    public void saveSuc() {
        ToastUtil.show("保存成功！");
        // RESULT_OK with an empty intent tells the screen that started this one that a save
        // happened before this one closes.
        setResult(Activity.RESULT_OK, new Intent());
        finish();

    }

    //显示设备选择
    private String getShowDev() {
        // Phone only gives "2", TV only gives "1", and any other combination gives "3"; onClick
        // rules out both being off before calling this.
        if (phoneShow && !tvShow) {
            return "2";
        }
        if (!phoneShow && tvShow) {
            return "1";
        }
        //全选
        return "3";

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Day toggles set or clear their fragment, while the device toggles set the flags that
        // onClick and getShowDev check.
        switch (buttonView.getId()) {
            case R.id.tb_one:
                oneDay = isChecked ? "1," : "";
                break;

            case R.id.tb_two:
                twoDay = isChecked ? "2," : "";
                break;

            case R.id.tb_three:
                threeDay = isChecked ? "3," : "";
                break;

            case R.id.tb_four:
                fourDay = isChecked ? "4," : "";
                break;

            case R.id.tb_five:
                fiveDay = isChecked ? "5," : "";
                break;

            case R.id.tb_six:
                sixDay = isChecked ? "6," : "";
                break;

            case R.id.tb_seven:
                // tb_seven maps to code "0", matching setWeekTime, which reads "0" back into this
                // toggle.
                sevenDay = isChecked ? "0," : "";
                break;

            case R.id.tb_tv:
                tvShow = isChecked;
                break;

            case R.id.tb_phone:
                phoneShow = isChecked;
                break;

            default:
                break;
        }
    }

    /**
     * 设置星期选择
     *
     * @param weekTime 星期:1，2，3，4，5，6,0
     */
    private void setWeekTime(String weekTime) {
        // Matches by substring, so "1,3,0" checks tb_one, tb_three and tb_seven. Fragments are set
        // directly because the listeners are not attached yet, and an unchecked day keeps its
        // default empty fragment.
        if (weekTime.contains("1")) {
            oneDay = "1,";
            mTbOne.setChecked(true);
        } else {
            mTbOne.setChecked(false);
        }

        if (weekTime.contains("2")) {
            twoDay = "2,";
            mTbTwo.setChecked(true);
        } else {
            mTbTwo.setChecked(false);
        }
        if (weekTime.contains("3")) {
            threeDay = "3,";
            mTbThree.setChecked(true);
        } else {
            mTbThree.setChecked(false);
        }
        if (weekTime.contains("4")) {
            fourDay = "4,";
            mTbFour.setChecked(true);
        } else {
            mTbFour.setChecked(false);
        }
        if (weekTime.contains("5")) {
            fiveDay = "5,";
            mTbFive.setChecked(true);
        } else {
            mTbFive.setChecked(false);
        }
        if (weekTime.contains("6")) {
            sixDay = "6,";
            mTbSix.setChecked(true);
        } else {
            mTbSix.setChecked(false);
        }
        if (weekTime.contains("0")) {
            sevenDay = "0,";
            mTbSeven.setChecked(true);
        } else {
            mTbSeven.setChecked(false);
        }
    }

    //设置scenes 显示名称
    private void setHomeConcol(final String status, String familyId) {
        // Loads the family's scenes on an IO thread and handles the reply on the main thread,
        // where the label can be changed. Errors are only logged, and the subscription is
        // registered through addSubscription.
        addSubscription(SelrorelFactory.getsTvboxApiSingleton().loadScenes4Family(familyId, "true", "false").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scenes -> {
                    if (scenes.isSuccess()) {
                        // Nothing changes when the call fails, the list is empty or no scene id
                        // was saved. Otherwise the label shows the name of the scene whose id
                        // matches, compared as text; ScenesName itself is not set here.
                        if (scenes.getDataList().size() > 0 && !TextUtils.isEmpty(status)) {
                            for (int i = 0; i < scenes.getDataList().size(); i++) {
                                if (status.equals("" + scenes.getDataList().get(i).getId())) {
                                    mTvHomeControlName.setText("" + scenes.getDataList().get(i).getName());
                                }
                            }
                        }
                    }
                }, LogUtils::e));
    }

    private void setTvShowDevce(String status) {
        LogUtils.e(TAG, " setTvShowDevce  staus=" + status);
        // Status "1" is TV only, "2" is phone only and "3" is both; any other value keeps the
        // current flags and toggles.
        if ("1".equals(status)) {
            tvShow = true;
            phoneShow = false;
            mTbTv.setChecked(true);
            mTbPhone.setChecked(false);
        }
        if ("2".equals(status)) {
            tvShow = false;
            phoneShow = true;
            mTbTv.setChecked(false);
            mTbPhone.setChecked(true);
        }
        if ("3".equals(status)) {
            tvShow = true;
            phoneShow = true;
            mTbTv.setChecked(true);
            mTbPhone.setChecked(true);
        }
    }

    private void setTime(String status) {
        // The raw string is stored first, so it is saved unchanged even if the parsing below
        // fails.
        time = status;
        try {
            // Splits at the first colon, e.g. "07:30" gives hour 7 and minute 30. A missing colon
            // or a non-numeric part throws and is only logged, which leaves the picker at its
            // previous time.
            int hour = Integer.valueOf(status.substring(0, status.indexOf(":")));
            int minute = Integer.valueOf(status.substring(status.indexOf(":") + 1, status.length()));

            // setHour and setMinute exist from API 23; older releases use the setCurrentHour and
            // setCurrentMinute forms.
            if (Build.VERSION.SDK_INT > 22) {
                mTimePicker.setHour(hour);
                mTimePicker.setMinute(minute);
            } else {
                mTimePicker.setCurrentHour(new Integer(hour));
                mTimePicker.setCurrentMinute(new Integer(minute));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    protected int provideContentViewId() {
        // Supplies the layout for this screen. It must contain every id bound above, since each
        // binding is required.
        return R.layout.activity_addmorningcall;
    }

    @Override
    public boolean canBack() {
        return true;
    }

}
