/*
 * Shows one room's cameras and smart devices. onCreate decodes a RoomVideoBean from the intent,
 * sets the title, starts the first camera through the injected presenter and asks it to load the
 * room's devices; the results come back through refresh, setMap and setDevStausNum. Tapping a tile
 * first checks network reachability. It then either opens a detail screen under request 1002,
 * whose result updates the tile in onActivityResult, or sends a learned command to the box, after
 * which changeDevStaus can flip the tile. The open, close and offline counters, the device list
 * and the id-to-position map are shared by these paths and by pushed control results. The
 * direction pad and the previous/next buttons drive camera pan-tilt and camera switching.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selrorel.lib.restapi.vo.tvbox.CmdSetVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.control.homerealestate.contract.IHomeRealEstateContract;
import com.midelia.zhwy.modules.control.homerealestate.dagger.DaggerHomeRealEstateComponent;
import com.midelia.zhwy.modules.control.homerealestate.dagger.HomeRealEstateModule;
import com.midelia.zhwy.modules.control.homerealestate.presenter.IHomeRealEstatePersenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.DeviceIconHelper;
import com.midelia.zhwy.util.GridSpaceItemDecoration;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.vo.DeviceControlResultBean;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.midelia.zhwy.vo.RoomVideoBean;
import com.midelia.zhwy.widget.DirectionControlView;
import com.squareup.otto.Subscribe;
import com.tutk.IOTC.Monitor;
import com.videogo.openapi.EZConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeRealEstateActivity extends ToolbarActivity implements IHomeRealEstateContract, DirectionControlView.DirectionControlListener {

    private static final String TAG = "HomeRealEstateActivity";
    /**
     * Tag passed with each box command sent from handleItemClick; all three send paths use it.
     */
    private static final String HOME_CONTROLL_ACTION = "HOME_CONTROLL_ACTION";
    /**
     * Keys of the per-device attribute map: "action" is "1" for on and "0" for off, and both the
     * adapter and the counters read it.
     */
    private static final String action = "action";
    private static final String value = "value";
    private static final String KEY_temperature = "temperature";
    /**
     * Filled by the constructor's injection, not by onCreate, so it already exists when the base
     * class asks providePresenter.
     */
    @Inject
    IHomeRealEstatePersenter mPresenter;
    @Bind(R.id.rv)
    RecyclerView mRv;

    //开关控制view的布局控件id
    @Bind(R.id.ll_mid)
    LinearLayout mLlMid;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.ll_left)
    LinearLayout mLlLeft;

    //视频
    @Bind(R.id.yinshi_monitor)
    SurfaceView mYinshiMonitor;
    @Bind(R.id.monitor)
    Monitor mMonitor;
    //方向盘操作
    @Bind(R.id.main_dcv)
    DirectionControlView mMainDcv;
    //上下一个摄像头
    @Bind(R.id.iv_Previous)
    ImageView mIvPrevious;
    @Bind(R.id.iv_Next)
    ImageView mIvNext;
    @Bind(R.id.iv_dev_closeNum)
    ImageView mIvDevCloseNum;
    @Bind(R.id.tv_dev_closeNum)
    TextView mTvDevCloseNum;
    @Bind(R.id.tv_dev_offlineNum)
    TextView mTvDevOfflineNum;
    @Bind(R.id.tv_dev_openNum)
    TextView mTvDevOpenNum;
    @Bind(R.id.iv_home_real_offline)
    ImageView mIvHomeRealOffline;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.iv_guide)
    ImageView mIvGuide;
    /**
     * Decoded in onCreate from the "RoomVideo" extra; it stays null if the activity was started
     * without an intent.
     */
    private RoomVideoBean mBean = null;
    /**
     * handleItemClick and onActivityResult index this list by adapter position, so it has to hold
     * the same items, in the same order, as mAdapter.getData().
     */
    private List<FamilyDeviceVo> mList = new ArrayList<>();
    private HomeRealEstateAdapter mAdapter;
    /**
     * Maps a device global id to its adapter position. The presenter supplies it through setMap,
     * and pushed results use it to find the tile to update.
     */
    private Map<String, Integer> mMap = new HashMap<>();
    private String familyId;
    /**
     * The three counters are changed by increments, so they are only right if setDevStausNum first
     * set correct starting totals.
     */
    private int open = 0;
    private int close = 0;
    private int offline = 0;
    private boolean isMove = false;
    /**
     * Index into mBean.getCameraList() of the camera now playing; it starts at 0 to match the
     * builder call in onCreate.
     */
    private int carmerPosition = 0;
    /**
     * Map a signal level to a drawable: 0 gives the small icon, 1 the medium and 2 the big one.
     * Level 3 maps to 0, which setImageResource shows as no image.
     */
    private static final Map<Integer, Integer> mIconOffLineIds = new HashMap<Integer, Integer>();
    private static final Map<Integer, Integer> mIconOnLineIds = new HashMap<Integer, Integer>();

    static {
        mIconOffLineIds.put(0, R.drawable.icon_off_small);
        mIconOffLineIds.put(1, R.drawable.icon_off_mid);
        mIconOffLineIds.put(2, R.drawable.icon_off_big);
        mIconOffLineIds.put(3, 0);

        mIconOnLineIds.put(0, R.drawable.icon_on_small);
        mIconOnLineIds.put(1, R.drawable.icon_on_mid);
        mIconOnLineIds.put(2, R.drawable.icon_on_big);
        mIconOnLineIds.put(3, 0);
    }


    /**
     * Injection runs in the constructor so mPresenter is set before any lifecycle method can call
     * providePresenter.
     */
    public HomeRealEstateActivity() {
        DaggerHomeRealEstateComponent.builder()
                .homeRealEstateModule(HomeRealEstateModule.getInstant(this))
                .build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class finishes its own teardown.
        mPresenter.onDestroy();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.lay_home_realestate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind finds views by id, so the content view must already be set; every @Bind field is
        // null before this line.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The extra is a serialized RoomVideoBean string; every line below dereferences the
        // decoded bean.
        mBean = Beans.str2Bean(intent.getStringExtra("RoomVideo"), RoomVideoBean.class);
        // familyId has to be set before getRoomName, because the flavor branch passes it to the
        // presenter.
        familyId = mBean.getFamilyId();
        LogUtils.d(TAG, "onCreate: " + familyId);

        // In the gswl flavor this sets an empty title, and the real name arrives later through
        // setRoomName.
        setTitle(getRoomName(mBean.getRoomLabel()));
        initView();
        // With two or more cameras the screen starts on the first one, showing only the next
        // button; with one or none both buttons are hidden.
        if (mBean.getCameraList().size() > 1) {
            swichStart();
        } else {
            hideSwitchBtn();
        }
        // With no camera the user gets a toast and the surface view stays visible, but the device
        // list still loads on the next line.
        if (mBean.getCameraList().size() > 0) {
            mPresenter.builder(mBean.getCameraList().get(0));
        } else {
            ToastUtil.show("还没有添加摄像头哦");
            showSurfaceView();
        }
        mPresenter.loadHomeDev(mBean.getFamilyId(), mBean.getRoomLabel(), mBean.getCustGlobalId());
    }

    private void initView() {
        mMainDcv.setControlStateListener(this);
        // Three-column grid with 10 spacing; the adapter starts on the empty mList until refresh
        // supplies data.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new HomeRealEstateAdapter(R.layout.item_home_real, mList);
        mRv.addItemDecoration(new GridSpaceItemDecoration(10, 3));
        mRv.setAdapter(mAdapter);

        // Only child clicks arrive here, and convert registers view_onclick as the clickable child
        // of each tile.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //判断当前网络情况
                boolean connectInternet = NetworkUtils.isConnectInternet(HomeRealEstateActivity.this);
                if (!connectInternet) {
                    ToastUtil.show(R.string.intranet_control_network_error);
                    return;
                }
                // A second check actually requests a URL, which the zhwy.netcheck.url system
                // property can override, on the io scheduler. handleItemClick runs on the main
                // thread only when that request completes, using the position captured at tap
                // time.
                NetworkUtils.checkNetState(System.getProperty("zhwy.netcheck.url", "https://www.baidu.com"), null).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                handleItemClick(position);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(R.string.intranet_control_network_error);
                            }

                            @Override
                            public void onNext(String s) {

                            }
                        });
            }
        });
    }

    /**
     * Chooses by device type: air conditioners, central air, dimmable lights and shades open a
     * detail screen under request 1002 carrying DeviceVo, FamilyId and position. Every other type
     * sends a learned command chosen by the tile's current "action".
     */
    private void handleItemClick(int position) {
        LogUtils.d(TAG, "handleItemClick: " + position);

        if ("AIR_CONDITIONER".equals(mList.get(position).getSubType()) || "AIR_CONDITIONER".equals(mList.get(position).getType())) {
            Intent intent = new Intent(this, AirConditionerDetailsPageAct.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceVo", mList.get(position));
            bundle.putString("FamilyId", familyId);
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        } else if ("AIR_CONDITION".equals(mList.get(position).getSubType()) || "AIR_CONDITION".equals(mList.get(position).getType())) {

            Intent intent = new Intent(this, AirCenterConditionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceVo", (Serializable) mAdapter.getData().get(position));
            bundle.putString("FamilyId", familyId);
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        } else if ("ADJUST_LIGHT_COLOR".equals(mList.get(position).getSubType()) || "ADJUST_LIGHT_COLOR".equals(mList.get(position).getType())) {

            Intent intent = new Intent(this, DimmingLightsDetailsPageAct.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceVo", mList.get(position));
            bundle.putString("FamilyId", familyId);
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        } else if ("LEAVES_SHADE".equals(mList.get(position).getSubType()) || "LEAVES_SHADE".equals(mList.get(position).getType())) {

            Intent intent = new Intent(this, CurtainDeviceDetailsPageAct.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceVo", mList.get(position));
            bundle.putString("FamilyId", familyId);
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        } else if ("LITRE_FALL".equals(mList.get(position).getType())) {
            String jsonCmd;

            List<CmdSetVo> cmdSetVos = mList.get(position).getActionCmds();
            if ("0".equals(mList.get(position).getDeviceAttr().get("action"))) {//上升
                if (cmdSetVos == null || cmdSetVos.size() < 1) {
                    showToast("设备未学习，请前去学习!");
                    return;
                }
                jsonCmd = Beans.toJson(cmdSetVos.get(0));
            } else {//下降
                if (cmdSetVos == null || cmdSetVos.size() < 2) {
                    showToast("设备未学习，请前去学习!");
                    return;
                }
                jsonCmd = Beans.toJson(cmdSetVos.get(1));
            }
            mPresenter.sendCommandToBox(familyId, jsonCmd, HOME_CONTROLL_ACTION, position);
        } else if ("RANGE_HOOD".equals(mList.get(position).getType())) {
            String jsonCmd = "";
            List<CmdSetVo> cmdSetVos = mList.get(position).getActionCmds();
            if (cmdSetVos == null || cmdSetVos.isEmpty()) {
                showToast("设备未学习，请前去学习!");
                return;
            }
            if ("0".equals(mList.get(position).getDeviceAttr().get("action"))) {
                for (int i = 0; i < cmdSetVos.size(); i++) {
                    CmdSetVo cmdSetVo = cmdSetVos.get(i);
                    if (cmdSetVo.getActionCmd().equals("P3")) {
                        jsonCmd = Beans.toJson(cmdSetVo);
                    }
                }
            } else {
                for (int i = 0; i < cmdSetVos.size(); i++) {
                    CmdSetVo cmdSetVo = cmdSetVos.get(i);
                    if (cmdSetVo.getActionCmd().equals("S1")) {
                        jsonCmd = Beans.toJson(cmdSetVo);
                    }
                }

            }
            if (TextUtils.isEmpty(jsonCmd)) {
                showToast("设备未学习，请前去学习!");
                return;
            }
            mPresenter.sendCommandToBox(familyId, jsonCmd, HOME_CONTROLL_ACTION, position);

        } else {
            // In the general case an off device sends the command whose action field is "1" (turn
            // on), and an on device sends the one whose action is "0".
            List<CmdSetVo> cmdSetVos = mList.get(position).getActionCmds();
            String jsonCmd;
            if ("0".equals(mList.get(position).getDeviceAttr().get("action"))) {//关的时候，查询
                if (cmdSetVos == null || cmdSetVos.size() < 1) {
                    showToast("设备未学习，请前去学习!");
                    return;
                }
                //根据关闭的action为1的命令来获取

                CmdSetVo cmdbean = getCmdSetVo(cmdSetVos, "1");
                // A list that has commands but none with the wanted action is only logged; the
                // user sees no toast.
                if (cmdbean == null) {
                    LogUtils.e(TAG, "cmdbean为空");
                    return;
                }
                jsonCmd = Beans.toJson(cmdbean);

            } else {

                if (cmdSetVos == null || cmdSetVos.isEmpty()) {
                    showToast("设备未学习，请前去学习!");
                    return;
                }
                CmdSetVo cmdbean = getCmdSetVo(cmdSetVos, "0");
                if (cmdbean == null) {
                    LogUtils.e(TAG, "cmdbean为空");
                    return;
                }
                jsonCmd = Beans.toJson(cmdbean);
            }
            mPresenter.sendCommandToBox(familyId, jsonCmd, HOME_CONTROLL_ACTION, position);

        }
    }

    /**
     * Returns the first command whose action equals s, or null when none matches; cmdSetVos must
     * be non-null, which both callers check first.
     */
    @Nullable
    private CmdSetVo getCmdSetVo(List<CmdSetVo> cmdSetVos, String s) {
        CmdSetVo cmdbean = null;
        for (CmdSetVo bean : cmdSetVos) {
            if (s.equals(bean.getAction())) {
                cmdbean = bean;
                break;
            }
        }
        return cmdbean;
    }

    @Override
    public String getRoomName(String roomLabel) {
        String s = "";
        if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
            s = getGsRealName(roomLabel);
        } else {
            s = getRealName(roomLabel);
        }
        return s;
    }

    //  获取房间名
    private String getGsRealName(String roomLabel) {
        // The name is requested asynchronously with familyId, and the empty return value is
        // replaced when the presenter calls setRoomName.
        mPresenter.getRoomName(roomLabel, familyId);

        return "";
    }

    /**
     * Translates a room label into its display name; a label not listed here yields an empty
     * title.
     */
    private String getRealName(String roomLabel) {
        String s = "";
        switch (roomLabel) {
            case "LIVING_ROOM":
                s = "客厅";
                break;
            case "MASTER_BEDROOM":
                s = "主卧室";
                break;
            case "SECOND_BEDROOM":
                s = "次卧室";
                break;
            case "STUDY_ROOM":
                s = "书房";
                break;
            case "CLOAKROOM":
                s = "衣帽间";
                break;
            case "KITCHEN":
                s = "厨房";
                break;
            case "RESTAURANT":
                s = "餐厅";
                break;
            case "STORAGE_ROOM":
                s = "储藏室";
                break;
            case "BATHROOM":
                s = "浴室";
                break;
            case "TOILET":
                s = "卫生间";
                break;
            case "BALCONY":
                s = "阳台";
                break;
        }
        return s;
    }


    @Override
    public void refresh(List<FamilyDeviceVo> list) {
        // Only the list is replaced here; the counters and mMap are updated separately by the
        // presenter.
        mList = list;
        mAdapter.setNewData(mList);
    }

    @Override
    public void changeDevStaus(int position) {

        // Flips the tile at position and moves one device between the open and close counts. For
        // example, open 3 and close 2 become 4 and 1 when an off tile turns on. The new map holds
        // only action and value, so a stored temperature is dropped.
        boolean wasOff = "0".equals(mAdapter.getData().get(position).getDeviceAttr().get("action"));
        if (wasOff) {//去开

            open++;
            close--;
            setDevStausNum(open, close, offline);
            Map<String, String> map = new HashMap<>();
            map.put(action, "1");
            map.put(value, "0");
            mAdapter.getData().get(position).setDeviceAttr(map);
            mAdapter.notifyItemChanged(position);
        } else {//去关
            open--;
            close++;
            setDevStausNum(open, close, offline);
            Map<String, String> map = new HashMap<>();
            map.put(action, "0");
            map.put(value, "0");
            mAdapter.getData().get(position).setDeviceAttr(map);
            mAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public Monitor getMonitor() {
        return mMonitor;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return mYinshiMonitor;
    }

    @Override
    public void setMap(Map<String, Integer> map) {
        this.mMap = map;
    }

    @Override
    public void setDevStausNum(int open, int close, int offline) {
        // Stores the totals so later increments start from them, then writes labels such as "开
        // ：4".
        this.open = open;
        this.close = close;
        this.offline = offline;
        mTvDevCloseNum.setText("关" + " ：" + close);
        mTvDevOfflineNum.setText("离线" + " ：" + offline);
        mTvDevOpenNum.setText("开" + " ：" + open);
    }

    @Override
    public void showOperaView() {
        this.mIvGuide.setVisibility(View.VISIBLE);
        this.mMainDcv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOperaView() {
        this.mIvGuide.setVisibility(View.GONE);
        this.mMainDcv.setVisibility(View.GONE);
    }

    @Override
    public void showSwitchBtn() {
        this.mIvNext.setVisibility(View.VISIBLE);
        this.mIvPrevious.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideSwitchBtn() {
        this.mIvNext.setVisibility(View.GONE);
        this.mIvPrevious.setVisibility(View.GONE);
    }


    @Override
    public void showSurfaceView() {
        this.mYinshiMonitor.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSurfaceView() {
        this.mYinshiMonitor.setVisibility(View.GONE);
    }

    @Override
    public void showMonitor() {
        this.mMonitor.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMonitor() {
        this.mMonitor.setVisibility(View.GONE);
    }

    /**
     * Last camera: only the previous button remains.
     */
    @Override
    public void swichLast() {
        this.mIvNext.setVisibility(View.GONE);
        this.mIvPrevious.setVisibility(View.VISIBLE);
    }

    @Override
    public void swichStart() {
        this.mIvNext.setVisibility(View.VISIBLE);
        this.mIvPrevious.setVisibility(View.GONE);
    }

    @Override
    public void setRoomName(String s) {
        setTitle(TextUtils.isEmpty(s) ? "" : s);
    }

    /**
     * Each SlideDown callback sends START and the matching SlideUp sends STOP for the same
     * direction, so the camera pans while the pad is held.
     */
    @Override
    public void leftSlideUp() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }


    @Override
    public void rightSlideUp() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }


    @Override
    public void upSlideUp() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }


    @Override
    public void downSlideUp() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);

    }


    @Override
    public void leftSlideDown() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
    }


    @Override
    public void rightSlideDown() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
    }


    @Override
    public void upSlideDown() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
    }


    @Override
    public void downSlideDown() {
        mPresenter.ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
    }

    /**
     * Example with three cameras at index 1: previous moves to 0, shows only next, clears the
     * presenter's devices and builds camera 0. Next from 1 reaches 2, which equals size − 1, shows
     * only previous and builds camera 2. An index pushed out of range is clamped back, and the
     * method returns without rebuilding.
     */
    @OnClick({R.id.iv_Previous, R.id.iv_Next, R.id.iv_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Previous://上一个
                carmerPosition--;
                if (carmerPosition == 0) {
                    swichStart();
                } else {
                    showSwitchBtn();
                }
                if (carmerPosition < 0) {
                    carmerPosition = 0;
                    return;
                } else {
                    mPresenter.clearAllDevice();
                    if (mBean.getCameraList() == null || mBean.getCameraList().isEmpty()) {
                        return;
                    }
                    mPresenter.builder(mBean.getCameraList().get(carmerPosition));
                }
                break;
            case R.id.iv_Next:
                carmerPosition++;
                if (carmerPosition == mBean.getCameraList().size() - 1) {
                    swichLast();
                } else {
                    showSwitchBtn();
                }
                if (carmerPosition > (mBean.getCameraList().size() - 1)) {
                    carmerPosition = mBean.getCameraList().size() - 1;
                    return;
                } else {
                    mPresenter.clearAllDevice();
                    if (mBean.getCameraList() == null || mBean.getCameraList().isEmpty()) {
                        return;
                    }
                    mPresenter.builder(mBean.getCameraList().get(carmerPosition));
                }
                break;
            case R.id.iv_guide:
                // The guide image only hides itself; showOperaView can make it visible again.
                mIvGuide.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取下传回来的数据
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // The detail screen returns on/off as "type", plus the tile position and a temperature
            // that defaults to 25.
            boolean isStart = data.getBooleanExtra("type", false);
            boolean isAirCondition = data.getBooleanExtra("isAirCondition", true);
            int p = data.getIntExtra("position", 0);
            int temperature = data.getIntExtra("temperature", 25);
            LogUtils.d(TAG, "onActivityResult: " + temperature);
            if (isStart) {
                // The counters move only when the state really changes. If tile p is already "1"
                // and the result is on, the totals stay the same and only the temperature is
                // refreshed.
                if (!"1".equals(mAdapter.getData().get(p).getDeviceAttr().get("action"))) {
                    open++;
                    close--;
                    setDevStausNum(open, close, offline);
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put(action, "1");
                map.put(KEY_temperature, temperature + "");
                // The attribute map is replaced by action and temperature alone, so "value" is no
                // longer present.
                mList.get(p).setDeviceAttr(map);
                mAdapter.notifyItemChanged(p);
            } else {
                if (!"0".equals(mAdapter.getData().get(p).getDeviceAttr().get("action"))) {
                    open--;
                    close++;
                    setDevStausNum(open, close, offline);
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put(action, "0");
                map.put(KEY_temperature, temperature + "");
                mList.get(p).setDeviceAttr(map);
                mAdapter.notifyItemChanged(p);
            }

        }

    }

    /**
     * Handles a pushed control result. The payload is JSON whose content field holds the result
     * bean. Only op types 1 (on), 0 (off) and 6 (on with a new value) for this activity's room are
     * applied.
     */
    @Subscribe
    public void onDeviceControlResultEvent(DeviceControlResultEvent event) {
        String s = event.getData();
        LogUtils.d(TAG, "onDeviceControlResultEvent: " + s);
        GetuiMsgBean bean = new Gson().fromJson(s, GetuiMsgBean.class);

        DeviceControlResultBean result = Beans.str2Bean(bean.getContent(), DeviceControlResultBean.class);

        if ("1".equals(result.getOpType()) || "0".equals(result.getOpType()) || "6".equals(result.getOpType())) {
            if (mBean.getRoomLabel().equals(result.getRoomLabel())) {
                try {
                    //执行成功
                    int p = mMap.get(result.getDeviceGlobalId());
                    if ("1".equals(result.getOpType())) {
                        boolean wasOn = "1".equals(mAdapter.getData().get(p).getDeviceAttr().get("action"));
                        if (!wasOn) {
                            open++;
                            close--;
                            setDevStausNum(open, close, offline);
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put(action, "1");
                        map.put(value, "0");
                        // The op value becomes the displayed temperature, with "25" used when it
                        // is empty.
                        map.put(KEY_temperature, TextUtils.isEmpty(result.getOpValue()) ? "25" : result.getOpValue());
                        mAdapter.getData().get(p).setDeviceAttr(map);
                        mAdapter.notifyItemChanged(p);

                    } else if ("0".equals(result.getOpType())) {
                        boolean wasOff = "0".equals(mAdapter.getData().get(p).getDeviceAttr().get("action"));
                        if (!wasOff) {
                            open--;
                            close++;
                            setDevStausNum(open, close, offline);
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put(action, "0");
                        map.put(value, "0");
                        map.put(KEY_temperature, TextUtils.isEmpty(result.getOpValue()) ? "25" : result.getOpValue());
                        mAdapter.getData().get(p).setDeviceAttr(map);
                        mAdapter.notifyItemChanged(p);
                    } else if ("6".equals(result.getOpType())) {
                        // Type 6 marks the tile on and updates the value but leaves the counters
                        // alone, even if the tile was off.
                        Map<String, String> map = new HashMap<>();
                        map.put(action, "1");
                        map.put(value, "0");
                        map.put(KEY_temperature, TextUtils.isEmpty(result.getOpValue()) ? "25" : result.getOpValue());
                        mAdapter.getData().get(p).setDeviceAttr(map);
                        mAdapter.notifyItemChanged(p);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded after the base class so the presenter can start and stop
        // camera playback with the screen.
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    /**
     * A non-static inner class, so convert can reach getResources, TAG and the static icon maps.
     */
    public class HomeRealEstateAdapter extends BaseQuickAdapter<FamilyDeviceVo, BaseViewHolder> {

        public HomeRealEstateAdapter(@LayoutRes int layoutResId, @Nullable List<FamilyDeviceVo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FamilyDeviceVo item) {
            // The icon uses subType when it is present and falls back to type otherwise.
            String type = item.getSubType();
            if (TextUtils.isEmpty(type)) {
                LogUtils.i(TAG, "type is empty");
                type = item.getType();
            }
            helper.addOnClickListener(R.id.view_onclick);

            // runStatus "1" renders the tile as offline in red and hides the signal and
            // temperature views; any other status is styled from "action".
            if ("1".equals(item.getRunStatus())) {
                helper.setImageResource(R.id.iv_devIcon, DeviceIconHelper.GetDevieIcon(type, 0));
                helper.setBackgroundColor(R.id.rl_item, getResources().getColor(R.color.text4));
                helper.setTextColor(R.id.iv_devName, getResources().getColor(R.color.text3));
                helper.setTextColor(R.id.tv_devStaus, getResources().getColor(R.color.red));

                helper.setText(R.id.tv_devStaus, "离线");
                helper.setVisible(R.id.iv_signalIntensity, false);
                helper.setVisible(R.id.tv_temperature, false);
            } else {
                helper.setVisible(R.id.iv_signalIntensity, true);
                if ("0".equals(item.getDeviceAttr().get("action"))) {//关
                    helper.setVisible(R.id.tv_temperature, false);
                    helper.setImageResource(R.id.iv_devIcon, DeviceIconHelper.GetDevieIcon(type, 0));
                    helper.setBackgroundColor(R.id.rl_item, getResources().getColor(R.color.text4));
                    helper.setTextColor(R.id.iv_devName, getResources().getColor(R.color.text3));
                    helper.setTextColor(R.id.tv_devStaus, getResources().getColor(R.color.text3));

                    helper.setText(R.id.tv_devStaus, "关");

                    // A null signal level shows no icon; otherwise the level picks from the
                    // off-state set.
                    helper.setImageResource(R.id.iv_signalIntensity, item.getSignalIntensityLevel() != null ? mIconOffLineIds.get(item.getSignalIntensityLevel()) : 0);
                } else {//开
                    // Temperature is shown only for the two air-conditioning types while on, read
                    // from the "temperature" attribute that onActivityResult and the push handler
                    // write.
                    if ("AIR_CONDITION".equals(item.getType()) || "AIR_CONDITION".equals(item.getSubType()) || "AIR_CONDITIONER".equals(item.getType()) || "AIR_CONDITIONER".equals(item.getSubType())) {
                        helper.setVisible(R.id.tv_temperature, true);
                        helper.setText(R.id.tv_temperature, item.getDeviceAttr().get("temperature") + "℃");
                    } else {
                        helper.setVisible(R.id.tv_temperature, false);
                    }
                    helper.setImageResource(R.id.iv_devIcon, DeviceIconHelper.GetDevieIcon(type, 1));
                    helper.setBackgroundColor(R.id.rl_item, getResources().getColor(R.color.text1));
                    helper.setTextColor(R.id.iv_devName, getResources().getColor(R.color.white));
                    helper.setTextColor(R.id.tv_devStaus, getResources().getColor(R.color.white));

                    helper.setImageResource(R.id.iv_signalIntensity, item.getSignalIntensityLevel() != null ? mIconOnLineIds.get(item.getSignalIntensityLevel()) : 0);
                    helper.setText(R.id.tv_devStaus, "开");
                }
            }
            helper.setText(R.id.iv_devName, item.getDeviceName());

        }


    }


}
