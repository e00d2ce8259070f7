/*
 * Camera scanner screen for set-top box codes. The camera starts on resume with this activity as
 * the result handler and stops on pause. handleResult parses the decoded text as &-separated
 * key=value pairs and picks out wifimac and ethcmac. It then opens EntryDataActivity with them as
 * the Wi-Fi and link MAC and finishes itself.
 */
package com.midelia.base.qrcode;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.midelia.base.R;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 机顶盒二维码扫一扫
 */
public class FamilyQRcodeActivity extends AbstractBaseActivity implements ZXingScannerView.ResultHandler{
    ZXingScannerView mZXingScannerView;
    BackTitleBar mBackTitleBar;
    /**
     * Set from the scanned code; null when the code carries no matching key.
     */
    private String wifimac;
    private String ethcmac;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_qr_code_layout);
        mZXingScannerView=findViewById(R.id.scanner_view);
        mBackTitleBar=findViewById(R.id.back_title_bar);
        mBackTitleBar.setTitle("扫码入库");
        // Loosens the scanner view's aspect tolerance only on devices whose brand is reported as
        // HUAWEI.
        if ("HUAWEI".equals(Build.BRAND)) {
            mZXingScannerView.setAspectTolerance(0.5f);
        }
    }

    @Override
    public void handleResult(Result result) {
        LogUtils.d("handleResult: ");
        // A null or empty result returns early and stays on this screen.
        if (result==null) return;
        String qrcode=result.getText();
        LogUtils.d("handleResult: "+qrcode);
        if (TextUtils.isEmpty(qrcode)) return;
        // Parses pairs such as "wifimac=A1&ethcmac=B2" into wifimac "A1" and ethcmac "B2". A part
        // with no "=" or with an empty value gives an empty map and is ignored. For "k=v=w" only
        // "v" is kept.
        Observable.from(qrcode.split("&")).map(new Func1<String, Map<String, String>>() {
            @Override
            public Map<String, String> call(String pair) {
                String[] parts = pair.split("=");
                Map<String, String> macMap = new HashMap<String, String>();
                LogUtils.d("call: "+ Arrays.toString(parts));
                if(parts.length>1){
                    macMap.put(parts[0], parts[1]);
                }
                return macMap;
            }
        }).subscribe(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> stringStringMap) {
                // If a key appears more than once, the later pair overwrites the earlier one.
                if (stringStringMap.containsKey("wifimac")) {
                    wifimac = stringStringMap.get("wifimac");
                }
                if (stringStringMap.containsKey("ethcmac")) {
                    ethcmac = stringStringMap.get("ethcmac");
                }
            }
        });
        // The Observable chain above runs synchronously, so both fields are set by now. The screen
        // opens even if neither key was found, with null MACs.
        EntryDataActivity.startEntryDataActivty(this,wifimac,ethcmac);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the camera starts, so the first decode already reaches
        // handleResult.
        mZXingScannerView.setResultHandler(this);
        mZXingScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera whenever the screen leaves the foreground.
        mZXingScannerView.stopCamera();
    }
}
