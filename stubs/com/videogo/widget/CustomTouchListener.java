// Stand-in for the EZVIZ open SDK's widget.CustomTouchListener, which no registry serves: the
// SDK's touch handler for a play view; the app only declares a field of this type.
package com.videogo.widget;

import android.view.View;

public abstract class CustomTouchListener implements View.OnTouchListener {
}
