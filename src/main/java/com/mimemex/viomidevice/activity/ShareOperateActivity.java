/*
 * Shows a share screen for the device passed in the intent under "con.yunmi.water.abstract.device"
 * and offers one row that opens DeviceShareActivity for it. The title and the row's click both
 * fall back when that extra is missing.
 */
package com.mimemex.viomidevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;

public class ShareOperateActivity extends BaseActivity {

    private TextView mTitleView;
    private AbstractDevice mAbstractDevice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.share_opearate_activity);
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init(){
        mTitleView = (TextView)findViewById(R.id.id_title);
        mAbstractDevice = this.getIntent().getParcelableExtra("con.yunmi.water.abstract.device");
        // With a device, the title is the share label followed directly by the device name, with
        // no separator; without one, only the label.
        if (mAbstractDevice!=null)
            mTitleView.setText(getResources().getString(R.string.title_share) + mAbstractDevice.getName());
        else
            mTitleView.setText(getResources().getString(R.string.title_share));
        // The share_item1 row is filled in here with its logo, label and right arrow, each found
        // by id inside that row.
        View view1 = findViewById(R.id.share_item1);
        ImageView logo1 = (ImageView)view1.findViewById(R.id.id_logo);
        logo1.setImageDrawable(getResources().getDrawable(R.mipmap.circle_logo));
        MiTextView name1 = (MiTextView)view1.findViewById(R.id.id_name);
        name1.setText(R.string.text_share_to_account);
        ImageView right1 = (ImageView)view1.findViewById(R.id.id_right);
        right1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_right));
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAbstractDevice!=null) {
                    Intent intent1 = new Intent(ShareOperateActivity.this, DeviceShareActivity.class);
                    // The device is forwarded under the same extra key it arrived with; with no
                    // device the row only shows an error toast.
                    intent1.putExtra("con.yunmi.water.abstract.device", mAbstractDevice);
                    startActivity(intent1);
                }else
                    Toast.makeText(ShareOperateActivity.this, "get device error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void processMsg(Message msg) {

    }
}
