/*
 * Checks that the video push presenter previews into the screen's surface and pushes to the given
 * address. The contract is a proxy that answers only getSurfaceView. The steps run in a fixed
 * order: initPush registers a holder callback, the test fires surfaceCreated itself because
 * Robolectric never creates a real surface, and only then is startPush called. The pusher is then
 * read from the presenter's private field to check its state.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alivc.live.pusher.AlivcLivePusher;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlivcVideoPushUpdateImplTest {

    /** TV-to-TV call (job 46): the phone's camera previews into the screen's surface and is pushed to the call's address. */
    @Test
    public void tvCallPreviewsAndPushesOwnCamera() throws Exception {
        SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
        // The dynamic proxy returns the surface for getSurfaceView and null for every other
        // contract method, so any other call the presenter makes to its view gets null.
        ITvRemoteVideoContact contact = (ITvRemoteVideoContact) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ITvRemoteVideoContact.class},
                (proxy, method, args) -> "getSurfaceView".equals(method.getName()) ? surface : null);
        AlivcVideoPushUpdateImpl push = new AlivcVideoPushUpdateImpl(RuntimeEnvironment.getApplication(), contact);
        push.initPush();

        // Robolectric's fake holder records callbacks but never calls them; a count of exactly one
        // means initPush added a single listener.
        ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) surface.getHolder();
        assertEquals(1, holder.getCallbacks().size());
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        push.startPush("rtmp://127.0.0.1/live/tv1");

        // mAlivcLivePusher is private, so it is read by reflection.
        Field f = AlivcVideoPushUpdateImpl.class.getDeclaredField("mAlivcLivePusher");
        f.setAccessible(true);
        AlivcLivePusher pusher = (AlivcLivePusher) f.get(push);
        assertTrue(pusher.isPushing());
        assertEquals(surface, pusher.getPreviewView());
        // Only the prefix is compared: the address must be kept and an auth_key query appended,
        // while the key's value is left unchecked.
        assertTrue(pusher.getPushUrl().startsWith("rtmp://127.0.0.1/live/tv1?auth_key="));
    }
}
