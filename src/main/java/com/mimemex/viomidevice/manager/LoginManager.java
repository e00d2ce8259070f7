/*
 * Runs an OAuth sign-in and loads the signed-in user's profile. login starts an access-token
 * request on the activity from init, and waitFutureResult waits for it on a background AsyncTask
 * and reports the outcome on onPostExecute. On success it stores the result as JSON, calls
 * onLoginSuccess, and then processAuthResult fetches the profile with
 * XiaomiAccountGetPeopleInfoTask. It saves the profile through MiotManager, broadcasts the user
 * id, records the login time and calls onGetPeopleSuccess. The singleton shares the activity and
 * the latest LoginCallback across calls, so init must come before login, and close clears the
 * callback to silence later results.
 */
package com.mimemex.viomidevice.manager;

import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.lanvirel.api.MiotManager;
import com.lanvirel.common.exception.MiotException;
import com.lanvirel.common.people.People;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.api.LoginCallback;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.device.XiaomiAccountGetPeopleInfoTask;
import com.mimemex.viomidevice.util.DeviceGlobalParams;
import com.xiaomi.account.openauth.XMAuthericationException;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import java.io.IOException;

import model.bean.XiaoMiOAuthResultMsg;
import model.parse.XiaomiOAuthResultsParser;

public class LoginManager {

    private static String TAG = "LoginManager";

    private Activity mActivity;
    private XiaomiAccountGetPeopleInfoTask mTask;
    private XiaomiAccountGetPeopleInfoTask mTask2;

    /**
     * Codes passed to LoginCallback.onFail, each with the matching message below: -1 not
     * initialised, -2 exception while waiting for the token, -3 login failed or no access token,
     * -4 profile fetch failed, -5 profile save failed.
     */
    private static final int RESULT_ERROR_NOT_INIT = -1;
    private static final int RESULT_ERROR_THROW_EXCEPTION = -2;
    private static final int RESULT_ERROR_LOGIN_FAIL = -3;
    public static final int RESULT_ERROR_GETPEOPLE_FAIL = -4;
    public static final int RESULT_ERROR_SAVE_PEOPLE_FAIL = -5;

    private static final String RESULT_MSG_ERROR_NOT_INIT = "login not init";
    private static final String RESULT_MSG_ERROR_THROW_EXCEPTION = "throw exception";
    private static final String RESULT_MSG_ERROR_LOGIN_FAIL = "login fail";
    private static final String RESULT_MSG_ERROR_GETPEOPLE_FAIL = "get people info fail";
    private static final String RESULT_MSG_ERROR_SAVE_PEOPLE_FAIL = "save people fail";

    private static LoginManager INSTANCE;
    private LoginCallback mCallback;

    /**
     * The instance is created lazily under the class lock. The outer block already serialises
     * every call, so the inner block just re-enters the same monitor.
     */
    public static LoginManager getInstance() {

        synchronized (LoginManager.class) {
            if (INSTANCE == null) {
                synchronized (LoginManager.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new LoginManager();
                    }
                }

            }
        }

