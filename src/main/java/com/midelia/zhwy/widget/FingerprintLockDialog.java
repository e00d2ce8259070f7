/*
 * A lock-alert dialog that reads a lock description and a warning type from a JSON string. The
 * type selects the tip text and icon shown in view_fingerprintlock. The single button cancels the
 * dialog and calls onPressCancel on the PressCallback given through setButtonCallback, which must
 * be set before a tap. onPressDelay is never called here.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.util.Beans;

public class FingerprintLockDialog extends AlertDialog {

    private PressCallback callback;
    private String content;
    private String tips;
    private String lockInfo;
    private String type;

    public FingerprintLockDialog(Context context, int theme, String content) {
        super(context, theme);
        this.content=content;
        // Empty or null content leaves both texts empty and type null, so no tip or icon is chosen
        // below.
        if(TextUtils.isEmpty(content)){
            tips="";
            lockInfo="";
        }else{
            // If reading either key throws, both texts are cleared. So when lockInfo was read but
            // warnType fails, lockInfo is reset to empty and type stays null.
            try {
                lockInfo = Beans.getValueFromJson(content, "lockInfo").getAsString();
                type=Beans.getValueFromJson(content, "warnType").getAsString();
            }catch (Exception e){
                tips="";
                lockInfo="";
                LogUtils.e(e);
            }
        }

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_fingerprintlock, null);
        TextView tvLockInfo=(TextView) contentView.findViewById(R.id.tv_lockInfo);
        TextView tvTips=(TextView) contentView.findViewById(R.id.tv_tips);
        ImageView iv=(ImageView) contentView.findViewById(R.id.iv_lock_type);
        Button btn=(Button) contentView.findViewById(R.id.btn_cancel);
        tvLockInfo.setText(lockInfo);
        // Types "1" to "3" each set a tip and a matching icon, and "4" only clears the tip. Any
        // other type keeps the layout's icon and leaves tips null, which setText shows as empty.
        if("1".equals(type)){
            tips="电量较低，请及时充电";
            iv.setImageResource(R.drawable.bg_lock_low);
        }
        if("2".equals(type)){
            tips="有机械钥匙开门，注意查看";
            iv.setImageResource(R.drawable.bg_lock_open);
        }
        if("3".equals(type)){
            tips="密码输入错误三次，将锁定5分钟\n5分钟后自动解锁";
            iv.setImageResource(R.drawable.bg_lock_passerr);
        }
        if("4".equals(type)){
            tips="";
        }
        tvTips.setText(tips);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the callback runs, matching the order used by the
                // other dialogs.
                cancel();
                callback.onPressCancel();
            }
        });

        setView(contentView);
    }

    public void setButtonCallback(PressCallback callback) {
        this.callback = callback;
    }

    public interface PressCallback {
        void onPressCancel();

        void onPressDelay();
    }
}
