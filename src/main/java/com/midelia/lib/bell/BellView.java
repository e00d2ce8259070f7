/*
 * Custom view that inflates the doorbell layout and adds it as its only child. It also places a
 * DoorBellFragment, tagged doorbell, into that layout's container through the hosting activity's
 * fragment manager.
 */
package com.midelia.lib.bell;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BellView extends FrameLayout {

    private Context context;
    private View mainView;

    public BellView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be a FragmentActivity, or this cast throws.
        FragmentActivity activity= (FragmentActivity) context;

        mainView = activity.getLayoutInflater().inflate(R.layout.view_doorbell, this,false);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.BellDoorLinearyLayout,new DoorBellFragment(),"doorbell").commit();
        addView(mainView);
    }

}
