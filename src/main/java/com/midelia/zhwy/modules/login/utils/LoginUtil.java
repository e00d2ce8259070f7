/*
 * Shows or masks the text of a password field and marks the toggle image as selected while the
 * text is visible, but only when the field holds non-blank text.
 */
package com.midelia.zhwy.modules.login.utils;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.midelia.lib.base.utils.LogUtils;

public class LoginUtil {

    public static void passwordVisible(EditText etInput,ImageView ivPsdVisible,boolean psdVisible){

        String trim = etInput.getText().toString().trim();
        // Blank or empty input changes nothing, so the field keeps its current mask and the image
        // keeps its state.
        if (!TextUtils.isEmpty(trim)) {

            if (psdVisible) {
                LogUtils.i("psdVisible","click true!");
                etInput.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivPsdVisible.setSelected(true);
            } else {
                LogUtils.i("psdVisible","click false!");
                etInput.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivPsdVisible.setSelected(false);
            }
            // Puts the cursor at the trimmed length, so for "abc  " it lands at 3, before the
            // trailing spaces.
            etInput.setSelection(trim.length());
        }
    }
}
