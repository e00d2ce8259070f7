/*
 * Pairs the page-choice list with its presenter. init takes the matched ActivityNameVo list
 * wrapped in a DataListValue. The View is handed rows through setData and redraws on
 * notifyDataSetChanged, and a tapped row reaches onItemClick together with a Context.
 */
package com.midelia.zhwy.modules.speech.contract;

import android.content.Context;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.tvbox.ActivityNameVo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;

import java.util.List;

/**
 * 语音"打开页面"匹配到多个页面时的选择列表
 */
public interface SpeechResultActivityContract {
    interface View {
        void setData(List<ActivityNameVo> data);

        void notifyDataSetChanged();
    }

    abstract class Presenter extends BasePresenterImpl {
        public abstract void init(DataListValue<ActivityNameVo> value);

        public abstract void onItemClick(Context context, ActivityNameVo activityNameVo);
    }
}
