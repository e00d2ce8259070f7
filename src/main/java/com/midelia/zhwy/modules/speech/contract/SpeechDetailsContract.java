/*
 * Defines the MVP pair for the speech details screen. The View takes list updates from the
 * presenter: set or clear the entries, notify changes or inserted ranges, and scroll. It also
 * shows the remove dialog, sets the wakeup button state, starts the speech synthesizer and
 * finishes the screen. The Presenter builds on BasePresenterImpl and receives the screen's new
 * intents, permission results, wakeup taps, and requests to speak, add or remove data.
 */
package com.midelia.zhwy.modules.speech.contract;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.speech.domain.SpeechShowData;

import java.util.List;

public interface SpeechDetailsContract {
    interface View {
        void setWakeupContentData(List<SpeechShowData> dataList);

        void clearWakeupContentData();

        void finishActivity();

        void initSpeechSynthesizer();

        void notifyDataSetChanged();

        void notifyItemRangeInserted(int positionStart, int itemCount);

        void scrollToPosition(int position);

        void showRemoveDialog();

        void setWakeupBtn(boolean isOpen);
    }

    abstract class Presenter extends BasePresenterImpl {
        public abstract void onNewIntent(Intent intent);

        public abstract void init();

        public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        public abstract void onWakeupClick();

        public abstract void speak(String word);

        public abstract void addData(SpeechShowData data);

        public abstract void removeData();
    }
}
