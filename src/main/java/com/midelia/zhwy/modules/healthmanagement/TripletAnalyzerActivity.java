/*
 * Shows the screen for one meter measurement kind, chosen by a "type" string that names blood
 * sugar, uric acid or total cholesterol. setType rewrites the title and the two row labels for
 * that kind and shows the before/after-meal toggles only for blood sugar. The two toggles keep
 * isBefor in step, and the check button passes it to MeterCheckActivity; an OK result from there
 * carries a new type that runs through setType again. Taps on the two label rows pass the current
 * label text to juamp, which opens the matching page in CommonWebActivity.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.modules.common.ToolbarActivity;

public class TripletAnalyzerActivity extends ToolbarActivity {


    @Bind(R.id.iv_inCheck)
    Button mIvInCheck;
    @Bind(R.id.tv_Aims)
    TextView mTvAims;
    @Bind(R.id.tv_record)
    TextView mTvRecord;
    @Bind(R.id.ll_bloodAims)
    LinearLayout mLlBloodAims;
    @Bind(R.id.ll_bloodSugar)
    LinearLayout mLlBloodSugar;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.btn_befor)
    CheckBox mBtnBefor;
    @Bind(R.id.btn_after)
    CheckBox mBtnAfter;
    @Bind(R.id.ll_showChocse)
    LinearLayout mLlShowChocse;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_line)
    TextView mTvLine;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    /**
     * True means before a meal. It starts true and is flipped by the two toggle listeners.
     */
    private boolean isBefor=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The launching intent must carry a non-null "type", since setType calls equals on it.
        setType(getIntent().getStringExtra("type"));


        // Each toggle forces the other to the opposite state, so after any tap one is checked and
        // the other is not. Tapping Befor while it is checked gives isChecked false, so isBefor
        // becomes false and After is checked. After's listener then sets Befor to false, which is
        // no change and fires nothing, so the chain stops. The checked toggle gets white text and
        // the other gets the normal text color.
        mBtnBefor.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isBefor=true;
                mBtnAfter.setChecked(false);
                mBtnAfter.setTextColor(ContextCompat.getColor(this, R.color.text));
                mBtnBefor.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                isBefor=false;
                mBtnAfter.setChecked(true);
                mBtnAfter.setTextColor(ContextCompat.getColor(this, R.color.white));
                mBtnBefor.setTextColor(ContextCompat.getColor(this, R.color.text));
            }

        });

        // Mirrors the listener above with the roles swapped, so isBefor ends the same whichever
        // toggle was tapped.
        mBtnAfter.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                isBefor=false;
                mBtnBefor.setChecked(false);
                mBtnAfter.setTextColor(ContextCompat.getColor(this, R.color.white));
                mBtnBefor.setTextColor(ContextCompat.getColor(this, R.color.text));
            } else {
                isBefor=true;
                mBtnBefor.setChecked(true);
                mBtnAfter.setTextColor(ContextCompat.getColor(this, R.color.text));
                mBtnBefor.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        });
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.meter_main;
    }

    @OnClick({R.id.iv_inCheck, R.id.ll_bloodAims, R.id.ll_bloodSugar})
    public void onClick(View view) {
        // Only the three views bound to onClick reach here, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_inCheck:
                // MeterCheckActivity gets the meal timing as "isBefor". Request code 1 is not
                // checked on return.
                Intent intent=new Intent();
                intent.putExtra("isBefor",isBefor);
                intent.setClass(this,MeterCheckActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_bloodAims:

                // Row type 0 selects the reference pages, keyed by the label that setType wrote.
                juamp(mTvAims.getText().toString().trim(), 0);
                break;
            case R.id.ll_bloodSugar:
                // Row type 1 selects the record pages.
                juamp(mTvRecord.getText().toString().trim(), 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as a new measurement kind, and a cancelled result leaves the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            String type = data.getStringExtra("type");
            LogUtils.d("tag", "======type" + type);
            setType(type);
        }
    }

    private void setType(String type) {
        // The three checks are independent ifs on exact strings. A type that matches none leaves
        // the title, labels and visibility as they were, so on a first launch with an unknown type
        // the layout's own text stays.
        if (type.equals("血糖")) {
            setTitle("血糖");
            mTvAims.setText("血糖指标");
            mTvRecord.setText("血糖记录");
            // Only blood sugar shows the before/after toggles and the tip. The other two kinds
            // hide both with GONE, so they take no space.
            mLlShowChocse.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
        }
        if (type.equals("尿酸")) {
            setTitle("尿酸");
            mTvAims.setText("尿酸指标");
            mTvRecord.setText("尿酸记录");
            mLlShowChocse.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        }
        if (type.equals("总胆固醇")) {
            setTitle("总胆固醇");
            mTvAims.setText("总胆固醇指标");
            mTvRecord.setText("总胆固醇记录");
            mLlShowChocse.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);

        }

    }

    /**
     * The parameter is label text. A label that matches no branch
     * opens nothing, so labels here must stay in step with setType.
     */
    private void juamp(String label, int type) {
        // Each branch builds an intent for CommonWebActivity with a page address under "url" and
        // the label again under "title". For example, label "尿酸记录" with type 1 opens the uric acid
        // record page titled "尿酸记录", while the same label with type 0 matches nothing and opens no
        // page.
        switch (type) {

            // Reference pages, one per measurement kind.
            case 0:
                if (label.equals("血糖指标")) {
                    Intent intentAims = new Intent(this, CommonWebActivity.class);
                    intentAims.putExtra("url", "https://h5.health.example/new-zhwy-hybrid/healthyIndex.html#/healthy/bloodSugarRef");
                    intentAims.putExtra("title", "血糖指标");
                    startActivity(intentAims);

                }
                if (label.equals("尿酸指标")){
                    Intent intentAims = new Intent(this, CommonWebActivity.class);
                    intentAims.putExtra("url", "https://h5.health.example/new-zhwy-hybrid/healthyIndex.html#/healthy/uricAcidRef");
                    intentAims.putExtra("title", "尿酸指标");
                    startActivity(intentAims);
                }
                if (label.equals("总胆固醇指标")){
                    Intent intentAims = new Intent(this, CommonWebActivity.class);
                    intentAims.putExtra("url", "https://h5.health.example/new-zhwy-hybrid/healthyIndex.html#/healthy/cholesterolRef");
                    intentAims.putExtra("title", "总胆固醇指标");
                    startActivity(intentAims);
                }
                break;
            // Record pages, one per measurement kind.
            case 1:
                if (label.equals("血糖记录")) {
                    Intent intentAims = new Intent(this, CommonWebActivity.class);
                    intentAims.putExtra("url", "https://h5.health.example/new-zhwy-hybrid/healthyIndex.html#/healthy/bloodSugarHistory");
                    intentAims.putExtra("title", "血糖记录");
                    startActivity(intentAims);

                }
                if (label.equals("尿酸记录")){
                    Intent intentAims = new Intent(this, CommonWebActivity.class);
                    intentAims.putExtra("url", "https://h5.health.example/new-zhwy-hybrid/healthyIndex.html#/healthy/uricAcidHistory");
                    intentAims.putExtra("title", "尿酸记录");
                    startActivity(intentAims);
                }
                if (label.equals("总胆固醇记录")){
                    Intent intentAims = new Intent(this, CommonWebActivity.class);
                    intentAims.putExtra("url", "https://h5.health.example/new-zhwy-hybrid/healthyIndex.html#/healthy/cholesterolHistory");
                    intentAims.putExtra("title", "总胆固醇记录");
                    startActivity(intentAims);
                }
                break;
        }
    }


}
