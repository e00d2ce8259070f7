/*
 * Lists incoming share requests and lets the user accept them. Each onResume starts a fresh query,
 * and init wires the adapter's accept button to an accept call. Both calls report back by posting
 * a message to mHandler after a 100 ms delay, and processMsg switches on the same what codes to
 * show the empty or fail layout, refill the list or mark a request accepted. The list in
 * mShareRequsets is shared with the adapter, so it is always changed in place and never replaced.
 */
package com.mimemex.viomidevice.fragment;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanvirel.common.share.ShareStatus;
import com.lanvirel.common.share.SharedRequest;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.adapter.DeviceAcceptManagerAdapter;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.device.MiDeviceManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceAcceptFragment extends BaseFragment {

    private static final String TAG = "DeviceAcceptFragment";

    private ListView mListView;
    private LinearLayout mEmptyLayout;
    private LinearLayout mFailLayout;

    private List<SharedRequest> mShareRequsets;
    private DeviceAcceptManagerAdapter mDeviceAcceptAdapter;

    private AppCallback mQuaryShareCallback;
    private AppCallback mAcceptShareCallback;

    private SharedRequest mChooseRequest;

    /**
     * Message codes that the query and accept callbacks post to mHandler; processMsg switches on
     * these exact values.
     */
    private static final int MSG_WHAT_QUERY_SHARE_REQUEST_SUCCESS = 1;
    private static final int MSG_WHAT_QUERY_SHARE_REQUEST_FAIL = 2;
    private static final int MSG_WHAT_ACCEPT_SHARE_SUCCESS = 3;
    private static final int MSG_WHAT_ACCEPT_SHARE_FAIL = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated with no root, so the root view's layout_* attributes are not
        // applied by a parent here. Its child views are found later through the activity, which
        // only works once this view is attached.
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_device_accept, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init looks views up with getActivity().findViewById, so it needs this fragment's view
        // already in the activity, which is why it runs here rather than in onCreateView.
        init();
    }

    private void init() {
        // This list object is handed to the adapter below; processMsg clears and refills this same
        // instance so the adapter keeps seeing the current data.
        mShareRequsets = new ArrayList<>();
        mEmptyLayout = (LinearLayout) getActivity().findViewById(R.id.device_empty_layout);
        mFailLayout = (LinearLayout) getActivity().findViewById(R.id.device_fail_layout);
        mListView = (ListView) getActivity().findViewById(R.id.list_accept);
        mDeviceAcceptAdapter = new DeviceAcceptManagerAdapter(getActivity(), mShareRequsets,
                new OnButtonClick() {
                    @Override
                    public void onAcceptShare(final SharedRequest request) {
                        // Only the most recent click is remembered. The accept-success message
                        // marks the request carried in msg.obj.
                        mChooseRequest = request;
                        // A new callback is built on each click and replaces the field. Each
                        // callback captures its own request, so a success message carries the
                        // request that was clicked even if the user clicks another one before the
                        // reply arrives.
                        mAcceptShareCallback = new AppCallback<List>() {
                            @Override
                            public void onSuccess(List obj) {

                                Message msg = mHandler.obtainMessage();
                                msg.obj = request;
                                msg.what = MSG_WHAT_ACCEPT_SHARE_SUCCESS;
                                mHandler.sendMessageDelayed(msg, 100);
                            }

                            @Override
                            public void onFail(int error, String msg) {

                                // Failure posts no payload, so processMsg can only show a generic
                                // toast and cannot tell which request failed.
                                mHandler.sendEmptyMessageDelayed(MSG_WHAT_ACCEPT_SHARE_FAIL, 100);
                                Log.e(TAG, "acceptSharedRequest fail!errorCode=" + error
                                        + ",msg=" + msg);

                            }
                        };

                        MiDeviceManager
                                .getInstance()
                                .acceptSharedRequest(request, true, mAcceptShareCallback);

                    }
                });
        mListView.setAdapter(mDeviceAcceptAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        log.d(TAG, "---onResume");

        // A new query runs each time the fragment resumes, so returning to this screen reloads the
        // list.
        mQuaryShareCallback = new AppCallback<List>() {
            @Override
            public void onSuccess(List requests) {

                Message msg = mHandler.obtainMessage();
                msg.obj = requests;
                msg.what = MSG_WHAT_QUERY_SHARE_REQUEST_SUCCESS;
                // The result list travels in msg.obj, and views are touched only in processMsg,
                // never inside this callback.
                mHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onFail(int error, String msg) {

                mHandler.sendEmptyMessageDelayed(MSG_WHAT_QUERY_SHARE_REQUEST_FAIL, 100);
                Log.e(TAG, "querySharedRequests fail!errorCode=" + error + ",msg=" + msg);

            }
        };

        MiDeviceManager.getInstance().querySharedRequests(mQuaryShareCallback);
    }

    @Override
    protected void processMsg(Message msg) {
        switch (msg.what) {

            case MSG_WHAT_QUERY_SHARE_REQUEST_SUCCESS:

                List sharedRequest = (List) msg.obj;
                // A null or empty result shows the empty layout. The rows already in
                // mShareRequsets are not cleared and the adapter is not notified in this branch.
                if (sharedRequest == null || sharedRequest.size() == 0) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mFailLayout.setVisibility(View.GONE);

                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                    mFailLayout.setVisibility(View.GONE);
                    // Clear and addAll keep the adapter's list reference valid. For example, an
                    // old list of 3 and a new result of 2 leave exactly those 2 rows after
                    // notifyDataSetChanged.
                    mShareRequsets.clear();
                    mShareRequsets.addAll(sharedRequest);
                    mDeviceAcceptAdapter.notifyDataSetChanged();
                }
                break;

            case MSG_WHAT_QUERY_SHARE_REQUEST_FAIL:

                // A failed query shows the fail layout and leaves any rows from an earlier
                // successful query in the list.
                mEmptyLayout.setVisibility(View.GONE);
                mFailLayout.setVisibility(View.VISIBLE);
                break;

            case MSG_WHAT_ACCEPT_SHARE_SUCCESS:

                SharedRequest acceptedRequest = (SharedRequest) msg.obj;
                // return and break have the same effect here because nothing follows the switch.
                if (acceptedRequest == null) {
                    return;
                }
                // The status is set on the request object carried in the message, and the adapter
                // is then told to redraw its rows.
                acceptedRequest.setShareStatus(ShareStatus.accept);
                mDeviceAcceptAdapter.notifyDataSetChanged();

                break;

            case MSG_WHAT_ACCEPT_SHARE_FAIL:
                Toast.makeText(getActivity(),
                        getString(R.string.toast_operate_fail), Toast.LENGTH_SHORT).show();
                break;

            default :
                break;
        }
    }

    /**
     * Implemented in init and given to the adapter, which passes the request whose accept button
     * was pressed.
     */
    public interface OnButtonClick {
        void onAcceptShare(SharedRequest request);
    }

    @Override
    public void onDestroy() {
        // Drops this fragment's references to the adapter and the callback objects once it is
        // destroyed.
        super.onDestroy();

        mDeviceAcceptAdapter = null;
        mQuaryShareCallback = null;
        mQuaryShareCallback = null;
        mAcceptShareCallback = null;
    }

}
