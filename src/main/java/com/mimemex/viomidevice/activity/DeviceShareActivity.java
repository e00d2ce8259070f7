/*
 * Lets the user pick someone to share a device with, either by typing an account or by picking a
 * contact's phone number. It looks that account up over HTTP and then opens
 * DeviceShareUserActivity to confirm the share. HTTP callbacks and onActivityResult post message
 * ids to mHandler, and processMsg switches on them to show toasts, re-enable the button, start the
 * confirmation screen or broadcast a share report. The contact path runs requestPermission, then
 * onPermissionGranted, then readContacts, then onActivityResult with REQUEST_GET_PHONE_ID.
 * mDeviceShareInfo is filled by a successful lookup and read only when a later share succeeds.
 */
package com.mimemex.viomidevice.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvirel.api.MiotManager;
import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.lanvirel.common.people.People;
import com.lanvirel.service.common.net.ResultCodes;
import com.mimemex.commonviomi.api.http.okhttp.OkHttpClientManager;
import com.mimemex.commonviomi.api.permission.EasyPermission;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.api.http.HttpConnect;
import com.mimemex.viomidevice.device.DeviceImageManager;
import com.mimemex.viomidevice.model.bean.DeviceShareInfo;
import com.mimemex.viomidevice.util.DeviceGlobalParams;

import java.util.List;

import model.bean.UserInfo;
import model.parse.XiaomiOAuthResultsParser;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 设备分享活动
 */

public class DeviceShareActivity extends BaseActivity implements EasyPermission.PermissionCallback {

    private static final String TAG = "DeviceShareActivity";

    /**
     * Request codes for startActivityForResult: the contact picker and the confirmation screen.
     */
    private static final int REQUEST_GET_PHONE_ID = 0;
    private static final int REQUEST_SHARE_ID = 1;

    /**
     * Message what values handled in processMsg; they are separate from the request codes even
     * where the numbers coincide.
     */
    private static final int RESPONSE_SHARE_SUCCESS_ID = 0;
    private static final int RESPONSE_SHARE_FAIL_ID = 1;
    private static final int GET_ACCOUNT_SUCCESS = 3;
    private static final int GET_ACCOUNT_FAIL = 4;
    private static final int NOT_GET_CONTACTS_PERMISSION = 5;
    // Xiaomi OAuth client id (placeholder)
    private static final long XIAOMI_CLIENT_ID = 0L;
    //标题栏
    private TextView mTitleView;
    //按钮
    private TextView mButtonText;
    /**
     * Read from the intent in init; when it is null the button is disabled and picked contacts are
     * ignored.
     */
    private AbstractDevice mAbstractDevice;
    private EditText mAccountEdit;
    /**
     * Only the most recent lookup call is held, so onDestroy can cancel just that one.
     */
    private Call mHttpCall;

