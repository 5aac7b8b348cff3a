/*
 * Feeds a banner with a mix of video and image pages, using each model's type as the view type.
 * Type 1 gets a video holder and every other type gets an image holder. Each bound holder is
 * stored in holderCache by position, and getHolderCache exposes the cache to outside code. Video
 * pages spin a loading icon, start playback and register listeners. Those listeners hide the
 * overlays and set play state 1 once the video runs, and replay the same URL when it ends.
 */
package adapter;

import app.util.ViewUtils;
import app.util.StringUtils;
import app.util.VideoPlayerHelper;

import app.ui.ImageLoader;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stream.aplikasi.day_model.day_user.DayProviderMediaModel;
import com.videochatu.vcs.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MediaBannerAdapter extends BannerAdapter<DayProviderMediaModel, RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Keyed by the position given to onBindView. SparseArray.append falls back to a plain put when
     * the key is not larger than every existing key, so rebinding a position replaces its earlier
     * holder.
     */
    public final SparseArray<RecyclerView.ViewHolder> holderCache = new SparseArray<>();

    public MediaBannerAdapter(Context context, List<DayProviderMediaModel> data) {
        super(data);
        this.context = context;
    }

    public SparseArray<RecyclerView.ViewHolder> getHolderCache() {
        return holderCache;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Must match onBindView's switch, since binding casts the holder by view type. Type 1
        // inflates the video layout, and 2, 3, 4 or any other value inflates the image layout.
        switch (viewType) {
            case 1:
                return new VideoViewHolder(BannerUtils.getView(parent, R.layout.n1b8e6qe0lc6ft0f7t5f5_day_night));
            case 2:
            case 3:
            case 4:
            default:
                View itemView = BannerUtils.getView(parent, R.layout.w3d8b9rl1or1rs8b4v2o9_day_night);
                return new ImageViewHolder(itemView);
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DayProviderMediaModel data, int position, int size) {
        // Mirrors onCreateHolder, so the cast always matches the holder that was created for this
        // type.
        switch (holder.getItemViewType()) {
            case 1:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                holderCache.append(position, videoHolder);
                //设置视频封面
                if (StringUtils.isEmpty(data.getVideoFaceCover())) {
                    videoHolder.videoFaceCover.setVisibility(View.GONE);
                } else {
                    videoHolder.videoFaceCover.setVisibility(View.VISIBLE);
                    ImageLoader.load(videoHolder.videoFaceCover, data.getVideoFaceCover());
                }
                // With an empty URL nothing plays and the loading icon never starts spinning.
                if (StringUtils.isNotEmpty(data.getUrl())) {
                    playVideo(videoHolder, data);
                }
                break;
            case 2:
            case 3:
            case 4:
            default:
                ImageViewHolder vh = (ImageViewHolder) holder;
                ImageLoader.load(vh.imageView, data.getUrl());
                holderCache.append(position, vh);
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the type value of the entry getRealData returns for this position.
        return getRealData(position).getType();
    }

    /**
     * The completion and prepared listeners are set after playback is requested, and they capture
     * this holder and model.
     */
    public final void playVideo(VideoViewHolder holder, DayProviderMediaModel data) {
        ViewUtils.rotate(holder.loadingIv, 2000L);
        VideoPlayerHelper.playVideo(context, holder.videoView, data.getUrl());
        VideoPlayerHelper.setErrorListener(holder.videoView);
        holder.videoView.setOnCompletionListener((mp) -> onVideoCompletion(holder, data, mp));
        holder.videoView.setOnPreparedListener(mp -> onVideoPrepared(holder, data, mp));
        holder.videoView.requestFocus();
    }

    /**
     * If the player is not yet playing, it starts it, clears the overlays and records play state
     * 1. If it is already playing, it waits instead for the first rendered frame through an info
     * listener.
     */
    private void onVideoPrepared(VideoViewHolder holder, DayProviderMediaModel data, MediaPlayer mediaPlayer) {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            // 视频播放成功，关闭loading
            resetVideoViews(holder);
            data.setPlayState(1);
        } else {
            mediaPlayer.setOnInfoListener((mp, what, extra) -> onVideoInfo(holder, data, mp, what, extra));
        }
    }

    private boolean onVideoInfo(VideoViewHolder holder, DayProviderMediaModel data, MediaPlayer mediaPlayer, int what, int extra) {
        // Only the rendering-start event is handled, so it returns true for that event and false
        // for every other one.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // 视频播放成功，关闭loading
            resetVideoViews(holder);
            data.setPlayState(1);
            return true;
        }
        return false;
    }

    public final void resetVideoViews(VideoViewHolder holder) {
        // The rotation is cancelled before the icon is hidden.
        ViewUtils.cancelAnimation(holder.loadingIv);
        holder.loadingIv.setVisibility(View.GONE);
        holder.videoStateIv.setVisibility(View.GONE);
        holder.videoFaceCover.setVisibility(View.GONE);
    }

    private void onVideoCompletion(VideoViewHolder holder, DayProviderMediaModel data, MediaPlayer mediaPlayer) {
        // Requests the same URL again and starts it, so the video loops.
        VideoPlayerHelper.playVideo(context, holder.videoView, data.getUrl());
        holder.videoView.start();
    }
}
