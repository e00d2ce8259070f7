/*
 * Splits the wake-word pop-up between a View and a Presenter. The Presenter fills the View with a
 * list of SpeechShowData rows, then tells it to redraw, to insert a range of rows or to scroll.
 * The View hands new intents, permission results, text to speak, new rows and the timer's end back
 * to the Presenter.
 */
package com.midelia.zhwy.modules.speech.contract;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.speech.domain.SpeechShowData;

import java.util.List;

/**
 * 唤醒词弹窗与其 presenter 的约定；弹窗在最后一次回复 30 秒后关闭（timerFinish）
 */
public interface SpeechAutoShowContract {
    interface View {
        void setWakeupContentData(List<SpeechShowData> dataList);

        void finishActivity();

        void initSpeechSynthesizer();

        void notifyDataSetChanged();

        void notifyItemRangeInserted(int positionStart, int itemCount);

        void scrollToPosition(int position);
    }

    abstract class Presenter extends BasePresenterImpl {
        public abstract void onNewIntent(Intent intent);

        public abstract void init();

        public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        public abstract void speak(String word);

        public abstract void addData(SpeechShowData data);

        public abstract void timerFinish();
    }
}
