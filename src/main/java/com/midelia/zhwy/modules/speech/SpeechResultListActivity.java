/*
 * Lists activity names from a result passed in through open. onCreate reads the DataListValue
 * extra, which may be absent, and passes it to the presenter's init. Rows arrive through setData.
 * The presenter is created in providePresenter and is also given to the adapter. The first setData
 * call builds the adapter, divider and layout manager; later calls append to them.
 */
package com.midelia.zhwy.modules.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.tvbox.ActivityNameVo;
import com.midelia.base.utils.StatusBarUtils;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.speech.adapter.SpeechResultListAdapter;
import com.midelia.zhwy.modules.speech.contract.SpeechResultActivityContract;
import com.midelia.zhwy.modules.speech.presenter.SpeechResultActivityPresenter;

import java.util.List;

public class SpeechResultListActivity extends BaseActivity implements SpeechResultActivityContract.View {

    /**
     * Private here, unlike the public key of the same value in SpeechAutoShowActivity, since only
     * open and onCreate use it.
     */
    private static final String KEY_DATA = "key_data";
    private RecyclerView rvList;
    private SpeechResultListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private SpeechResultActivityPresenter presenter;

    public static void open(Context context, DataListValue<ActivityNameVo> dataListValue) {
        Intent intent = new Intent(context, SpeechResultListActivity.class);
        // The value travels as an intent extra, and onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra(KEY_DATA, dataListValue);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.appOverlayStatusBar(this, true, true);
        setContentView(R.layout.modules_speech_activity_speech_result_list);
        BackTitleBar backTitleBar = (BackTitleBar) findViewById(R.id.back_title_bar);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        DataListValue<ActivityNameVo> dataListValue = null;
        // A missing extra leaves dataListValue null, so init receives null rather than an empty
        // value.
        if (getIntent().getSerializableExtra(KEY_DATA) != null) {
            dataListValue = (DataListValue<ActivityNameVo>) getIntent().getSerializableExtra(KEY_DATA);
        }
        // presenter is set in providePresenter, which must have run before onCreate reaches this
        // call.
        presenter.init(dataListValue);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        this.presenter = new SpeechResultActivityPresenter(this);
        return presenter;
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<ActivityNameVo> data) {
        if (adapter == null) {//第一次进入界面
            adapter = new SpeechResultListAdapter((data), presenter);
            linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
            // The divider is added only on the first call, so repeated setData calls do not stack
            // decorations.
            rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(adapter);
        } else {
            // Later batches are appended and the whole list is redrawn.
            adapter.addListData(data);
            notifyDataSetChanged();
        }
    }
}
