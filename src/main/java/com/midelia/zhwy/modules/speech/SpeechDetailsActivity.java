/*
 * Shows the wake-word details screen: a list of speech entries, a wake-up toggle, and a title-bar
 * action that asks before removing data. The presenter is created in providePresenter and started
 * by init in onCreate. It receives toggle clicks, removal confirmations, permission results and
 * new intents. The list changes through setWakeupContentData, the notify methods,
 * clearWakeupContentData and scrollToPosition; setWakeupBtn sets the toggle. The adapter and
 * layout manager come from the first setWakeupContentData call, so the other list methods need it
 * first.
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
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.base.widget.CustomDialog;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.speak.SpeechSynthesizerHelper;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.speech.adapter.SpeechDetailsAdapter;
import com.midelia.zhwy.modules.speech.contract.SpeechDetailsContract;
import com.midelia.zhwy.modules.speech.domain.SpeechShowData;
import com.midelia.zhwy.modules.speech.presenter.SpeechDetailsActivityPresenter;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 唤醒词界面
 */

public class SpeechDetailsActivity extends BaseActivity implements SpeechDetailsContract.View, View.OnClickListener {

    private SpeechDetailsAdapter adapter;
    private SpeechDetailsContract.Presenter presenter;
    private BackTitleBar backTitleBar;
    private RecyclerView rvList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created on the first removal request and reused for every later one.
     */
    private CustomDialog removeDialog;
    private TextView tvWakeup;

    public static void open(Context context) {
        // Unlike SpeechAutoShowActivity.open, no NEW_TASK flag is set here.
        context.startActivity(new Intent(context, SpeechDetailsActivity.class));
    }

    @Override
    protected SpeechDetailsContract.Presenter providePresenter() {
        this.presenter = new SpeechDetailsActivityPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.appOverlayStatusBar(this, true, true);
        setContentView(R.layout.modules_speech_activity_speech_details);
        backTitleBar = (BackTitleBar) findViewById(R.id.back_title_bar);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvWakeup = (TextView) findViewById(R.id.tv_wakeup);
        tvWakeup.setOnClickListener(this);
        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
            @Override
            public void onActionTextClick(BackTitleBar v, TextView tv) {
                super.onActionTextClick(v, tv);
                // The title bar's action text opens the removal confirmation; the super call keeps
                // the listener's default handling as well.
                showRemoveDialog();
            }
        });
        presenter.init();
        // The toggle is hidden after presenter.init has run. setWakeupBtn changes only its text
        // and top icon, never its visibility.
        tvWakeup.setVisibility(View.GONE);
        // Same split as the popup: below API 23 there are no runtime permissions, so synthesis is
        // set up immediately.
        if (Build.VERSION.SDK_INT >= 23) {
            SpeechSynthesizerHelper.getInstance().initPermission(this);
        } else {
            initSpeechSynthesizer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        presenter.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void setWakeupBtn(boolean isOpen) {
        // true selects the open label and icon, false selects the close pair. The drawable goes in
        // the top slot, above the text.
        if (isOpen) {
            tvWakeup.setText(R.string.activity_speech_show_action_open);
            tvWakeup.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.modules_speech_open, 0, 0);
        } else {
            tvWakeup.setText(R.string.activity_speech_show_action_close);
            tvWakeup.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.modules_speech_close, 0, 0);
        }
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
        // The first call builds the adapter and vertical layout manager; later calls append and
        // redraw every row. Unlike the popup, an empty first batch stays empty here.
        if (adapter == null) {//第一次进入界面
            adapter = new SpeechDetailsAdapter((data));
            linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(adapter);
        } else {
            adapter.addListData(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void clearWakeupContentData() {
        // Relies on the adapter from an earlier setWakeupContentData call; it empties the adapter
        // and redraws the list.
        adapter.clearData();
        notifyDataSetChanged();
    }

    @Override
    public void scrollToPosition(int position) {
        linearLayoutManager.scrollToPosition(position);
    }

    @Override
    public void showRemoveDialog() {
        // The dialog is built once, sized against this window's default display, and reused. Its
        // builder options apply only on that first build.
        if (removeDialog == null) {
            Display display = getWindowManager().getDefaultDisplay();
            removeDialog = new CustomDialog.Builder(this)
                    .setDisplay(display)
                    .setHeightScale(3)
                    .cancelTouchout(true)
                    .view(R.layout.modules_speech_dialog_speech_show_remove)
                    .addViewOnclick(R.id.tv_confirm, view -> {
                        // Confirm asks the presenter to remove the data, then closes the dialog;
                        // cancel only closes it.
                        presenter.removeData();
                        removeDialog.dismiss();
                    })
                    .addViewOnclick(R.id.tv_cancle, view -> removeDialog.dismiss())
                    .build();
        }
        removeDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the toggle is registered with this listener, and the id check keeps other views
        // from reaching the presenter.
        if (view.getId() == R.id.tv_wakeup) {
            presenter.onWakeupClick();
        }
    }

    @Override
    public void initSpeechSynthesizer() {
        // Runs on the io scheduler like the popup's version: it releases the shared synthesizer,
        // then re-initializes it with this activity.
        Observable.just(this)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Action1<SpeechDetailsActivity>() {
            @Override
            public void call(SpeechDetailsActivity activity) {
                LogUtils.e("SpeechDetailsActivity", "subscribe call");
                SpeechSynthesizerHelper.getInstance().release();
                SpeechSynthesizerHelper.getInstance().init(activity, null);
            }
        });
    }
}
