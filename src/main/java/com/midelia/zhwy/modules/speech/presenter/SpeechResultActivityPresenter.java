/*
 * Shows a list of ActivityNameVo matches: init copies any entries it receives into a list owned by
 * the presenter and gives that list to the view, and a click opens the entry's link in
 * CommonWebActivity with an empty second text argument.
 */
package com.midelia.zhwy.modules.speech.presenter;

import android.content.Context;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.tvbox.ActivityNameVo;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.modules.speech.contract.SpeechResultActivityContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @breif 功能描述：模糊匹配控制结果集页面
 */

public class SpeechResultActivityPresenter extends SpeechResultActivityContract.Presenter{

    private List<ActivityNameVo> dataList;
    private SpeechResultActivityContract.View view;


    public SpeechResultActivityPresenter(SpeechResultActivityContract.View view) {
        this.view = view;
        this.dataList = new ArrayList<>();
    }

    @Override
    public void init(DataListValue<ActivityNameVo> value) {
        // A null value, a null list or an empty list adds nothing, but the view is still given the
        // list, so it can show an empty result.
        if (value != null && value.getDataList() != null && value.getDataList().size()>0) {
            dataList.addAll(value.getDataList());
        }
        view.setData(dataList);
    }

    @Override
    public void onItemClick(Context context, ActivityNameVo activityNameVo) {
        CommonWebActivity.open(context, activityNameVo.getLinkUrl(), "");
    }

}
