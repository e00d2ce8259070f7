/*
 * Shows the messages typed in a remote video session as a chat list, and sends each one either
 * through a presenter or directly through the tvbox API. onCreate builds the message list and an
 * adapter over that same list, so onCreateView can attach the adapter. A message joins the list
 * only after its send is reported successful; the adapter is then refreshed and the list scrolls
 * to its last row. The adapter can draw received messages, but only sent ones are added here, and
 * the keyboard is closed whenever the fragment stops being visible.
 */
package com.midelia.zhwy.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.presenter.impl.RemoteVideoPresenterImpl;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds either a presenter or a family id and customer id, and which constructor was used decides
 * how messages are sent. The constructors with arguments are why the ValidFragment lint check is
 * suppressed.
 */
@SuppressLint("ValidFragment")
public class RemoteVideoChatFragment extends Fragment {

    RecyclerView recyclerview;
    private Context mContext;
    EditText et_input;
    /**
     * The adapter keeps this same list, so adding to it and then calling notifyDataSetChanged is
     * how new rows appear.
     */
    ArrayList<Msg> mMsgList;
    MsgAdapter mMsgAdapter;
    private static final String TAG = "RemoteVideoChatFragment";
    /**
     * When set, the send button goes through it and the two id fields are not read.
     */
    RemoteVideoPresenterImpl mPresenter;

    /**
     * The framework rebuilds the fragment with this one when its screen is recreated; like the
     * health fragment's, it leaves the ids empty and the presenter null.
     */
    public RemoteVideoChatFragment() {
    }

    public RemoteVideoChatFragment(RemoteVideoPresenterImpl presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Passed to the API only when no presenter is set; the presenter and no-argument constructors
     * leave both empty.
     */
    String FamilyId="";
    String CustGlobalId="";


    /**
     * Called when visibility to the user changes, for example by pager adapters. The activity is
     * null while detached and et_input is null before onCreateView, so both checks make the call a
     * no-op early in the lifecycle.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            //fragment不可见时关闭键盘
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            InputMethodManager imm = ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null && et_input != null) {
                imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
            }
        }
    }

    /**
     * Sets the ids that the direct API path sends with each message; the presenter stays null, so
     * that path is the one used.
     */
    public RemoteVideoChatFragment(String FamilyId, String CustGlobalId) {
        this.FamilyId=FamilyId;
        this.CustGlobalId=CustGlobalId;
    }

    /**
     * Runs after onCreate, so mMsgAdapter already exists when it is set on the list here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_chat_fragment, container, false);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        et_input = (EditText) view.findViewById(R.id.et_input);
        Button bt_send = (Button) view.findViewById(R.id.bt_send);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(mMsgAdapter);

        bt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, input made only of spaces sends nothing and leaves the
                // field as typed.
                final String content = et_input.getText().toString().trim();
                if (!content.isEmpty()) {
                    if (mPresenter != null) {
                        // A result of 0 counts as sent; any other value shows the failure toast
                        // and keeps the typed text so it can be resent.
                        int result=mPresenter.sendRemoteVideoMsg(content);
                        if(result==0){
                            mMsgList.add(new Msg(content, Msg.TYPE_SEND));
                            //当有新消息时，刷新适配器
                            mMsgAdapter.notifyDataSetChanged();
                            //将recyclerview布局定位到最后一行
                            recyclerview.scrollToPosition(mMsgList.size() - 1);
                            et_input.setText("");
                        }else{
                            ToastUtil.show("发送失败！");
                        }
                    } else {
                        // The request runs on an io thread and its result is delivered on the main
                        // thread, which the list and view updates below require.
                        SelrorelFactory.getsTvboxApiSingleton().sendRemoteVideoMsg(content,FamilyId,CustGlobalId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultValue -> {
                            // Both the success flag and a code equal to DataValue.SUCCESS are
                            // needed; if either fails, the failure toast is shown and the input is
                            // kept.
                            if (resultValue.isSuccess() && DataValue.SUCCESS.equals(resultValue.getCode())) {
                                mMsgList.add(new Msg(content, Msg.TYPE_SEND));
                                //当有新消息时，刷新适配器
                                mMsgAdapter.notifyDataSetChanged();
                                //将recyclerview布局定位到最后一行
                                recyclerview.scrollToPosition(mMsgList.size() - 1);
                                et_input.setText("");
                            }else{
                                ToastUtil.show("发送失败！");
                            }
                        }, e -> {
                            // A thrown error, such as a network failure, gets the same toast and
                            // is also logged.
                            ToastUtil.show("发送失败！");
                            LogUtils.e(e);
                        });
                    }

                }
            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initAdapter();
    }

    /**
     * Must run after initData, because the adapter keeps whatever list reference it is given.
     */
    private void initAdapter() {
        mMsgAdapter = new MsgAdapter(mMsgList);
    }

    private void initData() {
        mMsgList = new ArrayList<>();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * One chat row; type decides which side of the item layout shows the text.
     */
    public class Msg {
        String content;
        int type;
        static final int TYPE_RECEIVE = 1;
        static final int TYPE_SEND = 2;

        Msg(String content, int type) {
            this.content = content;
            this.type = type;
        }
    }

    public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

        private ArrayList<Msg> mMsgList;

        MsgAdapter(ArrayList<Msg> msgList) {
            mMsgList = msgList;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_receive;
            private TextView tv_send;

            ViewHolder(View itemView) {
                super(itemView);
                tv_receive = (TextView) itemView.findViewById(R.id.tv_receive);
                tv_send = (TextView) itemView.findViewById(R.id.tv_send);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.remotevideo_chat_item, null);

            return new ViewHolder(view);
        }

        /**
         * Each item layout holds both a received and a sent text view, and exactly one is shown.
         * Any type other than TYPE_RECEIVE, TYPE_SEND included, is drawn as sent.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Msg msg = mMsgList.get(position);
            if (msg.type == Msg.TYPE_RECEIVE) {
                holder.tv_receive.setVisibility(View.VISIBLE);
                holder.tv_send.setVisibility(View.GONE);
                holder.tv_receive.setText(msg.content);
            } else {
                holder.tv_send.setVisibility(View.VISIBLE);
                holder.tv_receive.setVisibility(View.GONE);
                holder.tv_send.setText(msg.content);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count grows as soon as the send handler adds to it.
            return mMsgList.size();
        }
    }


}
