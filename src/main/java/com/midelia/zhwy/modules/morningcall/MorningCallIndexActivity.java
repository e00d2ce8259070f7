/*
 * Shows a paged list of morning-call entries and lets the user add, edit, switch on or off, and
 * delete them through an injected presenter. onCreate binds the views, builds the list adapter
 * with a header and an empty view, then asks the presenter for page 1. Scrolling to the end
 * increments PAGE and asks for the next page. The presenter answers through the contract
 * callbacks, which append or replace the adapter data and end or complete the load-more state. A
 * successful add, edit or delete resets PAGE to 1 and asks the presenter to refresh.
 */
package com.midelia.zhwy.modules.morningcall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.AlertDialogUtils;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.morningcall.contract.IMorningCallIndexContract;
import com.midelia.zhwy.modules.morningcall.dagger.DaggerMorningCallIndexComponent;
import com.midelia.zhwy.modules.morningcall.dagger.MorningCallIndexModule;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallIndexPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MorningCallIndexActivity extends ToolbarActivity implements IMorningCallIndexContract, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request codes passed to startActivityForResult, used in onActivityResult to tell which
     * screen returned.
     */
    private static final int KEY_Add = 10011;
    private static final int KEY_Edit = 10012;
    private static final String TAG = "MorningCallIndexActivit";
    @Bind(R.id.toolbar_imageview)
    ImageView mToolbarImageview;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv)
    RecyclerView mRv;

    @Inject
    IMorningCallIndexPresenter mPresenter;
    /**
     * One-based page number sent to the presenter, raised on each load-more request and reset to 1
     * whenever the list is refreshed.
     */
    private int PAGE = 1;
    private final int PAGE_SIZE = 6;
    /**
     * Holds whichever list the last presenter callback delivered, which after a load-more is only
     * that page rather than the whole list.
     */
    private List<MorningCallVo> mDataBeanList = new ArrayList<>();
    private MoriningCallRecyclerAdapter mAdapter;

    /**
     * Injection runs at construction, so mPresenter is set before onCreate or providePresenter can
     * use it.
     */
    public MorningCallIndexActivity() {
        DaggerMorningCallIndexComponent.builder().morningCallIndexModule(MorningCallIndexModule.getInstant(this)).build().inject(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_moringcall;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches mToolbarImageview and mRv.
        ButterKnife.bind(this);
        initView();
        // The first request always asks for page 1, because PAGE starts at 1.
        mPresenter.loadData(PAGE);

    }

    private void initView() {
        setTitle("Morning Call");
        mToolbarImageview.setImageResource(R.drawable.btn_add_moringcall);
        // Inflating against the list's parent with attachToRoot false gives the views proper
        // layout params without adding them there, because the adapter places them itself.
        View headView = getLayoutInflater().inflate(R.layout.head_view_morningcall, (ViewGroup) mRv.getParent(), false);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_morningcall, (ViewGroup) mRv.getParent(), false);
        MorningCallIndexActivity activity = this;
        emptyView.setOnClickListener(v -> {
            LogUtils.d(TAG, "initView: ");
            Intent intent = new Intent(activity, AddMorningCallActivity.class);
            // Type "2" opens the add screen, and type "1" opens it to edit a passed-in entry.
            intent.putExtra("type", "2");
            startActivityForResult(intent, KEY_Add);
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoriningCallRecyclerAdapter(R.layout.item_moringcall, mDataBeanList);
        mAdapter.setOnLoadMoreListener(this, mRv);
        mRv.setAdapter(mAdapter);
        // With setHeaderAndEmpty(true), the header stays visible above the empty view when there
        // are no entries, instead of being hidden by it.
        mAdapter.addHeaderView(headView);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setHeaderAndEmpty(true);
        // Taps on an item's check area switch its status, and taps on its body open it for
        // editing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LogUtils.d(TAG, "initView: setOnItemChildClickListener");
            switch (view.getId()) {
                case R.id.view_checkOnclick: {
                    String status = mAdapter.getData().get(position).getStatus();
                    MorningCallVo bean = mAdapter.getData().get(position);
                    LogUtils.d(TAG, "initView: " + mDataBeanList.size());
                    LogUtils.d(TAG, "initView: " + mAdapter.getData().size());
                    LogUtils.d(TAG, "initView: " + position);
                    LogUtils.d(TAG, "initView: " + status);
                    // Status "1" is shown as on and "2" as off, so the presenter is asked to save
                    // the opposite value; any other status is treated as off and set to "1".
                    if ("1".equals(status)) {

                        //操作按钮变更
                        mPresenter.saveMorningCall(bean, "2", position);
                    } else {
                        //操作按钮变更
                        mPresenter.saveMorningCall(bean, "1", position);
                    }
                }
                break;
                case R.id.view_onclick: {
                    Intent intent = new Intent(activity, AddMorningCallActivity.class);
                    intent.putExtra("type", "1");
                    // The entry is cast to Serializable so it can travel in the intent extra.
                    intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                    startActivityForResult(intent, KEY_Edit);
                }
                break;
            }
        });
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            LogUtils.d(TAG, "initView: setOnItemChildLongClickListener");
            showDeleDlalog(position);
            // Returning true consumes the long press, so it does not also fire as a click.
            return true;
        });

    }

    /**
     * Shows a confirm dialog whose positive button closes this screen.
     */
    private void inspect_TipJoinFamily() {
        AlertDialogUtils.showConfirmDialog(this, "提示", "请加入家庭！", new AlertDialogUtils.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                finishActivity();
            }
        });
    }

    private void showDeleDlalog(int position) {
        AlertDialogUtils.showAlertDialog(this, "提示", "删除该条MorningCall？", "是", "否", new AlertDialogUtils.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                super.onPositiveButtonClick(dialog);
                // The entry's id and list position go to the presenter, which reports back through
                // deleSuc with the same position.
                mPresenter.deleteMorningCall(mAdapter.getData().get(position).getId(), position);
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                super.onNegativeButtonClick(dialog);

            }
        });
    }

    /**
     * Opens the add screen in the same way as tapping the empty view.
     */
    @OnClick(R.id.toolbar_imageview)
    public void onClick() {
        LogUtils.d(TAG, "onClick: ");
        Intent intent = new Intent(this, AddMorningCallActivity.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, KEY_Add);
    }


    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd(true);
    }

    @Override
    public void loadMoreEnd(List<MorningCallVo> dataBeanList) {
        // The adapter appends this page, then loadMoreEnd(true) stops further requests and hides
        // the end-of-list footer.
        mDataBeanList = dataBeanList;
        mAdapter.addData(mDataBeanList);
        mAdapter.loadMoreEnd(true);
    }

    @Override
    public void loadMoreComplete(List<MorningCallVo> dataBeanList) {
        // Appends the page and re-enables load-more, so reaching the end again requests PAGE + 1.
        mDataBeanList = dataBeanList;
        mAdapter.addData(mDataBeanList);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void refrashData(List<MorningCallVo> mDataBeanList) {
        // Replaces the whole adapter list with the refreshed first page.
        this.mDataBeanList = mDataBeanList;
        mAdapter.setNewData(this.mDataBeanList);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void deleSuc(int position) {
        ToastUtil.show("删除成功！");
        // The row is removed locally first, so it disappears before the refresh arrives.
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
        // Paging restarts from the refreshed first page, as the server's page offsets have shifted.
        PAGE = 1;
        mPresenter.refrshData();
    }

    @Override
    public void changeStaus(String status, int position) {
        LogUtils.d(TAG, "changeStaus: " + mAdapter.getData().size());
        // Only the local status changes here, and the rebind picks the on or off icon from it.
        mAdapter.getData().get(position).setStatus(status);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadMoreRequested() {
        PAGE++;
        mPresenter.loadData(PAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored even if it reports RESULT_OK, so no refresh
        // happens.
        if (data == null) {
            return;
        }
        // Add and edit both restart paging from page 1, because the set or order of entries may
        // have changed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KEY_Add:
                    PAGE = 1;
                    mPresenter.refrshData();
                    break;
                case KEY_Edit:
                    PAGE = 1;
                    mPresenter.refrshData();
                    break;
            }
        }

    }

    @Override
    public boolean canBack() {
        return true;
    }

    /**
     * 列表适配器
     */
    private class MoriningCallRecyclerAdapter extends BaseQuickAdapter<MorningCallVo, BaseViewHolder> {
        /**
         * Scratch strings that convert overwrites for every row, shared across rows because one
         * adapter binds them one at a time.
         */
        private String dayStr = "";
        private String oneDay = "";
        private String twoDay = "";
        private String threeDay = "";
        private String fourDay = "";
        private String fiveDay = "";
        private String sixDay = "";
        private String sevenDay = "";
        private String time = "";

        public MoriningCallRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<MorningCallVo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MorningCallVo item) {
            // Registers the child views so the activity's item click and long-click listeners
            // receive taps on them.
            helper.addOnClickListener(R.id.view_onclick).addOnLongClickListener(R.id.view_onclick).addOnClickListener(R.id.view_checkOnclick);
            time = item.getWeekTime();
            // Each digit 1 to 6 present in weekTime adds that weekday's label, and digit 0 adds
            // Sunday last.
            if (time.contains("1")) {
                oneDay = "一,";
            } else {
                oneDay = "";
            }
            if (time.contains("2")) {
                twoDay = "二,";
            } else {
                twoDay = "";
            }
            if (time.contains("3")) {
                threeDay = "三,";
            } else {
                threeDay = "";
            }
            if (time.contains("4")) {
                fourDay = "四,";
            } else {
                fourDay = "";
            }
            if (time.contains("5")) {
                fiveDay = "五,";
            } else {
                fiveDay = "";
            }
            if (time.contains("6")) {
                sixDay = "六,";
            } else {
                sixDay = "";
            }
            if (time.contains("0")) {
                sevenDay = "日,";
            } else {
                sevenDay = "";
            }
            // For weekTime "135", this gives "周一,三,五,", which becomes "周一,三,五" once the last
            // character is cut.
            dayStr = "周" + oneDay + twoDay + threeDay + fourDay + fiveDay + sixDay + sevenDay;
            // Cuts the trailing comma, and if no day digit matched it cuts the lone prefix,
            // leaving an empty string.
            dayStr = dayStr.substring(0, dayStr.length() - 1);
            helper.setText(R.id.tv_time, item.getTiming());
            helper.setText(R.id.tv_day, dayStr);
            helper.setText(R.id.tv_content, item.getTitle());
            // A status other than "1" or "2" leaves the icon as it was, which may be the one from
            // a recycled row.
            if ("1".equals(item.getStatus())) {
                helper.setImageResource(R.id.iv_selector, R.drawable.btn_open);
            } else if ("2".equals(item.getStatus())) {
                helper.setImageResource(R.id.iv_selector, R.drawable.btn_close);
            }
        }

    }

}
