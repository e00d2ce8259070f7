/*
 * Fragment whose view is a new, empty SurfaceView made from the inflater's context each time the
 * view is created; the container and the saved state are ignored.
 */
package org.linphone;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The far end's video of the current call.
 */
public class CallVideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new SurfaceView(inflater.getContext());
    }
}