    /**
     * Built in getAccountMsg only when MiotManager.getPeople() is non-null; otherwise it keeps the
     * value from an earlier lookup or stays null.
     */
    private DeviceShareInfo mDeviceShareInfo;
    /**
     * Needed before the contact picker opens; see requestPermission.
     */
    private static final String[] mPermissions = new String[]{
            Manifest.permission.READ_CONTACTS
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share);
        init();
    }

    private void init() {
        mTitleView = (TextView) findViewById(R.id.id_title);
        View v = findViewById(R.id.buttonLayout);
        mButtonText = (TextView) v.findViewById(R.id.id_button1);
        mButtonText.setText(R.string.ok_button);
        // Same key under which this screen passes the device on to DeviceShareUserActivity.
        mAbstractDevice = getIntent().getParcelableExtra("con.yunmi.water.abstract.device");
        if (mAbstractDevice != null) {
            mTitleView.setText(getResources().getString(R.string.title_share) + mAbstractDevice.getName());
        } else {
            mTitleView.setText(getResources().getString(R.string.title_share));
            // With no device the OK button stays off, so a typed account can never start a lookup.
            mButtonText.setEnabled(false);
        }
        mAccountEdit = (EditText) findViewById(R.id.account);

        mButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = mAccountEdit.getText().toString();
                // An empty field only shows a prompt and sends no request.
                if (account == null || account.length() == 0) {
                    Toast.makeText(DeviceShareActivity.this, getString(R.string.text_please_account), Toast.LENGTH_SHORT).show();
                } else {
                    getAccountMsg(account);
                }
            }
        });

        ImageView img = (ImageView) findViewById(R.id.maillist);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is not opened here; it opens from onPermissionGranted once
                // READ_CONTACTS is granted.
                requestPermission();
            }
        });

        ImageView logoView=(ImageView)findViewById(R.id.logo);
        if (mAbstractDevice != null) {
            int iconId=DeviceImageManager.getIconByModel(mAbstractDevice.getDeviceModel());
            // The default icon is not set here, so the logo keeps whatever the layout gives it.
            if(iconId!= R.mipmap.device_default){
                logoView.setImageResource(iconId);
            }
        }
    }

    /**
     * 读取手机通讯录
     */
    private void readContacts() {
        // The picker returns the chosen contact's URI in data.getData(), which getContactsPhone
        // then queries.
        Uri uri = Uri.parse("content://contacts/people");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, REQUEST_GET_PHONE_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GET_PHONE_ID) {
            if (data == null) {
                return;
            }
            // Without a device there is nothing to share, so no lookup is started.
            if (mAbstractDevice == null) {
                return;
            }
            Uri uri = data.getData();
            String phone = null;
            // Any exception from the contact query is reported to the user as the
            // contacts-permission-closed toast.
            try {
                phone = getContactsPhone(uri);
            } catch (Exception e) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(NOT_GET_CONTACTS_PERMISSION, 100);
                }
                Log.e(TAG, "getContactsPhone error!msg:" + e.getMessage());
                return;
            }
            // Null means the contact's number could not be read or the contact query returned no
            // cursor.
            if (phone == null) {
                Toast.makeText(this, getString(R.string.text_account_not_found), Toast.LENGTH_SHORT).show();
                return;
            }
            getAccountMsg(phone);
        } else if (requestCode == REQUEST_SHARE_ID) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A missing extra yields -999, which, like any value other than 0, goes down
                    // the failure path and shows the generic fail toast. A resultCode other than
                    // RESULT_OK, such as a back press, is ignored.
                    int result = data.getIntExtra("share_result", -999);
                    if (result == 0) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(RESPONSE_SHARE_SUCCESS_ID, 100);
                        }
                    } else {
                        if (mHandler != null) {
                            // The error code travels in msg.obj as a boxed Integer and is unboxed
                            // in the RESPONSE_SHARE_FAIL_ID case.
                            Message msg = mHandler.obtainMessage();
                            msg.obj = result;
                            msg.what = RESPONSE_SHARE_FAIL_ID;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void processMsg(Message msg) {
        switch (msg.what) {
            case RESPONSE_SHARE_SUCCESS_ID:
                Toast.makeText(this, getString(R.string.toast_share_sent_success), Toast.LENGTH_SHORT).show();
                // When MiotManager.getPeople() was null at lookup time no report is broadcast; the
                // success toast still shows.
                if (mDeviceShareInfo != null) {
                    Intent reportIntent = new Intent("com.mimemex.fridge.action.ACTION_REPORT_DEVICE_SHARE");
                    reportIntent.putExtra("EXTRA_SHARE", mDeviceShareInfo);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(reportIntent);
                }
                break;
            case RESPONSE_SHARE_FAIL_ID:
                int result = (int) msg.obj;
                // Only SHARE_WAITING and SHARE_ALREADY get their own texts; every other code
                // shares one failure toast.
                if (result == ResultCodes.SHARE_WAITING) {
                    Toast.makeText(this, getString(R.string.toast_share_sent_waitting_reaponse), Toast.LENGTH_SHORT).show();
                } else if (result == ResultCodes.SHARE_ALREADY) {
                    Toast.makeText(this, getString(R.string.toast_share_already), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.toast_share_sent_fail), Toast.LENGTH_SHORT).show();
                }
                break;
            case GET_ACCOUNT_FAIL:
                // getAccountMsg disabled the button, so both lookup outcomes must turn it back on.
                mButtonText.setEnabled(true);
                Toast.makeText(this, getString(R.string.text_account_not_found), Toast.LENGTH_SHORT).show();
                break;
            case GET_ACCOUNT_SUCCESS:
                mButtonText.setEnabled(true);
                UserInfo info = (UserInfo) msg.obj;
                Intent intent = new Intent(this, DeviceShareUserActivity.class);
                intent.putExtra("userinfo", info);
                // The device goes along because the confirmation screen finishes at once if either
                // extra is missing.
                intent.putExtra("con.yunmi.water.abstract.device", mAbstractDevice);
                startActivityForResult(intent, REQUEST_SHARE_ID);
                break;
            case NOT_GET_CONTACTS_PERMISSION:
                Toast.makeText(this, getString(R.string.toast_get_contacts_permission_closed), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Swaps every ".jpg" for "_320.jpg", e.g. "a/b.jpg" becomes "a/b_320.jpg"; an icon without
     * ".jpg" is returned unchanged.
     */
    private String formatIcon(String icon) {
        if (icon == null) {
            return null;
        }
        return icon.replace(".jpg", "_320.jpg");
    }

    private void getAccountMsg(final String account) {
        // Stays disabled until GET_ACCOUNT_SUCCESS or GET_ACCOUNT_FAIL is processed, which blocks
        // a second lookup.
        mButtonText.setEnabled(false);
        // The access token is parsed again from the stored OAuth result JSON on every lookup.
        mHttpCall = HttpConnect.getMiAccountMsg(account, XIAOMI_CLIENT_ID, XiaomiOAuthResultsParser.JsonToResult(DeviceGlobalParams.getInstance().getXiaomiOAuthResultsJson()).accessToken, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG, "getAccountMsg,onError=,msg=" + e.getMessage());
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(GET_ACCOUNT_FAIL, 100);
                }
            }

            @Override
            public void onResponse(String response) {
                log.d(TAG, "getMiAccountMsg,response=" + response);
                if (response == null) {
                    mHandler.sendEmptyMessageDelayed(GET_ACCOUNT_FAIL, 100);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Expects {"code":0,"result":{...}}; a missing "code" throws from getInt
                        // and reaches the catch, which reports GET_ACCOUNT_FAIL.
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // getJSONObject throws when "result" is absent, so that case also ends
                            // in the catch.
                            JSONObject resultObj = jsonObject.getJSONObject("result");
                            if (resultObj == null && response.equals("")) {
                                mHandler.sendEmptyMessageDelayed(GET_ACCOUNT_FAIL, 100);
                            } else {
                                // optLong returns 0 for a missing userid, so a missing userid
                                // counts as account not found; optString returns "" for a missing
                                // nickname.
                                long userid = resultObj.optLong("userid");
                                String nickname = resultObj.optString("nickname");
                                String icon = resultObj.optString("icon");
                                if (userid == 0 || nickname == null) {
                                    mHandler.sendEmptyMessageDelayed(GET_ACCOUNT_FAIL, 100);
                                } else {
                                    UserInfo info = new UserInfo();
                                    info.userid = userid;
                                    info.icon = formatIcon(icon);
                                    info.nickname = nickname;
                                    // Records who shares with whom and which device, for the
                                    // broadcast sent once the share succeeds.
                                    People people = MiotManager.getPeople();
                                    if (people != null) {
                                        mDeviceShareInfo = new DeviceShareInfo();
                                        mDeviceShareInfo.providerName = DeviceGlobalParams.getInstance().getUserName();
                                        mDeviceShareInfo.providerMid = people.getUserId();
                                        mDeviceShareInfo.acceptorName = info.nickname;
                                        mDeviceShareInfo.acceptorMid = info.userid + "";
                                        mDeviceShareInfo.deviceName = mAbstractDevice.getName();
                                        mDeviceShareInfo.did = mAbstractDevice.getDeviceId();
                                        mDeviceShareInfo.model = mAbstractDevice.getDeviceModel();
                                    }

                                    // Sent without the 100 ms delay that the failure paths use.
                                    Message msg = new Message();
                                    msg.obj = info;
                                    msg.what = GET_ACCOUNT_SUCCESS;
                                    mHandler.sendMessage(msg);
                                }
                            }
                        } else {
                            mHandler.sendEmptyMessageDelayed(GET_ACCOUNT_FAIL, 100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "getMiAccountMsg resopnse fail!msg=" + e.getMessage());
                        mHandler.sendEmptyMessageDelayed(GET_ACCOUNT_FAIL, 100);
                    }
                }
            }
        });
    }

    /**
     * Reads the picked contact's _ID, queries the phone data rows with that CONTACT_ID and takes
     * column "data1" of the first row. An empty phone cursor makes getString throw inside the
     * inner try, which returns null. An empty contact cursor throws out to onActivityResult.
     */
    private String getContactsPhone(Uri uri) throws Exception {
        String phoneNumber = "";
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                // The id is concatenated straight into the selection string instead of being
                // passed as a selection argument.
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 取得电话号码(可能存在多个号码)
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                        null, null);
                if (phone != null) {
                    phone.moveToFirst();
                    try {
                        phoneNumber = phone.getString(phone.getColumnIndex("data1"));
                    } catch (Exception ex) {
                        Log.e(TAG, "getPhoneNumber error!msg=" + ex.getMessage());
                        ex.printStackTrace();
                        phoneNumber = null;
                    }
                    phone.close();
                }
                // The number is stripped of separators and country prefix before the lookup uses
                // it.
                return formatPhone(phoneNumber);
            } finally {
                // Closes the contact cursor on every path, including when an exception escapes.
                cursor.close();
            }
        } else {
            return null;
        }
    }

    /**
     * 去除-,空格,+86 开头配置
     */
    private String formatPhone(String number) {
        if (number == null) {
            return null;
        }
        // Example: "+86 138-0000-0000" becomes "+8613800000000", then "13800000000". "0086..."
        // loses four characters, and a prefix is stripped only at index 0.
        String newNumber = number.replace("-", "");
        newNumber = newNumber.replace(" ", "");
        int index = newNumber.indexOf("+86");
        if (index == 0) {
            newNumber = newNumber.substring(3);
        } else {
            index = newNumber.indexOf("0086");
            if (index == 0) {
                newNumber = newNumber.substring(4);
            }
        }
        return newNumber;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which also follows the picker or confirmation result.
        // onActivityResult has already started any lookup by then, so only the visible text is
        // cleared.
        mAccountEdit.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last stored call is cancelled; the reference is cleared so it is not cancelled
        // twice.
        if (mHttpCall != null && !mHttpCall.isCanceled()) {
            mHttpCall.cancel();
            mHttpCall = null;
        }
    }

    private void requestPermission() {
        // Request code 3 reaches onPermissionGranted and onPermissionDenied, but neither checks
        // it.
        EasyPermission.with(this)
                .addRequestCode(3)
                .permissions(mPermissions)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermission so it can dispatch to onPermissionGranted
        // or onPermissionDenied below.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionGranted success!");
        // Runs for the READ_CONTACTS request from requestPermission and opens the contact picker.
        readContacts();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        Log.e(TAG, "onPermissionGranted fail!");
        // A denial never opens the picker; EasyPermission handles the never-ask-again case with
        // the given message.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.text_please_open_location_permission),
                perms, false);
    }
}
