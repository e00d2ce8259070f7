// Stand-in for the Yuntongxun ECSDK's ECMessage, which no registry serves: an IM message (sender
// and text), serializable so it can ride in an Intent.
package com.yuntongxun.ecsdk;

import java.io.Serializable;

public class ECMessage implements Serializable {

    private final String mForm;
    private final String mText;

    public ECMessage(String form, String text) {
        mForm = form;
        mText = text;
    }

    public String getForm() {
        return mForm;
    }

    public String getText() {
        return mText;
    }

    @Override
    public String toString() {
        return mForm + ": " + mText;
    }
}
