/*
 * Plays a list of local video files one at a time, starting at the position extra and reading
 * parallel lists of paths and titles from the intent. posindex is the shared cursor. The previous
 * and next buttons move it and load that path, while the play and stop buttons toggle playback and
 * swap which of the two is visible. When a clip finishes, the play button comes back. Delete asks
 * for confirmation, then removes the file at posindex from disk and from both lists, and jumps to
 * the first entry; removing the only file closes the screen.
 */
package com.midelia.lib.bell;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class VideoViewerActivity extends AbstractBaseActivity {
    ImageView ivBack;
    ImageView ivDelet;
    TextView tvTitle;
    VideoView vvVidio;
    LinearLayout llStarPlay;
    LinearLayout llStopPlay;
    LinearLayout llPrevious;
    LinearLayout Next;
    /**
     * urlList and titlelist are read with the same index, so they must keep the same length and
     * order; each title is shown only up to its first underscore.
     */
    ArrayList<String> urlList;
    ArrayList<String> titlelist;
    /**
     * Current index into both lists; it starts at the position extra.
     */
    int posindex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent == null) {
            finish();
            return;
        }

        // The layout must be set before initView, which looks up its views in it.
        setContentView(R.layout.lay_lookvideo);

        initView();

        Bundle bundle = intent.getExtras();
        // The start index defaults to 0; for example, position 2 shows titlelist[2] and loads
        // urlList[2].
        int i = bundle.getInt("position", 0);
        posindex = i;
        urlList = intent.getStringArrayListExtra("urllist");
        titlelist = intent.getStringArrayListExtra("titlelist");
        //播放视频的路径
        tvTitle.setText("" + titlelist.get(i).substring(0, titlelist.get(i).indexOf("_")));
        // This only loads the path; playback waits for the play button.
        vvVidio.setVideoPath(urlList.get(i));

        vvVidio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Posts the button swap to the UI thread so the views are only touched from there;
                // a finished clip leaves the play button showing.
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
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivDelet = (ImageView) findViewById(R.id.iv_delet);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        vvVidio = (VideoView) findViewById(R.id.vv_vidio);
        llStarPlay = (LinearLayout) findViewById(R.id.ll_play);
        llStopPlay = (LinearLayout) findViewById(R.id.ll_stop_play);

        // The play and stop buttons are exclusive: each click shows the other button and hides
        // itself.
        llStarPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vvVidio != null) {
                    if (!vvVidio.isPlaying()) {
                        vvVidio.start();
                    }
                    llStopPlay.setVisibility(View.VISIBLE);
                    llStarPlay.setVisibility(View.GONE);
                }
            }
        });

        llStopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vvVidio != null) {
                    if (vvVidio.isPlaying()) {
                        vvVidio.pause();
                    }
                    llStarPlay.setVisibility(View.VISIBLE);
                    llStopPlay.setVisibility(View.GONE);
                }
            }
        });

        llPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single item, or index 0, only shows a toast; otherwise the index steps back by
                // one, that file loads and it starts at once.
                if (urlList.size() == 1) {
                    ToastUtil.show("前面已经没有啦");
                } else if (urlList.size() > 1) {
                    if (posindex == 0) {
                        ToastUtil.show("前面已经没有啦");
                    } else {
                        if (vvVidio.isPlaying()) {
                            vvVidio.pause();
                        }
                        // posindex is not 0 in this branch, so this yields posindex - 1; for
                        // example, 2 becomes 1.
                        posindex = posindex - 1 <= 0 ? 0 : posindex - 1;
                        tvTitle.setText(titlelist.get(posindex).substring(0, titlelist.get(posindex).indexOf("_")).toString());
                        vvVidio.setVideoPath(urlList.get(posindex));
                        llStopPlay.setVisibility(View.VISIBLE);
                        llStarPlay.setVisibility(View.GONE);
                        if (!vvVidio.isPlaying()) {
                            vvVidio.start();
                        }
                    }

                }
            }
        });

        // A one-item list only shows a toast; for longer lists the index moves forward and the new
        // file starts playing immediately.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlList.size() == 1) {
                    ToastUtil.show("已经是最后一个了");
                } else if (urlList.size() > 1) {
                    // Capped at size, one past the last index. With 3 items at index 2, it becomes
                    // 3, the toast shows instead of playing and posindex returns to the last index.
                    posindex = posindex + 1 > urlList.size() ? urlList.size() : posindex + 1;
                    if (posindex >= urlList.size()) {
                        posindex = urlList.size() - 1;
                        ToastUtil.show("已经是最后一个了");
                    } else {
                        if (vvVidio.isPlaying()) {
                            vvVidio.pause();
                        }
                        llStopPlay.setVisibility(View.VISIBLE);
                        llStarPlay.setVisibility(View.GONE);
                        tvTitle.setText(titlelist.get(posindex).substring(0, titlelist.get(posindex).indexOf("_")).toString());
                        vvVidio.setVideoPath(urlList.get(posindex));
                        if (!vvVidio.isPlaying()) {
                            vvVidio.start();
                        }
                    }
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the positive button is pressed; the negative button
                // only dismisses the dialog.
                new AlertDialog.Builder(VideoViewerActivity.this)
                        .setMessage("是否删除改文件？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With one file left, a successful delete closes the screen
                                // because nothing remains to show.
                                if (urlList.size() == 1) {
                                    File file = new File(urlList.get(posindex));
                                    if (file.exists()) {
                                        if (file.delete()) {
                                            ToastUtil.show("删除成功");
                                            finish();
                                            return;
                                        }
                                    }
                                }
                                File file = new File(urlList.get(posindex));
                                if (file.delete()) {
                                    ToastUtil.show("删除成功");
                                    // Both lists drop the same index so they stay paired, and the
                                    // view then resets to index 0; for example, deleting index 2
                                    // of 4 shows the first of the 3 that remain.
                                    titlelist.remove(posindex);
                                    urlList.remove(posindex);
                                    if (urlList.size() > 0) {
                                        posindex = 0;
                                        tvTitle.setText(titlelist.get(0));
                                        vvVidio.setVideoPath(urlList.get(0));
                                    }
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                        .show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here means that returning to the screen does not restart the video on its own.
        vvVidio.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback runs only if the video is still playing at teardown.
        if (vvVidio.isPlaying()) {
            vvVidio.stopPlayback();
        }
    }
}
