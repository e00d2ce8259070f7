/*
 * Plays a live stream in a VideoView with standard media controls, or shows a no-stream message
 * when the intent carries no usable "url". Playback starts in onCreate and is stopped in
 * onDestroy.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.midelia.lib.base.mvp.AbstractBaseActivity;

import zhwy.midelia.com.lianyalib.R;

/**
 * 电视直播: plays the live stream the intent's "url" extra names (a page's openNativeView data);
 * without one it says there is none.
 */
public class LianYaTvLiveActivity extends AbstractBaseActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_player2);
        String url = getIntent().getStringExtra("url");
        // Both null and "" count as missing, so an empty extra takes the no-stream branch and is
        // never parsed into an empty Uri.
        Uri stream = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        ((TextView) findViewById(R.id.tv_vod_name)).setText(R.string.lianya_tv_live);
        // Assigned before the early return so the field is set on both paths when onDestroy uses
        // it.
        mVideoView = (VideoView) findViewById(R.id.vv_player);
        if (stream == null) {
            ((TextView) findViewById(R.id.tv_vod_description)).setText(R.string.lianya_no_live);
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(stream);
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
