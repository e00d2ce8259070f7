/*
 * Checks both outcomes of the loader's builder chain inside a set-up activity. One view gets a PNG
 * written to the activity's files directory and loaded with a circle effect; the other gets a path
 * with no file behind it. Glide finishes each load off the calling step, so both results are
 * polled with EzCameraTest.waitFor rather than asserted at once.
 */
package com.midelia.imageloader;

import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midelia.imageloader.base.ImageLoader;
import com.midelia.imageloader.effects.CircleEffects;
import com.midelia.lib.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The image loader puts a local picture into a view through Glide, and its failure picture when the
 * file is not there.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void loadsAFileIntoTheViewOrShowsTheFailurePicture() throws IOException {
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ImageView picture = new ImageView(activity);
        ImageView missing = new ImageView(activity);
        // The fixed 40×40 layout params give each view a size, which Glide waits for before it
        // loads into a view.
        root.addView(picture, new ViewGroup.LayoutParams(40, 40));
        root.addView(missing, new ViewGroup.LayoutParams(40, 40));
        File file = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 20×20 ARGB bitmap is enough content. Quality 100 makes no difference for
            // PNG, which is lossless.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageLoader.build().loadUrl(activity, "file://" + file.getPath()).addEffects(new CircleEffects()).into(picture);
        // none.png is never written, so this load fails and the view gets the loader's failure
        // drawable.
        ImageLoader.build().loadUrl(activity, "file://" + new File(activity.getFilesDir(), "none.png").getPath()).into(missing);

        // Success shows as a BitmapDrawable with a nonzero-width bitmap once the circle effect has
        // been applied.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() > 0);
        // The failure picture is recognised as a GradientDrawable whose solid colour equals this
        // exact ARGB value.
        waitFor(() -> missing.getDrawable() instanceof GradientDrawable
                && ((GradientDrawable) missing.getDrawable()).getColor().getDefaultColor() == 0xFFF2B8B8);
    }
}
