/*
 * Plays one video at a time from a list of file paths passed in the intent, with play and pause
 * buttons, previous and next navigation, and deleting the current file through a dialog. The
 * extras "urllist", "titlelist" and "position" fill two parallel lists, and posindex selects the
 * same entry in both. onCreate must inflate the layout before initView looks up the views and
 * attaches the click handlers. Each handler updates posindex, the title, the video path and which
 * of the play or pause buttons is visible. Playback pauses in onPause and stops in onDestroy.
 */
package com.midelia.zhwy.modules.remotevideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;

import java.io.File;
import java.util.ArrayList;

/**
 * fileName: VideoViewerActivity.java
 * description： 查看视频
 */
public class VideoViewerActivity extends AbstractBaseActivity {
    /**
     * Shared index into both urlList and titlelist; every handler reads or moves it, so the two
     * lists must stay the same length and order.
     */
    int posindex = 0;
    ArrayList<String> urlList;
    ArrayList<String> titlelist;
    VideoView vvVidio;
    /**
     * llStarPlay and llStopPlay act as one toggle: the handlers always show one and hide the
     * other, with the pause button visible while a video plays.
     */
    LinearLayout llStarPlay;
    BackTitleBar backTitleBar;
    LinearLayout llStopPlay;
    LinearLayout llPrevious;
    LinearLayout Next;

    public void loadStatusBarTheme() {
        switch (ApplicationUtils.getString(R.string.app_oemcode)){
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStatusBarTheme();

        final Intent intent = getIntent();
        // Without an intent the activity closes before any layout is inflated.
        if (intent == null) {
            finish();
            return;
        }

        // The layout has to be set first because initView finds every view by id.
        setContentView(R.layout.lay_lookvideo);
        initView();

        //隐藏状态栏
        switch (ApplicationUtils.getString(R.string.app_oemcode)){
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);
                backTitleBar.setTitleTextColor(getResources().getColor(R.color.black));
        }
        // The starting index defaults to 0 when "position" is absent.
        int position = intent.getExtras().getInt("position", 0);
        posindex = position;
        urlList = intent.getStringArrayListExtra("urllist");
        // Titles are shown cut at their first underscore, e.g. "front_0001" is shown as "front".
        titlelist = intent.getStringArrayListExtra("titlelist");
        //设置标题，截取
        backTitleBar.setTitle("" + titlelist.get(position).substring(0, titlelist.get(position).indexOf("_")));
        // Setting the path only loads the video; playback waits until the user taps the play
        // button.
        vvVidio.setVideoPath(urlList.get(position));
        // When a video finishes, the buttons switch back so that play is visible again.
        vvVidio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llStopPlay.setVisibility(View.GONE);
                        llStarPlay.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }


