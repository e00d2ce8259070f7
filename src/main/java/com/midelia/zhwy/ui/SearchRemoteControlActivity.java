package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midelia.zhwy.event.UdpReceiveEvent;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.modules.control.utils.UdpHelper;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.SearchDev;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the family's TV box on the LAN for the UDP remote: UdpHelper sends the box search "qip",
 * each box answering "rip" for the current family (UdpReceiveEvent) is listed by its address, and a
 * tap hands it back to the remote (result 4 with "ip" and "name").
 */
public class SearchRemoteControlActivity extends BaseActivity {

    private static final int RESULT_CONNECTED = 4;
    private static final String QUERY_IP = "qip";

    private final List<SearchDev> mBoxes = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫描盒子");
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            SearchDev box = mBoxes.get(position);
            setResult(RESULT_CONNECTED, new Intent().putExtra("ip", box.getIp()).putExtra("name", mAdapter.getItem(position)));
            finish();
        });
        setContentView(list);
        UdpHelper.getInstance().sendThread(PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS", ""), QUERY_IP);
    }

    @Subscribe
    public void onUdpReceiveEvent(UdpReceiveEvent event) {
        SearchDev box = Beans.str2Bean(event.getData(), SearchDev.class);
        for (SearchDev known : mBoxes) {
            if (known.getIp().equals(box.getIp())) {
                return;
            }
        }
        mBoxes.add(box);
        mAdapter.add("电视盒子 " + box.getIp());
    }
}
