/*
 * Binds a list of DoorControlUserBean to RecyclerView rows inflated from doorcontrol_user_item.
 * The adapter holds the list it was given, not a copy, so the item count and bindings follow that
 * list, and whoever changes it must notify the adapter. Each holder looks up its two text views
 * once, and binding only sets their text.
 */
package com.midelia.zhwy.modules.pushpopup.doorcontrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.doorcontrol.bean.DoorControlUserBean;

import java.util.List;

/**
 * The called house's residents on the door intercom: name and phone per row.
 */
public class DoorControlUserListAdapter extends RecyclerView.Adapter<DoorControlUserListAdapter.UserHolder> {
    private final Context mContext;
    /**
     * Must not be null, since getItemCount calls size() on it.
     */
    private final List<DoorControlUserBean> mDatas;

    public DoorControlUserListAdapter(Context context, List<DoorControlUserBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(mContext).inflate(R.layout.doorcontrol_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        // A null name or phone shows as empty text, because TextView.setText treats null as empty.
        holder.mName.setText(mDatas.get(position).getName());
        holder.mPhone.setText(mDatas.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mPhone;

        UserHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.tv_user_name);
            mPhone = (TextView) itemView.findViewById(R.id.tv_user_phone);
        }
    }
}
