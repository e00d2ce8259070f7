/*
 * Lets the user edit a health-tip text passed in through the Healthtips extra and returns the
 * edited text to the caller as an OK result under the same key.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;

public class EditHealthTpsActivity extends ToolbarActivity {
    private String Healthtips = "";

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.lay_edit_healttips;
    }

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_new_content)
    EditText mEtNewContent;
    @Bind(R.id.btn_save)
    Button mBtnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the @Bind fields below stay null until it returns.
        ButterKnife.bind(this);
        setTitle("健康提示");

        Intent mIntent = getIntent();
        if (mIntent != null) {
            // A missing extra yields null here, and setText then shows an empty field.
            Healthtips = mIntent.getStringExtra("Healthtips");
            mEtNewContent.setText(Healthtips);
        }
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        ToastUtil.show("保存成功!");
        Intent newIntent = new Intent();
        newIntent.putExtra("Healthtips", mEtNewContent.getText().toString());
        setResult(RESULT_OK, newIntent);
        finish();
    }
}
