/*
 * Shows the scenes for the user's house and lets the user pick one by tapping a row. When Back is
 * pressed, the activity returns the chosen scene's name and id as its result. onCreate binds the
 * views, reads a preselected name from the intent, builds the list and starts loading. Loading is
 * a chain: the stored house record yields a family id through one network call, and that id yields
 * the scene list through a second. The selected index, seletorPosition, is shared by the tap
 * listener, the adapter's row rendering and onBackPressed.
 */
package com.midelia.zhwy.modules.morningcall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.restapi.vo.tvbox.SceneVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.modules.common.ToolbarActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择场景页面
 */
@Deprecated
public class ScenesListActivity extends ToolbarActivity {



    /**
     * Filled by ButterKnife.bind in onCreate; these view fields are null before that call.
     */
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * Created in initView, which runs before loadData, so the adapter exists by the time the scene
     * callback uses it.
     */
    private SceneAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before data arrives; a successful scene load replaces
     * the whole object rather than filling it.
     */
    private List<SceneVo> mSceneVoList = new ArrayList<>();
    /**
     * Index into mSceneVoList of the chosen scene. It starts at 0, so the first row is checked
     * until a name match or a tap moves it.
     */
    private int seletorPosition = 0;
    /**
     * Set from the family response just before loadScene is called with the same value.
     */
    String familyId = "";
    /**
     * Scene name passed in under the ScenesKey extra; a null or empty value skips the preselection
     * loop in loadScene.
     */
    String selectorName = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sceneslist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which uses mRv.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // With no intent, neither initView nor loadData runs, so the list is never built or
        // loaded.
        if (intent==null) {
            return;
        }
        selectorName = intent.getStringExtra("ScenesKey");
        initView();
        loadData();
    }




    private void loadData() {
        final UserHouseVo userHouseVo = PreferencesProvider.getUserInfo().getUserHouseVo();
        // The family lookup needs both the house number and the project id. If the house record or
        // either value is missing, nothing is requested and the list stays empty.
        if (userHouseVo == null) {
            return;
        }
        if (TextUtils.isEmpty(userHouseVo.getHouseNum())
                || TextUtils.isEmpty(userHouseVo.getProjectId())) {
            return;
        }
        if ("gswl".equals("mingshi")) {
            familyId = ApiKey.familyId;
            loadScene(familyId);
        } else {
            // Network work runs on the io scheduler and results are handled on the main thread,
            // where the adapter can be updated; errors are only logged.
            SelrorelFactory.getsTvboxApiSingleton().loadFamily(userHouseVo.getHouseNum(), userHouseVo.getProjectId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        // Only a successful response with data chains into the scene load; any
                        // other outcome ends the chain with the list unchanged.
                        if (value.isSuccess() && value.getData() != null) {
                            familyId = value.getData().getId();
                            loadScene(familyId);
                        }
                    }, e -> {
                        LogUtils.e(e);
                    });
        }
    }

    /**
     * Fetches the scenes for the given family; the two string flags are passed to the API as they
     * are.
     */
    private void loadScene(String familyId) {
        SelrorelFactory.getsTvboxApiSingleton().loadScenes4Family(familyId, "true", "false")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // A successful response with an empty list leaves the current list and
                    // selection as they were.
                    if (value.isSuccess() && value.getDataList().size() > 0) {
                        // The adapter gets this same list object, so onBackPressed reads the same
                        // entries the rows show.
                        mSceneVoList = value.getDataList();
                        mAdapter.setNewData(mSceneVoList);
                        if (!TextUtils.isEmpty(selectorName)) {
                            // Each matching name moves the selection, so with duplicates the last
                            // match wins. For example, names [A, B, A] with selectorName A give
                            // seletorPosition 2. When nothing matches, the index keeps its
                            // previous value.
                            for (int i=0;i<mSceneVoList.size();i++) {
                                if (selectorName.equals(mSceneVoList.get(i).getName())) {
                                    seletorPosition = i;
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, e -> {
                    LogUtils.e(e);
                });
    }

    private void initView() {
        setTitle("家居控制");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SceneAdapter(R.layout.item_sceneslist, mSceneVoList);
        mAdapter.bindToRecyclerView(mRv);
        mRv.setAdapter(mAdapter);
        // Shown by the adapter while it has no entries, such as before loading finishes or when a
        // load step stops early.
        mAdapter.setEmptyView(R.layout.empty_nodata);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already checked row does nothing. Otherwise the index is stored and
                // every row redraws, which clears the old check and sets the new one.
                if (seletorPosition==position) {
                    return;
                }
                seletorPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void onBackPressed() {
        // With no scenes there is nothing to return, so the activity closes without setting a
        // result.
        if (mSceneVoList==null||mSceneVoList.size()==0) {
            super.onBackPressed();
            return;
        }
        Intent intent = new Intent();
        // Result extras are the selected scene's name and its id. The id becomes a string by
        // concatenation with an empty string.
        intent.putExtra("ScenesName",mSceneVoList.get(seletorPosition).getName());
        intent.putExtra("ScenesId",""+mSceneVoList.get(seletorPosition).getId());
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }




    /**
     * Renders one scene row per entry. Only the row whose position equals seletorPosition is
     * checked and drawn in the text1 colour; every other row is unchecked and uses the text
     * colour. This is why changing the selection redraws the whole list.
     */
    private class SceneAdapter extends BaseQuickAdapter<SceneVo,BaseViewHolder>{

        public SceneAdapter(@LayoutRes int layoutResId, @Nullable List<SceneVo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SceneVo item) {
            // Makes the child view with id onClick deliver taps to the activity's
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.onClick);
            if (helper.getPosition() == seletorPosition) {
                helper.setChecked(R.id.cb_item,true);
                helper.setTextColor(R.id.tv_scenesNeme, getResources().getColor(R.color.text1));
            } else {
                helper.setChecked(R.id.cb_item,false);
                helper.setTextColor(R.id.tv_scenesNeme, getResources().getColor(R.color.text));
            }
            helper.setText(R.id.tv_scenesNeme,item.getName());
        }
    }

    @Override
    public boolean canBack() {
        return true;
    }

}
