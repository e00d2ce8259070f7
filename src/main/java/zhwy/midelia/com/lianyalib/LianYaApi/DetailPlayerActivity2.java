/*
 * Activity that fills three text views from the intent's extras and plays the intent's data URI in
 * a VideoView with standard media controls, stopping playback when it is destroyed.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.midelia.lib.base.mvp.AbstractBaseActivity;

import zhwy.midelia.com.lianyalib.R;

/**
 * Plays a film: the intent's data is the video URL, its extras the film's name and details.
 */
public class DetailPlayerActivity2 extends AbstractBaseActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_player2);
        // Missing extras become an empty Bundle, so every text below falls back to an empty
        // string.
        Bundle film = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_vod_name)).setText(film.getString("vod_name", ""));
        ((TextView) findViewById(R.id.tv_vod_info)).setText(getString(R.string.lianya_vod_info,
                film.getString("movie_type", ""), film.getString("actor", ""), film.getString("product_area", "")));
        ((TextView) findViewById(R.id.tv_vod_description)).setText(film.getString("description", ""));
        mVideoView = (VideoView) findViewById(R.id.vv_player);
        mVideoView.setMediaController(new MediaController(this));
        // The video URI comes from the intent's data, not from its extras.
        mVideoView.setVideoURI(getIntent().getData());
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player before the activity is torn down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
