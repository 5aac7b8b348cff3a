/*
 * Plays one video URL full-screen and lets the viewer report or block the user who posted it.
 * Launch extras are read in onCreate before the views are set up, because playback and the
 * visibility of the more button depend on them. Tapping the more button fetches the current block
 * state from the server, and only then opens the menu. The menu leads either to the report page,
 * built from the extras, or to a block request that updates blockStatus. The pause and resume
 * callbacks share savedPosition so playback resumes where it stopped.
 */
package app.video;

import app.http.ApiClient;
import app.http.BaseObserver;
import app.http.RxSchedulers;
import app.router.Router;
import app.repository.ApiService;
import app.repository.Repository;
import app.ui.BlockMenuDialog;
import app.ui.CommonDialog;
import app.ui.StatusBarHelper;
import app.ui.ToastHelper;
import app.util.Logger;
import app.util.StringUtils;
import app.util.UrlUtils;
import app.util.ViewUtils;
import app.util.VideoPlayerHelper;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dallario.streamap.R;
import com.dallario.streamap.day_model.DayBaseBlockAndFollowModel;
import com.dallario.streamap.day_model.DayNullResult;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = VideoPlayActivity.class.getSimpleName();
    public String videoUrl;

    public VideoView videoView;
    public MediaController mediaController;
    public ImageView loadingImage;
    /**
     * Holds the playback position in milliseconds, captured in onPause and used once in onResume;
     * 0 means there is nothing to restore.
     */
    public int savedPosition = 0;
    /**
     * Holds the block state as the server reports it, 0 or 1. It is refreshed before each menu
     * opening and flipped after a successful block or unblock.
     */
    public int blockStatus = 0;
    public String reportUrl;
    public String userId;


    /**
     * Passes no userId, so initViews hides the more button and the report and block features are
     * unreachable.
     */
    public static void launch(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    /**
     * Both reportUrl and userId must be non-empty for the report item to navigate anywhere; userId
     * is also the target of block requests.
     */
    public static void launchWithReport(Context context, String videoUrl, String reportUrl, String userId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("reportUrl", reportUrl);
        intent.putExtra("userId", userId);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁止截屏录屏 (FLAG_SECURE)
        getWindow().addFlags(8192);
        StatusBarHelper.setTransparent(this);
        ToastHelper.setFullScreen(this, false);

        setContentView(R.layout.p8k7b1gv9bj0fe9d8w0h3_day_night);

        // Must run before initViews, which reads videoUrl and userId.
        readIntentExtras();

        initViews();
    }

    public final void readIntentExtras() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        reportUrl = getIntent().getStringExtra("reportUrl");
        userId = getIntent().getStringExtra("userId");
    }

    public final void initViews() {
        findViewById(R.id.root_video_content).setOnClickListener(this);
        findViewById(R.id.video_back).setOnClickListener(this);
        loadingImage = findViewById(R.id.iv_loading);
        // Hides the loading image after 2000 ms even if the video never prepares; onVideoPrepared
        // may hide it sooner.
        ViewUtils.hideDelayed(loadingImage, 2000L);

        videoView = (VideoView) findViewById(R.id.video_view);
        //加载播放
        mediaController = new MediaController(this);
        VideoPlayerHelper.playVideo(this, videoView, videoUrl);
        VideoPlayerHelper.setErrorListener(videoView);
        videoView.setMediaController(mediaController);

        // 更多菜单按钮
        TextView moreBtn = findViewById(R.id.video_more);
        // Without a userId there is no one to block or report, so the menu entry is removed rather
        // than disabled.
        moreBtn.setVisibility(StringUtils.isNotEmpty(userId) ? View.VISIBLE : View.GONE);
        moreBtn.setOnClickListener(this);

        setupVideoListeners();

    }

    public final void setupVideoListeners() {
        // Playback loops: on completion the same URL is loaded again and restarted.
        videoView.setOnCompletionListener(this::replayVideo);
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.requestFocus();
        // Starting before the prepared callback fires relies on VideoView to begin once
        // preparation finishes.
        videoView.start();
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        ViewUtils.hide(loadingImage);
    }

    private void replayVideo(MediaPlayer mediaPlayer) {
        VideoPlayerHelper.playVideo(this, videoView, videoUrl);
        videoView.start();
    }

    /**
     * 弹出更多操作菜单
     */
    public final void showMoreMenu() {
        BlockMenuDialog menuDialog = new BlockMenuDialog(this, blockStatus);
        menuDialog.setOnMenuItemClickListener(new BlockMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onBlockClick(int action) {
                // Action 0 goes through a confirmation dialog first; any other action value is
                // sent to the server directly.
                if (action == 0) {
                    showBlockConfirmDialog(action);
                } else {
                    blockUser(action);
                }
            }

            @Override
            public void onReportClick() {
                // If either extra is empty, the tap does nothing.
                if (!StringUtils.isEmpty(reportUrl)
                        && !StringUtils.isEmpty(userId)) {

                    String reportUrlRes = reportUrl;
                    Map<String, String> params = new HashMap<>();
                    // The reported item is the video URL, while reportUrl itself is the base of
                    // the page to open. For example, base B yields B with reportUrl, reportType=3
                    // and userId appended.
                    params.put("reportUrl", videoUrl);
                    params.put("reportType", "3");
                    params.put("userId", userId);

                    String processedReportUrl = UrlUtils.appendParams(reportUrlRes, params);
                    Router.navigate(VideoPlayActivity.this, processedReportUrl, null);
                }
            }
        });
        menuDialog.show();
    }

    public final void showBlockConfirmDialog(int action) {
        CommonDialog confirmDialog = new CommonDialog(VideoPlayActivity.this);
        confirmDialog.setMessage(R.string.block_tips_msg);
        // The dialog is dismissed right after the request is sent, not after the asynchronous
        // result arrives.
        confirmDialog.setPositiveButton(ToastHelper.getString(R.string.day_night_str_base_ok), v -> {
            blockUser(action);
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    public final void blockUser(int action) {
        Repository.create(ApiClient.getInstance().createService(ApiService.class))
                .blockUser(action, userId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(TAG, "-->blackUser onFailure: code=" + code + ",msg=" + msg);
                        ToastHelper.toast(msg);
                        // The screen is closed even when the block request fails, after showing
                        // the server message.
                        finish();
                    }

                    @Override
                    public void onSuccess(DayNullResult data) {
                        // The new state is the opposite of the request. For example, action 1 sets
                        // blockStatus to 0, and action 0 sets it to 1. Only action 0 returns the
                        // new state to the caller and closes the screen.
                        blockStatus = action == 1 ? 0 : 1;
                        if (action == 0) {
                            ToastHelper.toast(ToastHelper.getString(R.string.block_success));
                            Intent data1 = new Intent();
                            data1.putExtra("blockStatus", blockStatus);
                            setResult(RESULT_OK, data1);
                            finish();
                        } else {
                            ToastHelper.toast(ToastHelper.getString(R.string.unblock_success));
                        }

                    }
                });
    }

    /**
     * Runs on every tap of the more button, so the menu is built from fresh server state. On
     * failure the menu is not shown at all.
     */
    public final void fetchBlockAndFollowStatus() {
        Repository.create(ApiClient.getInstance().createService(ApiService.class))
                .getBlockAndFollowStatus(userId)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayBaseBlockAndFollowModel>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.logDebug(TAG, "-->getBlockAndFollowStatus onFailure: code=" + code + ",msg=" + msg);
                        ToastHelper.toast(msg);
                    }

                    @Override
                    public void onSuccess(DayBaseBlockAndFollowModel data) {
                        // The server flag becomes the starting state for the menu, which receives
                        // blockStatus when it is constructed.
                        blockStatus = data.getBlackFlag();
                        showMoreMenu();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_back) {
            finish();
        } else if (v.getId() == R.id.root_video_content) {
            // A tap anywhere on the video area brings back the playback controls.
            mediaController.show();
        } else if (v.getId() == R.id.video_more) {
            fetchBlockAndFollowStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes away, so it does not keep holding resources.
        videoView.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is only saved while playing, so an already paused view keeps the earlier
        // saved value.
        if (videoView != null && videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();
        }
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The seek happens once and the value is cleared afterwards, so a later resume without a
        // new pause does not jump back.
        if (videoView != null && !videoView.isPlaying() && savedPosition > 0) {
            videoView.seekTo(savedPosition);
            savedPosition = 0;
        }
    }

}