        return INSTANCE;
    }

    /**
     * The activity is needed both to start the OAuth request and to send the push broadcast after
     * the profile is saved.
     */
    public void init(Activity activity) {
        mActivity = activity;
    }

    public void login(LoginCallback callback) {
        // The callback is stored before validation, so even a call that fails here replaces any
        // earlier callback. With a null callback nothing is reported and the failure is only
        // logged.
        mCallback = callback;
        if (mActivity == null || callback == null) {
            Log.e(TAG, "login manager not init !");
            if (callback != null) {
                callback.onFail(RESULT_ERROR_NOT_INIT, RESULT_MSG_ERROR_NOT_INIT);
            }
            return;
        }

        // placeholder: Xiaomi OAuth app id
        XiaomiOAuthorize authorize = new XiaomiOAuthorize()
                .setAppId(0L)
                .setRedirectUrl("https://auth.example/oauth/callback.json")
                .setScope(null);

        // startGetAccessToken returns a future at once; its result is taken off the main thread in
        // waitFutureResult.
        XiaomiOAuthFuture<XiaomiOAuthResults> future = authorize
                .startGetAccessToken(mActivity);

        waitFutureResult(future);
    }

    private <V> void waitFutureResult(final XiaomiOAuthFuture<V> future) {

        // getResult blocks, so it runs in doInBackground, while onPostExecute reports on the UI
        // thread. Only these three exception types are caught; each is kept in the field e and
        // null is returned.
        new AsyncTask<Void, Void, V>() {
            Exception e;

            @Override
            protected V doInBackground(Void... args) {
                try {
                    return future.getResult();
                } catch (IOException e1) {
                    e = e1;
                } catch (OperationCanceledException e2) {
                    e = e2;
                } catch (XMAuthericationException e3) {
                    e = e3;
                }
                return null;
            }

            @Override
            protected void onPostExecute(V result) {
                // Four outcomes: a XiaomiOAuthResults means success, any other non-null value
                // means -3, null with a caught exception means -2, and null with no exception
                // means -3.
                if (result != null) {
                    if (result instanceof XiaomiOAuthResults) {
                        XiaomiOAuthResults ret = (XiaomiOAuthResults) result;
                        //存储到本地
                        DeviceGlobalParams.getInstance().setXiaomiOAuthResultsJson(XiaomiOAuthResultsParser.ResultToJson(ret));
                        if (mCallback != null) {
                            mCallback.onLoginSuccess();
                        }
                        processAuthResult(ret);
                    } else {
                        if (mCallback != null) {
                            mCallback.onFail(RESULT_ERROR_LOGIN_FAIL, RESULT_MSG_ERROR_LOGIN_FAIL);
                        }
                    }
                } else if (e != null) {
                    e.printStackTrace();
                    if (mCallback != null) {
                        mCallback.onFail(RESULT_ERROR_THROW_EXCEPTION, RESULT_MSG_ERROR_THROW_EXCEPTION);
                    }
                } else {
                    Log.e(TAG, "login failed");
                    if (mCallback != null) {
                        mCallback.onFail(RESULT_ERROR_LOGIN_FAIL, RESULT_MSG_ERROR_LOGIN_FAIL);
                    }
                }
            }
        }.execute();
    }

    /**
     * Only the presence of the token, MAC key and code is logged, as "<hidden>", never their
     * values.
     */
    private void processAuthResult(XiaomiOAuthResults result) {
        String accessToken = result.getAccessToken();
        String ateTime = result.getExpiresIn();
        String scope = result.getScopes();
        String state = result.getState();
        String tokenType = result.getTokenType();
        String mac_key = result.getMacKey();
        String mac_algorithm = result.getMacAlgorithm();

        log.d(TAG, "accessToken = " + (accessToken != null ? "<hidden>" : null));
        log.d(TAG, "expiresIn = " + ateTime);
        log.d(TAG, "scope = " + scope);
        log.d(TAG, "state = " + state);
        log.d(TAG, "tokenType = " + tokenType);
        log.d(TAG, "macKey = " + (mac_key != null ? "<hidden>" : null));
        log.d(TAG, "macAlgorithm = " + mac_algorithm);
        log.d(TAG, "code = " + (result.getCode() != null ? "<hidden>" : null));

        if (accessToken == null) {
            Log.e(TAG, "accessToken = " + accessToken);
            if (mCallback != null) {
                mCallback.onFail(RESULT_ERROR_LOGIN_FAIL, RESULT_MSG_ERROR_LOGIN_FAIL);
            }
            return;
        }

        // The task is kept in mTask so that close can cancel it.
        mTask = new XiaomiAccountGetPeopleInfoTask(accessToken, ateTime, mac_key, mac_algorithm, new XiaomiAccountGetPeopleInfoTask.MyHandler() {
            @Override
            public void onSucceed(People people) {

                Log.d(TAG, "XiaomiAccountGetPeopleInfoTask OK");
                try {
                    // The profile is saved first. If savePeople throws, the result is -5 and
                    // sign-in routing, the broadcast and the success callback are skipped. A null
                    // profile skips onProfileSignIn.
                    MiotManager.getPeopleManager().savePeople(people);

                    if(people!=null){
                        DeviceRouter.getInstance().onProfileSignIn(people.getUserId());
                    }

                } catch (MiotException e) {
                    Log.e(TAG, "savePeople fail!msg=" + e.getMessage());

                    if (mCallback != null) {
                        mCallback.onFail(RESULT_ERROR_SAVE_PEOPLE_FAIL, RESULT_MSG_ERROR_SAVE_PEOPLE_FAIL);
                    }

                    return;
                }
                // The broadcast, the login timestamp (milliseconds divided by 1000, so 5,999 ms
                // gives 5 s) and onGetPeopleSuccess all depend on a callback still being set.
                // After close none of them happen.
                if (mCallback != null) {
                    // broadcast the user id for push reporting
                    Intent intent = new Intent("com.mimemex.fridge.action.ACTION_REPORT_PUSH_DEVICE");
                    // The user id is read back from MiotManager rather than from the people
                    // argument; a null extra is sent when nothing is stored.
                    People savedPeople = MiotManager.getPeople();
                    if (savedPeople != null) {
                        intent.putExtra("EXTRA_PUSH", savedPeople.getUserId());
                    } else {
                        intent.putExtra("EXTRA_PUSH", (String) null);
                    }
                    mActivity.sendBroadcast(intent);

                    //记录登录小米账号成功时的时间戳
                    DeviceRouter.getInstance().setXiaomiLoginTime(System.currentTimeMillis() / 1000);

                    mCallback.onGetPeopleSuccess(people);
                }
            }

            @Override
            public void onFailed() {
                Log.e(TAG, "XiaomiAccountGetPeopleInfoTask Failed");
                if (mCallback != null) {
                    mCallback.onFail(RESULT_ERROR_GETPEOPLE_FAIL, RESULT_MSG_ERROR_GETPEOPLE_FAIL);
                }
            }
        });

        mTask.execute();

    }

    /**
     * Public overload for an already parsed result message. It has no access-token check and sends
     * no LoginCallback calls, since failures are only logged. It uses mTask2, so it can run
     * alongside the login flow's task.
     */
    public void processAuthResult(XiaoMiOAuthResultMsg result) {

        String accessToken = result.accessToken;
        String ateTime = result.expiresIn;
        String scope = result.scope;
        String state = result.state;
        String tokenType = result.tokenType;
        String mac_key = result.macKey;
        String mac_algorithm = result.macAlgorithm;

        log.d(TAG, "accessToken = " + (accessToken != null ? "<hidden>" : null));
        log.d(TAG, "expiresIn = " + ateTime);
        log.d(TAG, "scope = " + scope);
        log.d(TAG, "state = " + state);
        log.d(TAG, "tokenType = " + tokenType);
        log.d(TAG, "macKey = " + (mac_key != null ? "<hidden>" : null));
        log.d(TAG, "macAlgorithm = " + mac_algorithm);

        // This catch covers only exceptions thrown while building or starting the task; failures
        // inside the task arrive in onFailed.
        try {
            mTask2 = new XiaomiAccountGetPeopleInfoTask(accessToken, ateTime, mac_key, mac_algorithm, new XiaomiAccountGetPeopleInfoTask.MyHandler() {
                @Override
                public void onSucceed(People people) {

                    Log.d(TAG, "XiaomiAccountGetPeopleInfoTask OK");
                    try {
                        MiotManager.getPeopleManager().savePeople(people);
                    } catch (MiotException e) {
                        Log.e(TAG, "savePeople fail!msg=" + e.getMessage());

                        return;
                    }

                }

                @Override
                public void onFailed() {
                    Log.e(TAG, "XiaomiAccountGetPeopleInfoTask Failed");
                }
            });
            mTask2.execute();
        } catch (Exception e) {
            Log.e(TAG, "XiaomiAccountGetPeopleInfoTask Failed,msg=" + e.getMessage());
            e.printStackTrace();
        }


    }


    /**
     * The stored OAuth JSON is reset to the DeviceGlobalParams default only if deletePeople
     * succeeds; if it throws, the old JSON stays.
     */
    public void logout() {
        try {
            MiotManager.getPeopleManager().deletePeople();
            //置空
            DeviceGlobalParams.getInstance().setXiaomiOAuthResultsJson(DeviceGlobalParams.Value_XiaomiOAuthResults);
        } catch (MiotException e) {
            e.printStackTrace();
            Log.e(TAG, "logout fail! error=" + e.getMessage());
        }
    }

    /**
     * Cancels whichever profile tasks were started and clears the callback. The login AsyncTask is
     * not cancelled, but its onPostExecute checks mCallback and so reports nothing afterwards.
     */
    public void close() {
        if (mTask != null) {
            mTask.cancel(true);
        }

        if (mTask2 != null) {
            mTask2.cancel(true);
        }

        mCallback = null;
    }

}
