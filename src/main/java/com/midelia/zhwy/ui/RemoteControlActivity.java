/*
 * Hosts two library fragments in one container, a remote-control pad and a device search list, and
 * switches between them with the toolbar's scan and up buttons. On creation it tries to reconnect
 * to the last saved device and then shows the pad. The title comes from the ShellManager's current
 * device, or from the reconnect callback. The two fragment fields record which fragments exist,
 * and currentFragment records which one is showing. The scan button's listener is replaced on each
 * switch, so the same button either opens the search list or rescans.
 */
package com.midelia.zhwy.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrorel.lib.remotecontroler.Device;
import com.selrorel.lib.remotecontroler.core.ShellManager;
import com.selrorel.lib.remotecontroler.event.ConnectBoxSuccess;
import com.selrorel.lib.remotecontroler.widget.RemoteControlerFragment;
import com.selrorel.lib.remotecontroler.widget.SearchDevsFragment;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.squareup.otto.Subscribe;

public class RemoteControlActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.btn_scan)
    ImageView btn_search;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    private SearchDevsFragment searchDevsFragment;
    private RemoteControlerFragment remoteControl;
    private Device currentConnDev;

    private String devName;

    /**
     * Whichever of the two fragments was shown last; up navigation finishes the activity only
     * while this is the pad.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        initFirstConnect();
        if (savedInstanceState != null) {
            // After recreation the framework has already re-added the fragments, so fetching them
            // by tag makes showControler show the existing pad instead of adding a second one.
            remoteControl = (RemoteControlerFragment) getFragmentManager().findFragmentByTag("remote_control");
            searchDevsFragment = (SearchDevsFragment) getFragmentManager().findFragmentByTag("search_devs");
        }
        showControler();

    }

    private void initFirstConnect() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String lastDeviceIp = sp.getString("last_device_ip", null);
        devName = sp.getString("last_device_name",null);
        // Both the IP and the name must have been saved; otherwise no connection is attempted and
        // currentConnDev stays null until showControler reads it.
        if(lastDeviceIp != null && devName!= null) {
            currentConnDev = new Device(lastDeviceIp, devName);
            ShellManager.getInstance(getApplication()).connect(currentConnDev,new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The connect result arrives as msg.what: 0 puts the not-connected text in the
                    // title, 1 shows the saved device name, and other codes are ignored. Returning
                    // false lets the Handler's own handleMessage run as well.
                    switch(msg.what) {
                        case 0:
                            tv_title.setText("未连接");
                            break;
                        case 1:
                            tv_title.setText(devName);
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Otto delivers ConnectBoxSuccess here, so a successful connection brings the pad back with
     * the new device's host name in the title.
     */
    @Subscribe
    public void  showControler(ConnectBoxSuccess evt) {
        showControler();
    }

    private void showControler() {
        currentConnDev = ShellManager.getInstance(getApplication()).getCurrentConnDev();
        if (currentConnDev != null) {
            tv_title.setText(currentConnDev.getHostName());
        } else {
            tv_title.setText("未连接");
        }
        // Rebinds the scan button, because showSearcher replaced its listener with a rescan
        // action.
        btn_search.setOnClickListener((android.view.View v) -> {
            showSearcher();
        });

        // The search list is hidden in its own transaction before the pad is added or shown, so
        // the two fragments are not both visible.
        if (searchDevsFragment != null) {
            hideFragment(searchDevsFragment);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if(remoteControl == null) {
            remoteControl = new RemoteControlerFragment();
            transaction.add(R.id.fl_container, remoteControl, "remote_control");
        } else {
            transaction.show(remoteControl);
        }
        currentFragment = remoteControl;
        transaction.commit();
    }

    private void showSearcher() {
        tv_title.setText("扫描盒子");
        // The lambda reads searchDevsFragment only when clicked; the code below sets it before
        // this method returns, so it is non-null by the time a click can arrive.
        btn_search.setOnClickListener((android.view.View v) -> {
            searchDevsFragment.reScan();
        });
        if (remoteControl != null) {
            hideFragment(remoteControl);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (searchDevsFragment == null) {
            searchDevsFragment = new SearchDevsFragment();
            transaction.add(R.id.fl_container, searchDevsFragment, "search_devs");
        } else {
            transaction.show(searchDevsFragment);
        }
        currentFragment = searchDevsFragment;
        transaction.commit();
    }


    /**
     * Commits a separate transaction that only hides the fragment; the caller's add or show
     * follows in the next transaction.
     */
    void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up from the pad leaves the activity; up from the search list returns to the pad
            // instead.
            if (currentFragment instanceof RemoteControlerFragment) {
                this.finish();
            } else {
                showControler();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
