/*
 * Lists past speech exchanges, each with an optional title, what the user said and the reply. A
 * row shows its time only if it is the first row or if at least ten minutes have passed since the
 * entry before it. Nearby entries are grouped under one timestamp this way. The adapter works on
 * the caller's own list and does not notify the RecyclerView when it adds or clears data.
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
 * 语音识别记录适配器
 * <p>
 */
public class SpeechDetailsAdapter extends RecyclerView.Adapter{

    private List<SpeechShowData> dataList;
    /**
     * Ten minutes in milliseconds, 1000 * 60 * 10 = 600000, and the gap needed before another
     * timestamp is shown.
     */
    private final int TIME_DIFFERENCE = 1000 * 60 * 10;

    public SpeechDetailsAdapter(@NonNull List<SpeechShowData> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeechShowItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.modules_speech_item_speech_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpeechShowItemViewHolder) {
            SpeechShowItemViewHolder viewHolder = (SpeechShowItemViewHolder) holder;
            viewHolder.setData(dataList.get(position));
        }
    }

    public void addItemData(SpeechShowData data) {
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

    private class SpeechShowItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvSpeech;
        private TextView tvSpeechRespond;

        private SpeechShowItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSpeech = itemView.findViewById(R.id.tv_speech);
            tvSpeechRespond = itemView.findViewById(R.id.tv_speech_respond);
        }

        public void setData(SpeechShowData data) {
            tvTitle.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
            tvTitle.setText(data.getTitle());
            // Compares against the entry above, so the rule depends on the list being in time
            // order.
            if (getAdapterPosition() > 0) {
                // For example, 12:00:00 followed by 12:05:00 gives 300000 ms, which is under the
                // limit, so the time is hidden. An older entry placed after a newer one gives a
                // negative gap and is hidden too.
                long interval = data.getCurrentTimeMillis() - dataList.get(getAdapterPosition() - 1).getCurrentTimeMillis();
                // The test is strict, so a gap of exactly 600000 ms shows the time.
                if (interval < TIME_DIFFERENCE) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(TextUtils.isEmpty(data.getTime()) ? View.GONE : View.VISIBLE);
                    tvTime.setText(data.getTime());
                }
            } else {
                // The first row has no row before it, so it always shows its time when one is set.
                tvTime.setVisibility(TextUtils.isEmpty(data.getTime()) ? View.GONE : View.VISIBLE);
                tvTime.setText(data.getTime());
            }
            tvSpeech.setVisibility(TextUtils.isEmpty(data.getSpeechText()) ? View.GONE : View.VISIBLE);
            tvSpeech.setText(data.getSpeechText());
            tvSpeechRespond.setVisibility(TextUtils.isEmpty(data.getSpeechRespond()) ? View.GONE : View.VISIBLE);
            tvSpeechRespond.setText(data.getSpeechRespond());
        }
    }
}
