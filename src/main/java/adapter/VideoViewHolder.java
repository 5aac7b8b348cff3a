/*
 * Holds a video banner page's player, cover image, state icon and loading icon. Each view is found
 * by id once in the constructor, so MediaBannerAdapter can bind and reset them through fields.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.videochatu.vcs.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public VideoView videoView;
    public ImageView videoFaceCover, videoStateIv;
    public ImageView loadingIv;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        this.videoView = itemView.findViewById(R.id.vv_player);
        this.videoFaceCover = itemView.findViewById(R.id.iv_video_face_cover);
        this.videoStateIv = itemView.findViewById(R.id.iv_video_state);
        this.loadingIv = itemView.findViewById(R.id.iv_loading);
    }
}
