/*
 * Screen for registering a set-top box. It takes the Wi-Fi and wired MAC strings from intent
 * extras, shows them, and asks EntryDataHelper for the brand list and the project list. The helper
 * calls notifyBrandList and notifyCourtList when the lists arrive, and those methods fill the two
 * spinners. The current choice is tracked in mCourtName, mProjectCode and brand, which start at
 * the first list entry. The button passes these, the MACs and the two text fields to
 * helper.entryData, and entryResult closes the screen after a successful save.
 */
package com.midelia.base.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.selrorel.lib.restapi.vo.tvbox.DeviceBrandVo;
import com.midelia.base.R;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 机顶盒入库
 */
public class EntryDataActivity extends AbstractBaseActivity implements IEntryDataView, View.OnClickListener {
    private EntryDataHelper helper;
    private TextView mLinkMac;
    private TextView mWifiMac;
    private Spinner mBrandSpinner;
    private Spinner mCourtSpinner;
    private EditText mPiciEdit;
    private EditText mNumberEdit;
    private Button mEntryDataBtn;
    private ArrayAdapter<String> mArrayAdapter;
    private ArrayList<String> mCourtList;
    private List<ProjectVo> mCourtVoList;
    private String mCourtName;
    private String mProjectCode;
    /**
     * Stays 0 until the brand list arrives, so a submit made before then sends brand 0.
     */
    private long brand =0L;
    private ArrayAdapter<String> brandAdapter;
    private ArrayList<String> brandList=new ArrayList<>();
    /**
     * Spinner positions index this list, so it must stay in the same order as brandList.
     */
    private List<DeviceBrandVo> brandVoList=new ArrayList<>();
    private BackTitleBar mBackTitleBar;

    /**
     * The extra keys "wifi_mac" and "link_mac" must match the ones read in onCreate.
     */
    public static void startEntryDataActivty(Context context,String wifiMac,String linkMac){
        Intent intent=new Intent(context,EntryDataActivity.class);
        intent.putExtra("wifi_mac",wifiMac);
        intent.putExtra("link_mac",linkMac);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_data_layout);
        mLinkMac = findViewById(R.id.link_mac);
        mWifiMac = findViewById(R.id.wifi_mac);
        mBrandSpinner = findViewById(R.id.brand_spinner);
        mCourtSpinner = findViewById(R.id.court_spinner);
        mPiciEdit = findViewById(R.id.pici_edit);
        mNumberEdit = findViewById(R.id.number_edit);
        mEntryDataBtn=findViewById(R.id.entry_data_btn);
        mBackTitleBar=findViewById(R.id.back_title_bar);
        mEntryDataBtn.setOnClickListener(this);
        // The activity acts as the view that receives the helper's results.
        helper=new EntryDataHelper(this,getApplicationContext());
        mBackTitleBar.setTitle("绑定盒子");
        String wifiMac=getIntent().getStringExtra("wifi_mac");
        String linkMac=getIntent().getStringExtra("link_mac");
        LogUtils.d("onCreate: "+wifiMac+" link:"+linkMac);
        mWifiMac.setText(wifiMac);
        mLinkMac.setText(linkMac);
        // Both list requests run asynchronously; their results come back later through
        // notifyBrandList and notifyCourtList.
        helper.getBrandList("TVBOX");
        helper.getCourtList();
        // The listener is set before any adapter exists, so it is ready when the brand list is
        // bound.
        initBrand();
    }

    private void initBrand() {
        mBrandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen spinner position to its brand object through brandVoList and
                // stores that brand's id.
                DeviceBrandVo deviceBrandVo= brandVoList.get(position);
                if (deviceBrandVo!=null){
                    brand =deviceBrandVo.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.entry_data_btn){
            String mPici=mPiciEdit.getText().toString();
            String mNumber=mNumberEdit.getText().toString();
            // The MACs are read back from the TextViews, so they are the values shown on screen.
            String mLinkStr=mLinkMac.getText().toString();
            String mWifiStr=mWifiMac.getText().toString();
            // mCourtName and mProjectCode are still null if the project list has not loaded yet.
            helper.entryData(mLinkStr,mWifiStr,mCourtName,mProjectCode,
                             brand,mPici,mNumber);
        }
    }

    @Override
    public void notifyCourtList(List<ProjectVo> context) {
        mCourtVoList=context;
        mCourtList=new ArrayList<>();
        // Observable.from with no scheduler runs synchronously, so mCourtList is full before the
        // adapter is built.
        Observable.from(mCourtVoList).subscribe(new Action1<ProjectVo>() {
            @Override
            public void call(ProjectVo projectVo) {
                mCourtList.add(projectVo.getFullName());
            }
        });
        mArrayAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,mCourtList);
        // The first project is preselected so a submit without touching the spinner still sends a
        // project. An empty list leaves the earlier values, null at first.
        if (mCourtVoList.size()>0){
            mCourtName=mCourtVoList.get(0).getFullName();
            mProjectCode=mCourtVoList.get(0).getCode();
        }
        mArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCourtSpinner.setAdapter(mArrayAdapter);
        mCourtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a selection event arriving before any project list has been
                // stored.
                if (mCourtVoList==null) return;
                ProjectVo projectVo=mCourtVoList.get(position);
                mCourtName=projectVo.getFullName();
                mProjectCode=projectVo.getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mArrayAdapter.notifyDataSetChanged();

    }

    @Override
    public void notifyBrandList(List<DeviceBrandVo> context) {
        brandList=new ArrayList<>();
        Observable.from(context).subscribe(new Action1<DeviceBrandVo>() {
            @Override
            public void call(DeviceBrandVo deviceBrandVo) {
                // Each spinner label is "name - models", added in the same order as brandVoList.
                brandList.add(deviceBrandVo.getName()+" - "+deviceBrandVo.getModels());
                brandVoList.add(deviceBrandVo);
            }
        });
        // The first brand is preselected, matching the spinner's default position 0.
        if (brandVoList.size()>0) {
            brand =brandVoList.get(0).getId();
            LogUtils.d("onNext: brand"+ brand);
        }
        brandAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,brandList);
        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBrandSpinner.setAdapter(brandAdapter);
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public void entryResult() {
        finish();
    }

}