    private void initView() {
        llPrevious = (LinearLayout) findViewById(R.id.ll_previous);
        Next = (LinearLayout) findViewById(R.id.ll_next);
        backTitleBar = (BackTitleBar) findViewById(R.id.back_title_bar);
        vvVidio = (VideoView) findViewById(R.id.vv_vidio);
        llStarPlay = (LinearLayout) findViewById(R.id.ll_play);
        llStopPlay = (LinearLayout) findViewById(R.id.ll_stop_play);
        // Starts playback only if it isn't already running, then shows the pause button.
        llStarPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vvVidio != null) {
                    if (!vvVidio.isPlaying()) vvVidio.start();
                    llStopPlay.setVisibility(View.VISIBLE);
                    llStarPlay.setVisibility(View.GONE);
                }
            }
        });
        // Pauses only if playing, then shows the play button again.
        llStopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vvVidio != null) {
                    if (vvVidio.isPlaying()) vvVidio.pause();
                    llStarPlay.setVisibility(View.VISIBLE);
                    llStopPlay.setVisibility(View.GONE);
                }
            }
        });
        // With one item or at index 0 a toast says there is nothing earlier; an empty list matches
        // neither branch, so the click does nothing.
        llPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlList.size() == 1) {
                    ToastUtil.show("前面已经没有啦");
                    return;
                } else if (urlList.size() > 1) {
                    if (posindex == 0) {
                        ToastUtil.show("前面已经没有啦");
                        return;
                    } else {
                        if (vvVidio.isPlaying()) vvVidio.pause();
                        // Here posindex is at least 1, so the result is always posindex - 1, e.g.
                        // 1 becomes 0.
                        posindex = posindex - 1 <= 0 ? 0 : (posindex - 1);
                        backTitleBar.setTitle(titlelist.get(posindex).substring(0, titlelist.get(posindex).indexOf("_")).toString());
                        vvVidio.setVideoPath(urlList.get(posindex));
                        llStopPlay.setVisibility(View.VISIBLE);
                        llStarPlay.setVisibility(View.GONE);
                        if (!vvVidio.isPlaying()) vvVidio.start();
                    }
                }
            }
        });
        // Moves forward with the same title, path and start steps as the previous button; an empty
        // list does nothing.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlList.size() == 1) {
                    ToastUtil.show("已经是最后一个了");
                    return;
                } else if (urlList.size() > 1) {
                    // The index is advanced before the bounds check. E.g. with size 3 and posindex
                    // 2 it becomes 3, the toast shows, and posindex is set back to 2.
                    posindex = posindex + 1 > urlList.size() ? urlList.size() : (1 + posindex);
                    if (posindex >= urlList.size()) {
                        posindex = urlList.size() - 1;
                        ToastUtil.show("已经是最后一个了");
                        return;
                    } else if (posindex < urlList.size()) {
                        // The current video is paused before the new path is set and playback
                        // starts again.
                        if (vvVidio.isPlaying()) vvVidio.pause();
                        llStopPlay.setVisibility(View.VISIBLE);
                        llStarPlay.setVisibility(View.GONE);
                        backTitleBar.setTitle(titlelist.get(posindex).substring(0, titlelist.get(posindex).indexOf("_")).toString());
                        vvVidio.setVideoPath(urlList.get(posindex));
                        if (!vvVidio.isPlaying()) vvVidio.start();
                    }
                }
            }
        });
        // Back closes the screen; the action text opens the delete confirmation.
        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
            @Override
            public void onBack(BackTitleBar backTitleBar, TextView backBtn) {
                super.onBack(backTitleBar, backBtn);
                finish();
            }

            @Override
            public void onActionTextClick(BackTitleBar backTitleBar, TextView backBtn) {
                super.onActionTextClick(backTitleBar, backBtn);
                showDialog();
            }
        });
    }

    // 确认后删除当前视频文件
    private void showDialog() {
        // On confirm, the file at posindex is deleted from storage and, on success, removed from
        // the lists.
        new AlertDialog.Builder(this)
                .setMessage("是否删除改文件？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a single video, a successful delete closes the screen; if the file
                        // is missing or can't be deleted, control falls through to the general
                        // path below.
                        if (urlList.size() == 1) {
                            File file = new File(urlList.get(posindex));
                            if (file.exists() && file.delete()) {
                                ToastUtil.show("删除成功");
                                finish();
                                return;
                            }
                        }

                        File file = new File(urlList.get(posindex));
                        if (file.delete()) {
                            ToastUtil.show("删除成功");
                            // Both lists drop the same index so they stay parallel; the player
                            // then jumps to the first remaining entry, using its untrimmed title
                            // and without starting playback.
                            titlelist.remove(posindex);
                            urlList.remove(posindex);
                            if (urlList.size() > 0) {
                                posindex = 0;
                                backTitleBar.setTitle(titlelist.get(0));
                                vvVidio.setVideoPath(urlList.get(0));
                            }
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel has no action of its own.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses so playback doesn't continue in the background; onResume doesn't restart it.
        vvVidio.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only if it is still playing when the activity is destroyed.
        if (vvVidio.isPlaying()) vvVidio.stopPlayback();
    }
}
