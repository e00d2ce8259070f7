/*
 * Shows a popup list of recognized speech, opened by open with a wake-up result unless the
 * wake-word details screen is already in front. The presenter from providePresenter is started in
 * onCreate. The list changes through setWakeupContentData, the notify methods and
 * scrollToPosition. The adapter and layout manager exist only after the first setWakeupContentData
 * call, so the other list methods need that call first. Below API 23 speech synthesis is set up at
 * once; from 23 on, the helper's initPermission is called instead.
 */
package com.midelia.zhwy.modules.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.recognizer.domain.WakeUpResult;
import com.midelia.speech.speak.SpeechSynthesizerHelper;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.AnimatorUtils;
import com.midelia.zhwy.common.util.AppUtils;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.speech.adapter.SpeechAutoShowAdapter;
import com.midelia.zhwy.modules.speech.contract.SpeechAutoShowContract;
import com.midelia.zhwy.modules.speech.domain.SpeechShowData;
import com.midelia.zhwy.modules.speech.presenter.SpeechAutoShowActivityPresenter;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SpeechAutoShowActivity extends BaseActivity implements SpeechAutoShowContract.View {

    /**
     * Intent extra key for the serialized WakeUpResult. setWakeupContentData reads it back to fill
     * an empty first list.
     */
    public static final String KEY_DATA = "key_data";
    private SpeechAutoShowAdapter adapter;
    private SpeechAutoShowContract.Presenter presenter;
    private ImageView ivIcon;
    private RecyclerView rvList;
    private LinearLayoutManager linearLayoutManager;

    public static void open(Context context, WakeUpResult result) {
        // The popup is suppressed only when the details screen is both the current activity and in
        // the foreground.
        if (ApplicationUtils.getInstance().getCurrentActivity() instanceof SpeechDetailsActivity
                && AppUtils.isForeground(context, SpeechDetailsActivity.class)) {
            return;//唤醒词详情界面在前台时不弹出
        }
        Intent intent = new Intent(context, SpeechAutoShowActivity.class);
        // NEW_TASK lets open start the activity from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_DATA, result);
        context.startActivity(intent);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // Keeps a typed presenter reference for onCreate and for the permission and new-intent
        // callbacks, besides returning it.
        this.presenter = new SpeechAutoShowActivityPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.appOverlayStatusBar(this, true, true);
        setContentView(R.layout.modules_speech_activity_speech_auto_show);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        rvList = (RecyclerView) findViewById(R.id.rv_list);

        ((View) rvList.getParent()).setOnClickListener(view -> SpeechAutoShowActivity.this.finish());
        AnimatorUtils.loopRolyPolyAnimator(ivIcon);
        // init runs after rvList is found, because setWakeupContentData writes to rvList.
        presenter.init();
        // Runtime permissions exist only from API 23, so below that level initSpeechSynthesizer
        // runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            SpeechSynthesizerHelper.getInstance().initPermission(this);
        } else {
            initSpeechSynthesizer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the presenter after the base class has handled them.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent still returns the intent that first opened the activity, because setIntent is
        // not called here.
        presenter.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void setWakeupContentData(List<SpeechShowData> data) {
        // The first call builds the adapter and a vertical layout manager. Later calls append to
        // the existing adapter and redraw the whole list.
        if (adapter == null) {//第一次进入界面
            // When the first batch is empty but not null, and the launch intent carries a
            // WakeUpResult, the wake-up word becomes the only row, so the popup does not open
            // blank. data.add changes the caller's list in place, so that list must be modifiable.
            if (data != null && data.size() == 0 && getIntent().getSerializableExtra(KEY_DATA) instanceof WakeUpResult) {//此界面被自动弹出，且列表无数据
                WakeUpResult wakeUpResult = (WakeUpResult) getIntent().getSerializableExtra(KEY_DATA);
                data.add(SpeechShowData.bulid().setSpeechText(wakeUpResult.getWord()));
            }
            adapter = new SpeechAutoShowAdapter((data));
            linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false) ;
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(adapter);
        } else {
            adapter.addListData(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Needs the layout manager created by the first setWakeupContentData call.
        linearLayoutManager.scrollToPosition(position);
    }

    @Override
    public void initSpeechSynthesizer() {
        // Both the subscription and the callback run on the io scheduler, so releasing and
        // initializing the shared synthesizer happen off the main thread, with this activity as
        // the context.
        Observable.just(this)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Action1<SpeechAutoShowActivity>() {
            @Override
            public void call(SpeechAutoShowActivity activity) {
                LogUtils.e("SpeechAutoShowActivity", "subscribe call");
                // Releasing first lets this screen re-initialize the shared helper with itself as
                // the context, even after another screen has initialized it.
                SpeechSynthesizerHelper.getInstance().release();
                SpeechSynthesizerHelper.getInstance().init(activity, null);
            }
        });
    }
}
