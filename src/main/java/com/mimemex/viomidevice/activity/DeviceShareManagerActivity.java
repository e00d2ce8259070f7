/*
 * Lists the users a device is shared with, lets the owner revoke one, and links to the screen for
 * adding a new share. onResume queries the shared users every time the screen becomes visible, so
 * users added elsewhere appear on return. Query and cancel callbacks post messages to mHandler,
 * and processMsg switches the list, empty, fail and add layouts and updates mUsers. Revoking runs
 * from the adapter's delete callback to a confirmation dialog and then to
 * MiDeviceManager.cancelShare.
 */
package com.mimemex.viomidevice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.share.SharedUser;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.adapter.DeviceShareManagerAdapter;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.device.MiDeviceManager;
import com.xiaomi.smarthome.common.ui.dialog.MLAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Device Share Manager ,usefor manager authority of users
 */

public class DeviceShareManagerActivity extends BaseActivity
{

    private static final String TAG = "DeviceShare";

    /**
     * Message what values for the shared-user query, handled in processMsg.
     */
    private static final int MSG_WHAT_QUERY_SHARE_USR_SUCCESS = 1;
    private static final int MSG_WHAT_QUERY_SHARE_USR_FAIL = 2;

    /**
     * Message what values for revoking a share, handled in processMsg.
     */
    private static final int MSG_WHAT_CANCEL_SHARE_USR_SUCCESS = 3;
    private static final int MSG_WHAT_CANCEL_SHARE_USR_FAIL = 4;

    /**
     * May be null when the intent lacks the extra; the title then omits the device name.
     */
    private AbstractDevice mAbstractDevice;

    private TextView mTitleView;
    private LinearLayout mAddLayout;
    private LinearLayout mEmptyLayout;
    private LinearLayout mFailLayout;

    // userlist
    private ListView mListView;
    /**
     * Handed to the adapter; every change here is followed by notifyDataSetChanged.
     */
    private List<SharedUser> mUsers = new ArrayList<>();
    private DeviceShareManagerAdapter mAdapter;
    /**
     * QueryCallback
     */
    private AppCallback mQuaryShareCallback;

    /**
     * CancelShareCallback
     */
    private AppCallback mCancelShareCallback;

    /**
     * Implemented in init and given to the adapter, which passes in the user whose delete control
     * was pressed.
     */
    public interface OnButtonClick {
        void onDeleteDevice(SharedUser user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share_manager);
        init();
    }

    private void init() {
        mTitleView = (TextView) findViewById(R.id.id_title);

        mAbstractDevice = getIntent().getParcelableExtra("con.yunmi.water.abstract.device");
        if (null != mAbstractDevice) {
            mTitleView.setText(getResources().getString(R.string.title_share) + mAbstractDevice.getName());
        } else {
            mTitleView.setText(getResources().getString(R.string.title_share));
        }
        // user list init
        mListView = (ListView) findViewById(R.id.list_share_manager);
        // The adapter receives mUsers and the delete handler; its rows come from that list.
        mAdapter = new DeviceShareManagerAdapter(this, mUsers, new OnButtonClick() {
            @Override
            public void onDeleteDevice(final SharedUser user) {
                // A fresh callback per delete captures that user, so the success message carries
                // exactly the user to remove. The field only holds the latest one.
                mCancelShareCallback = new AppCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Log.i(TAG, "cancelShare success");
                        Message msg = mHandler.obtainMessage();
                        msg.what = MSG_WHAT_CANCEL_SHARE_USR_SUCCESS;
                        msg.obj = user;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        Log.e(TAG, "cancelShare fail !errorCode=" + errorCode + ",msg=" + msg);
                        mHandler.sendEmptyMessageDelayed(MSG_WHAT_CANCEL_SHARE_USR_FAIL, 100);
                    }
                };

                new MLAlertDialog.Builder(DeviceShareManagerActivity.this).setTitle(
                        getString(R.string.text_sure_delete) + user.getUserName() + getString(R.string.text_user_authority))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Runs only on the positive button; the negative button has no
                                // listener and just closes the dialog.
                                MiDeviceManager.getInstance().cancelShare(mAbstractDevice, user.getUserId(), mCancelShareCallback);
                            }
                        }).show();

            }
        });
        mListView.setAdapter(mAdapter);

        // add layout
        mAddLayout = (LinearLayout) findViewById(R.id.device_add_layout);
        mEmptyLayout = (LinearLayout) findViewById(R.id.device_empty_layout);
        mFailLayout = (LinearLayout) findViewById(R.id.device_fail_layout);
        mAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceShareManagerActivity.this, ShareOperateActivity.class);
                // Passes the same device extra on; after returning, onResume re-queries so a new
                // share shows up.
                intent.putExtra("con.yunmi.water.abstract.device", mAbstractDevice);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on every resume and stored in the field so onDestroy can drop it.
        mQuaryShareCallback = new AppCallback<List>() {
            @Override
            public void onSuccess(List users) {
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_WHAT_QUERY_SHARE_USR_SUCCESS;
                msg.obj = users;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_QUERY_SHARE_USR_FAIL, 100);
            }
        };
        MiDeviceManager.getInstance().queryShareUsers(mAbstractDevice, mQuaryShareCallback);

    }

    @Override
    protected void processMsg(Message msg) {
        switch (msg.what) {
            case MSG_WHAT_QUERY_SHARE_USR_SUCCESS:
                List<SharedUser> list = (List<SharedUser>) msg.obj;

                // A null or empty result shows the empty layout without clearing mUsers; old rows
                // stay in the adapter but the list is hidden.
                if (null == list || list.size() == 0) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.GONE);
                    mAddLayout.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                    mFailLayout.setVisibility(View.GONE);
                    mAddLayout.setVisibility(View.VISIBLE);
                    // set list data
                    mUsers.clear();
                    mUsers.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // A failed query also hides the add layout, so nobody can add while the list is
            // unknown.
            case MSG_WHAT_QUERY_SHARE_USR_FAIL:
                mEmptyLayout.setVisibility(View.GONE);
                mFailLayout.setVisibility(View.VISIBLE);
                mAddLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                break;
            case MSG_WHAT_CANCEL_SHARE_USR_SUCCESS:
                SharedUser user = (SharedUser) msg.obj;
                if (user == null) {
                    Toast.makeText(this, getString(R.string.text_cancel_share_fail), Toast.LENGTH_SHORT).show();
                } else {
                    // Removes by SharedUser equality, using the user captured when delete was
                    // pressed.
                    mUsers.remove(user);
                    mAdapter.notifyDataSetChanged();
                    // Only the list and empty layouts switch; the add layout stays visible.
                    if (mUsers.isEmpty()) {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                    Toast.makeText(this, getString(R.string.text_cancel_share_success), Toast.LENGTH_SHORT).show();
                }
                break;
            case MSG_WHAT_CANCEL_SHARE_USR_FAIL:
                Toast.makeText(this, getString(R.string.text_cancel_share_fail), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter and drops both callbacks when the screen is destroyed.
        mAdapter.close();
        mQuaryShareCallback = null;
        mCancelShareCallback = null;
    }
}
