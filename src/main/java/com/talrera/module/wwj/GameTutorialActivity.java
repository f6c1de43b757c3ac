/*
 * Plays one video from a path passed in the starting Intent and lets the user pause, resume or
 * save it. initData reads the path, shows a loading indicator and builds the TXVodPlayer. The
 * player's event listener then drives the play button image, the progress bar and the time label.
 * The play button's activated flag records whether playback should go on, and onResume reads it
 * again after the activity was paused. Saving goes through a tips dialog, then a storage
 * permission request, then a download that marks the video as saved.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.ShareTipsDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.List;

public class GameTutorialActivity extends BaseActivity {

    @BindView(R.id.acj)
    TXCloudVideoView video;
    @BindView(R.id.c7)
    ImageView back;
    @BindView(R.id.cf)
    ImageView baocun;
    @BindView(R.id.d1)
    ImageView bofang;
    @BindView(com.lihang.R.id.time)
    TextView time;
    @BindView(R.id.wp)
    ProgressBar progressbar;
    @BindView(R.id.a2l)
    ShapeText stProgress;
    /**
     * Created in initPlayer; updatePlayState, onPause, onResume and onDestroy all call it without
     * a null check, so initData must have run first.
     */
    private TXVodPlayer player;
    /**
     * Set only after a download succeeds; once true, saveVideo shows the success message again
     * without downloading a second copy.
     */
    private boolean saved = false;
    private ShareTipsDialog shareTipsDialog;

    String videoUrl = "http://down.example/wx_camera_1571135090093.mp4";

    /**
     * Lets onResume skip its first call, so nothing is resumed when the screen first appears; only
     * later resumes look at the play button.
     */
    boolean firstResume = true;

    /**
     * Opens this screen for the video at path, which initData reads back from the "path" extra.
     */
    public static void start(Context context, String path) {
        Intent starter = new Intent(context, GameTutorialActivity.class);
        starter.putExtra("path", path);

        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.az;
    }

    @Override
    protected int getStatusColor() {
        return 0;
    }

    private void dismissShareTips() {
        if (shareTipsDialog != null) {
            shareTipsDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss once an hour is reached; min holds the leftover
     * seconds and second holds the minutes within the hour. Example: 3725000 ms gives 3725 s, min
     * 5, second 2, hours 1, so "01:02:05"; 65000 ms gives "01:05". Hours are not wrapped.
     */
    private String formatTime(long time) {
        int seconds = (int) (time / 1000);
        int min = (seconds % 60);
        int second = (seconds / 60) % 60;
        int hours = (seconds / 3600);

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, second, min);
        }
        return String.format("%02d:%02d", second, min);
    }

    /**
     * Binds the player to the video view with auto-play off, so startVodPlay loads the source
     * without playing until updatePlayState calls resume.
     */
    private void initPlayer() {
        player = new TXVodPlayer(this);
        player.setPlayerView(video);
        player.setAutoPlay(false);

        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                LogUtil.d("视频播放事件：" + event);
                switch (event) {
                    // playback prepared
                    case 2013:
                        // The loading indicator shown in initData ends here once the source is
                        // ready; the icon is the same image updatePlayState sets on pause.
                        dismissLoadingProgress();
                        bofang.setImageResource(R.drawable.vv);
                        break;
                    // playback progress
                    case 2005:
                        int current = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                        int total = bundle.getInt("EVT_PLAY_DURATION_MS");
                        // Positions under one second count as 0, so the bar stays empty for the
                        // first second, e.g. 800 ms shows 0 progress.
                        if (current < 1000) {
                            current = 0;
                        }

                        // Max and progress are both in milliseconds, so the bar fills in
                        // proportion to the time played.
                        progressbar.setMax(total);
                        progressbar.setProgress(current);

                        time.setText(formatTime(current) + "/" + formatTime(total));
                        break;
                    // playback ended
                    case 2006:
                        // Clearing activated stops onResume from resuming a finished video.
                        bofang.setActivated(false);
                        bofang.setImageResource(R.drawable.vv);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

        // Uses videoUrl, which initData has already replaced with the Intent's path before calling
        // here.
        player.startVodPlay(videoUrl);
    }

    /**
     * Downloads videoUrl to a file named with the current millisecond timestamp plus ".mp4". On
     * success the progress label is hidden, saved is set and the file is handed to
     * FileUtil.updateMovieAlbum.
     */
    private void saveVideo() {
        if (!saved) {
            ComposeManager.download(this, videoUrl, System.currentTimeMillis() + ".mp4", new HttpDownloadAdapter() {
                private void showSaveProgress(int progress) {
                    showView(stProgress);
                    stProgress.setText("正在保存中：" + progress + "%");
                }

                @Override
                public void onDownloadProgressChange(@Nullable File file, int progress) {
                    super.onDownloadProgressChange(file, progress);
                    LogUtil.d("下载中：" + progress);

                    // Posted through AppExecutors.mainThread() so showSaveProgress changes the
                    // views on that executor rather than on the thread that reports progress.
                    AppExecutors.mainThread().execute(() -> showSaveProgress(progress));
                }

                @Override
                public void onDownloadSuccess(@Nullable File file) {
                    super.onDownloadSuccess(file);
                    hideView(stProgress);
                    saved = true;
                    ToastUtil.show("保存成功");

                    FileUtil.updateMovieAlbum(GameTutorialActivity.this, file);
                }
            });
        } else {
            ToastUtil.show("保存成功");
        }
    }

    /**
     * Pauses or resumes the player and swaps the icon to match; the caller flips bofang's
     * activated flag itself.
     */
    private void updatePlayState(boolean isPause) {
        if (isPause) {
            player.pause();
            bofang.setImageResource(R.drawable.vv);
        } else {
            player.resume();
            bofang.setImageResource(R.drawable.vw);
        }
    }

    /**
     * When APPUtils.sdk(24) returns true, builds a content URI through the app's FileProvider and
     * grants read access on it to one fixed package; otherwise returns a plain file URI.
     */
    public String getFileUri(String filePath) {
        String fileUri;
        if (APPUtils.sdk(24)) {
            //passing our selected file to this Uri
            Uri uri = FileProvider.getUriForFile(this, "com.ruibin.szqq.fileprovider", new File(filePath));
            grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileUri = uri.toString();
        } else {
            fileUri = Uri.fromFile(new File(filePath)).toString();
        }

        return fileUri;
    }

    @Override
    protected void initData() {
        // Read before initPlayer, which starts loading this value; the loading indicator stays up
        // until the prepared event.
        videoUrl = getIntent().getStringExtra("path");
        showLoadingProgress();

        initPlayer();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activated is flipped first, then the player state picks the action: if it is
                // playing it pauses, otherwise it resumes. onResume later reads this flag.
                bofang.setActivated(!bofang.isActivated());

                if (player.isPlaying()) {
                    updatePlayState(true);
                } else {
                    updatePlayState(false);
                }
            }
        });

        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving starts only after the tips dialog is confirmed, through
                // onShareTipsConfirmed and the storage permission request.
                showShareTips();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Playback is stopped before the video view is torn down.
        player.stopPlay(true);
        video.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses on every pause; onResume decides whether to continue.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!firstResume) {
            // Resumes only if the play button was left activated, meaning the user last chose to
            // play.
            if (bofang.isActivated()) {
                player.resume();
            }
        }
        firstResume = false;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE. saveVideo runs only when all requested permissions are
     * granted; a partial grant or a denial shows a message pointing to the settings page instead.
     */
    private void requestStoragePermission() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        dismissShareTips();
                        if (all) {
                            saveVideo();
                        } else {
                            ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        dismissShareTips();
                        ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                    }
                });
    }

    private void onShareTipsConfirmed() {
        requestStoragePermission();
    }

    private void showShareTips() {
        // The confirm action passed here is onShareTipsConfirmed, which leads to the permission
        // request.
        APPUtils.showShareTipsDialog(2, this, this::onShareTipsConfirmed);
    }
}
