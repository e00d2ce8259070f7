/*
 * Shows the pages that matched a spoken request as a list of names and descriptions. A tap hands
 * the tapped item to the presenter. Like the other adapters, it works on the caller's list
 * directly and leaves change notifications to the caller.
 */
package com.midelia.zhwy.modules.speech.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrorel.lib.restapi.vo.tvbox.ActivityNameVo;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.speech.contract.SpeechResultActivityContract;

import java.util.List;

public class SpeechResultListAdapter extends RecyclerView.Adapter {

    private List<ActivityNameVo> dataList;
    /**
     * May be null, and then taps do nothing.
     */
    private SpeechResultActivityContract.Presenter presenter;

    public SpeechResultListAdapter(@NonNull List<ActivityNameVo> dataList,
                                   SpeechResultActivityContract.Presenter presenter) {
        this.dataList = dataList;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeechResultItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.modules_speech_item_speech_result_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpeechResultItemViewHolder) {
            SpeechResultItemViewHolder viewHolder = (SpeechResultItemViewHolder) holder;
            viewHolder.setData(dataList.get(position));
        }
    }

    public void addItemData(ActivityNameVo vo) {
        dataList.add(vo);
    }

    public void addListData(List<ActivityNameVo> list) {
        dataList.addAll(list);
    }

    public void clearData() {
        dataList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class SpeechResultItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDesc;

        private SpeechResultItemViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            // Set once per holder, and the position is read only when a tap happens, so a recycled
            // holder reports the item it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the holder is being
                    // removed or the layout is pending, so such taps are dropped instead of
                    // indexing the list with -1.
                    if (presenter != null && getAdapterPosition() > -1) {
                        presenter.onItemClick(v.getContext(), dataList.get(getAdapterPosition()));
                    }
                }
            });
        }

        public void setData(ActivityNameVo vo) {
            // INVISIBLE keeps the name's space even when the name is empty, so rows stay in line.
            // The description uses GONE and closes up.
            tvName.setVisibility(TextUtils.isEmpty(vo.getName()) ? View.INVISIBLE : View.VISIBLE);
            tvName.setText(vo.getName());
            tvDesc.setVisibility(TextUtils.isEmpty(vo.getDescription()) ? View.GONE : View.VISIBLE);
            tvDesc.setText(vo.getDescription());
        }
    }
}
