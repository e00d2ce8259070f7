/*
 * Main screen of the app. On create it sets up global singletons, the popup menu, a title bar
 * padded below the translucent status bar, and a ViewPager holding one DeviceFragment. If the
 * launch intent carries no push message, it binds DeviceService and asks it to refresh plugin info
 * once connected; the fragment can ask for the same refresh later. The left title icon opens a
 * popup menu whose items open sharing, fetch the old-man-care setting over HTTP, or log out. The
 * HTTP result goes through MyHandler, which opens OldManCareActivity. onDestroy closes the
 * managers and stops the service.
 */
package com.mimemex.viomidevice.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvirel.api.MiotManager;
import com.lanvirel.common.people.People;
import com.mimemex.commonviomi.api.http.okhttp.OkHttpClientManager;
import com.mimemex.commonviomi.util.log;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.adapter.MyPagerAdapter;
import com.mimemex.viomidevice.adapter.VmallMenuAdapter;
import com.mimemex.viomidevice.api.http.HttpConnect;
import com.mimemex.viomidevice.api.http.HttpParser;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.common.GlobalContext;
import com.mimemex.viomidevice.device.MiDeviceManager;
import com.mimemex.viomidevice.fragment.DeviceFragment;
import com.mimemex.viomidevice.manager.LoginManager;
import com.mimemex.viomidevice.model.VmallMenuUtil;
import com.mimemex.viomidevice.model.bean.VmallMenuInfo;
import com.mimemex.viomidevice.model.bean.WebBaseModel;
import com.mimemex.viomidevice.service.DeviceService;
import com.mimemex.viomidevice.util.DeviceGlobalParams;
import com.xiaomi.smarthome.common.ui.dialog.MLAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DeviceListActivity extends BaseActivity implements View.OnClickListener, DeviceFragment.DeviceListener {
    private static final String TAG = DeviceListActivity.class.getSimpleName();

    /**
     * Message codes handled by MyHandler (the handler field below), not by the base class's
     * mHandler.
     */
    private static final int MSG_GET_PUSH_MESSAGE = 2;
    private static final int MSG_GET_OLD_MAN_CARE_SUCCESS = 3;
    private static final int MSG_GET_OLD_MAN_CARE_FAIL = 4;

    private RelativeLayout mTitleLayoutView;
    private MiTextView mTitleView;
    private ViewPager mViewPager;
    private TextView mRightText;
    private ImageView mLeftIconView;
    private ImageView mRightIconView;

    /**
     * Pages for the ViewPager. init adds only mDeviceFragment, and the list size also sets the
     * offscreen page limit.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set in onServiceConnected. It stays null until binding completes, and for the whole run when
     * the activity starts with a push message, so every use checks it.
     */
    private DeviceService mService;
    private MyHandler handler;

    /**
     * DeviceFragment calls this through DeviceListener. Before the service connects it does
     * nothing.
     */
    @Override
    public void onRefreshDevicePlugin() {
        if(mService != null){
            mService.refreshPluginInfo();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        log.d(TAG, "--onCreate");
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_device_list);

        // Runs after setContentView because init looks up views in that layout with findViewById.
        init();
    }

    /**
     * Adds a plain view, as tall as the status bar, to the top of the decor view and fills it with
     * the colour resource bgColor, so that colour shows behind the translucent status bar.
     */
    private void setStatusBar(int bgColor) {

        Window window = getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        //状态栏颜色
        View statusView = new View(window.getContext());
        int statusBarHeight = getStatusBarHeight(window.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.gravity = Gravity.TOP;
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(getResources().getColor(bgColor));
        decorView.addView(statusView);
    }

    /**
     * Reads the platform's status_bar_height dimen. If the id is not found or the lookup throws,
     * it returns 24, used as raw pixels with no density conversion.
     */
    private static int getStatusBarHeight(Context context) {
        int height = 24;
        try {
            Resources resources = context.getResources();
            int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                height = resources.getDimensionPixelSize(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent call below, and any later one, return the new intent
        // instead of the one that first started the activity.
        setIntent(intent);

        String page = getIntent().getStringExtra("fragment");
        if(page != null ){
            if(page.equals("shop")){
                mViewPager.setCurrentItem(0);
            }

        }

    }

    private void init(){
        // Singletons are initialised with this activity before anything below relies on them.
        GlobalContext.getInstance().init(this);
        DeviceGlobalParams.getInstance().init(DeviceListActivity.this);
        MiDeviceManager.getInstance().init(DeviceListActivity.this);
        menuViewInit();


        // Created before the push-message branch below posts to it and before any menu click can
        // trigger an HTTP callback that uses it.
        handler = new MyHandler(this);

        LoginManager.getInstance().init(DeviceListActivity.this);
        mTitleLayoutView = (RelativeLayout) findViewById(R.id.title);
        mTitleLayoutView.setBackgroundColor(getResources().getColor(R.color.main_color));


        // The status bar is translucent, so the title bar is made taller by the status bar height
        // and its content is pushed down by the same amount. Example: a 48 px title with a 24 px
        // bar becomes 72 px with 24 px top padding.
        int statusBarHeight = getStatusBarHeight(getWindow().getContext());
        ViewGroup.LayoutParams layoutParams = mTitleLayoutView.getLayoutParams();
        layoutParams.height += statusBarHeight;
        mTitleLayoutView.setLayoutParams(layoutParams);
        mTitleLayoutView.setPadding(0, statusBarHeight, 0, 0);

        mTitleView = (MiTextView) findViewById(R.id.title_text);
        mTitleView.setText("示例全屋互联网家电");
        mRightText = (TextView) findViewById(R.id.right_text);
        mRightText.setOnClickListener(this);

        // mDeviceFragment is a field initialiser, so it already exists before onCreate runs.
        fragments.add(mDeviceFragment);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // With one fragment the limit is 1.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // getFragmentManager (not the support one) matches the android.app.Fragment objects in the
        // list.
        mViewPager.setAdapter(new MyPagerAdapter(getFragmentManager(), fragments));
        mLeftIconView = (ImageView) findViewById(R.id.left_icon);
        mRightIconView = (ImageView) findViewById(R.id.right_icon);
        mRightIconView.setImageDrawable(getResources().getDrawable(R.mipmap.help));
        mLeftIconView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_more));
        mRightIconView.setOnClickListener(this);
        mLeftIconView.setOnClickListener(this);
        Intent intent = getIntent();
        String pushMessage = intent.getStringExtra("push_message");
        String link = intent.getStringExtra("link");
        // A push message is delivered to handler after 2 s. DeviceService is bound only in the
        // else branch, so in this case mService stays null.
        if(pushMessage != null) {
            Message message = handler.obtainMessage();
            message.what = MSG_GET_PUSH_MESSAGE;
            message.obj = pushMessage;
            handler.sendMessageDelayed(message, 2*1000);
        }else{
            Intent pluginService = new Intent(this, DeviceService.class);
            // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives in
            // connection.onServiceConnected.
            bindService(pluginService, connection, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * The cast to DeviceService.MyBinder works because the service runs locally and returns its
     * own binder. The first plugin refresh is requested as soon as the service is reachable.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DeviceService.MyBinder binder = (DeviceService.MyBinder) service;
            mService = binder.getService();
            log.d(TAG, "service" + mService);
            mService.refreshPluginInfo();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onClick(View v) {
        int itemIndex = mViewPager.getCurrentItem();

        // The left icon opens the popup menu. The right icon opens WebActivity with a WebBaseModel
        // passed in the "data" extra.
        if (v.getId() == R.id.left_icon){
            showMenuList();
            return;
        }else if(v.getId() == R.id.right_icon){
            WebBaseModel model = new WebBaseModel();
            model.name = getString(R.string.text_connect_guide);
            model.url = "http://resource.example/connectguide.html";
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("data", model);
            startActivity(intent);
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs after the base class has dismissed its dialog. If the first close throws, the
        // second is skipped, but LoginManager is still closed and the service is still stopped.
        super.onDestroy();
        Log.e(TAG, "---onDestroy");
        try {
            MiotManager.getInstance().close();
            MiDeviceManager.getInstance().colse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginManager.getInstance().close();

        mDeviceFragment = null;
        Intent pluginService = new Intent(this, DeviceService.class);
        stopService(pluginService);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here also fires the popup's dismiss listener, which restores the window alpha
        // before another activity covers this one.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Adds a line break after each full-width semicolon, for example "a；b" becomes "a；" then "b"
     * on the next line.
     */
    private String formatStr(String text) {
        return text.replace("；", "；\n");
    }

    private PopupWindow mPopupWindow = null;
    private ArrayList<VmallMenuInfo> mMenuList;
    private View mLlyPopView;
    private ListView mListView;
    private VmallMenuAdapter mVmallMenuAdapter;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly and returns true, so the event is consumed and
        // super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tag checked in onRequestPermissionsResult to recognise this request's answer.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 102;

    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The request is asynchronous; the user's answer arrives in onRequestPermissionsResult
        // with the code above.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION);
        Log.e(TAG, "requestPermission ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // A denial is only logged. An empty grantResults, which the platform sends when the
            // request is interrupted, counts as a denial.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Log.e(TAG, "on permission to scan device");
            }
        }
    }

    @Override
    protected void processMsg(Message msg) {

    }

    private void menuViewInit(){

        // The menu list, its view and its adapter are built once here and reused each time the
        // popup is shown.
        mMenuList = new VmallMenuUtil(DeviceListActivity.this).getMenuList();
        mLlyPopView = LayoutInflater.from(this).inflate(R.layout.dialog_vmall_menu_list, null);
        mListView = (ListView) mLlyPopView.findViewById(R.id.id_list_menu);
        mVmallMenuAdapter = new VmallMenuAdapter(this, mMenuList);
        mListView.setAdapter(mVmallMenuAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 only shows the user id set in showMenuList. Positions other than 1
                // and 2 do nothing.
                if (position == 1){
                    Intent intent;
                    intent = new Intent(DeviceListActivity.this, ShareQueryActivity.class);

                    intent.putExtra("page", "share");
                    DeviceListActivity.this.startActivity(intent);
                }else if(position == 2){

                    // For the "mimemex" source, item 2 queries the old-man-care setting. For any
                    // other source it asks to log out.
                    if("mimemex".equals(DeviceRouter.getInstance().getApplicationSource())){
                        getOldManCareEnable(MiotManager.getPeople().getUserId());
                    }else {
                        new MLAlertDialog.Builder(DeviceListActivity.this).setTitle(R.string.title_logout)
                                .setMessage(R.string.title_logout_content)
                                .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // After logout the device fragment reloads so its list
                                        // matches the logged-out state, then the menu is closed.
                                        LoginManager.getInstance().logout();
                                        mDeviceFragment.onRefresh();
                                        if(mPopupWindow != null){
                                            mPopupWindow.dismiss();
                                        }
                                    }
                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    }
                }

            }
        });
    }

    private void showMenuList() {
        // The menu needs a logged-in user, because its first row shows that user's id.
        People people = MiotManager.getPeople();
        if (people == null) {
            Toast.makeText(this, getString(R.string.text_need_login), Toast.LENGTH_SHORT).show();
            return;
        }
        // The popup is created on first use and reused after that. It is focusable, and it gets a
        // fully transparent background drawable, which PopupWindow needs on older platform
        // versions before a touch outside the popup dismisses it.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mLlyPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            mPopupWindow.setBackgroundDrawable(dw);
            mPopupWindow.setAnimationStyle(R.style.popuwindow_anim_style);

            // Undoes the 0.8 dimming applied when the popup is shown.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }

        // Drops down right under the title bar, then the whole window is dimmed to 80% alpha while
        // the popup is visible.
        mPopupWindow.showAsDropDown(mTitleLayoutView , 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The id is written again on each show, so it follows whichever user is logged in now. The
        // list must have at least one entry.
        mMenuList.get(0).desc = people.getUserId();
        mVmallMenuAdapter.notifyDataSetChanged();
    }

    /**
     * A null user id returns without a request. Both outcomes are posted to handler, which was
     * created on the main thread, so the toast and the new activity start on that thread whatever
     * thread runs the callback.
     */
    private void getOldManCareEnable(String userId) {
        if(userId == null){
            return;
        }
        HttpConnect.getOldManCareEnable(userId, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG,"getOldManCareEnable error" + e.getMessage());
                if(handler != null){
                    handler.sendEmptyMessage(MSG_GET_OLD_MAN_CARE_FAIL);
                }
            }

            @Override
            public void onResponse(String response) {
                log.d(TAG, "getOldManCareEnable response=" + response.toString());
                // A negative status from the parser means failure. Zero or above is passed on as
                // msg.obj, boxed as an Integer.
                int status = HttpParser.getOldManCareEnable(response);
                if (status < 0) {
                    if(handler != null){
                        handler.sendEmptyMessage(MSG_GET_OLD_MAN_CARE_FAIL);
                    }
                } else {
                    if(handler != null){
                        Message msg = handler.obtainMessage();
                        msg.obj = status;
                        msg.what = MSG_GET_OLD_MAN_CARE_SUCCESS;
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    private DeviceFragment mDeviceFragment = new DeviceFragment();
    /**
     * Static, with only a weak reference to the activity, so delayed or pending messages do not
     * keep a destroyed activity in memory. If the activity has been collected, get() returns null
     * and the exception that follows is caught and printed.
     */
    private static class MyHandler extends Handler {

        private WeakReference<DeviceListActivity> activityReference;


        public MyHandler(DeviceListActivity act){
            this.activityReference = new WeakReference<DeviceListActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            final DeviceListActivity activity = activityReference.get();
            try {
                switch (msg.what) {

                    case MSG_GET_OLD_MAN_CARE_FAIL:
                    {
                        Toast.makeText(activity, activity.getString(R.string.toast_get_param_error), Toast.LENGTH_SHORT).show();
                    }
                    break;
                    case MSG_GET_OLD_MAN_CARE_SUCCESS:
                    {
                        Intent intent = new Intent(activity, OldManCareActivity.class);

                        // Unboxes the Integer posted by getOldManCareEnable. 1 means care is on;
                        // any other non-negative value, for example 0, means off.
                        int status = (int) msg.obj;
                        if (status == 1) {
                            intent.putExtra("care", true);
                        } else {
                            intent.putExtra("care", false);
                        }
                        // Started for a result with request code 0.
                        activity.startActivityForResult(intent, 0);
                    }
                    break;

                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
