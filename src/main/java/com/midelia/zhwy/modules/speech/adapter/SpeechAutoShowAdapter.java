/*
 * Shows recognised speech in a RecyclerView, one row per entry, with what the user said above the
 * reply. A text view is hidden when its string is empty. The adapter keeps the list passed to its
 * constructor, so the caller and the add and clear methods all change the same rows that
 * getItemCount and onBindViewHolder read. None of these methods notify the RecyclerView, so the
 * caller must call a notify method after each change.
 */
package com.midelia.zhwy.modules.speech.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.speech.domain.SpeechShowData;

import java.util.List;

/**
 * <p>
 * 语音自动识别用户说话内容适配器
 * <p>
 */
public class SpeechAutoShowAdapter extends RecyclerView.Adapter{

    /**
     * Shared with the caller, not copied, so changes from either side show on the next bind.
     */
    private List<SpeechShowData> dataList;

    public SpeechAutoShowAdapter(@NonNull List<SpeechShowData> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeechAutoShowItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.modules_speech_item_speech_auto_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds this holder type, so the check passes for every row.
        if (holder instanceof SpeechAutoShowItemViewHolder) {
            SpeechAutoShowItemViewHolder viewHolder = (SpeechAutoShowItemViewHolder) holder;
            viewHolder.setData(dataList.get(position));
        }
    }

    public void addItemData(SpeechShowData data) {
        // Appends without notifying, so the new row stays hidden until the caller notifies the
        // RecyclerView.
        dataList.add(data);
    }

    public void addListData(List<SpeechShowData> list) {
        dataList.addAll(list);
    }

    public void clearData() {
        dataList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class SpeechAutoShowItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSpeech;
        private TextView tvSpeechRespond;

        private SpeechAutoShowItemViewHolder(View itemView) {
            super(itemView);
            tvSpeech = itemView.findViewById(R.id.tv_speech);
            tvSpeechRespond = itemView.findViewById(R.id.tv_speech_respond);
        }

        public void setData(SpeechShowData data) {
            // GONE rather than INVISIBLE frees the space, so an entry with only a reply has no
            // blank line above it.
            tvSpeech.setVisibility(TextUtils.isEmpty(data.getSpeechText()) ? View.GONE : View.VISIBLE);
            tvSpeech.setText(data.getSpeechText());
            tvSpeechRespond.setVisibility(TextUtils.isEmpty(data.getSpeechRespond()) ? View.GONE : View.VISIBLE);
            tvSpeechRespond.setText(data.getSpeechRespond());
        }
    }
}
