/*
 * Inflates the user-center header into this frame and keeps references to its avatar, name,
 * counts, tag list, VIP badge and edit icon. Three click areas (fans, follow and the whole header)
 * forward to a listener that can be set after construction, because each handler reads the field
 * at click time. setUserCenterInfo fills the avatar, name, counts and badge, and renderTags builds
 * a wrapping tag list from the same model.
 */
package adapter;

import app.ui.ImageLoader;

import app.image.ImageOptions;

import app.util.CollectionUtils;
import app.util.StringUtils;

import singleclick.SingleClick;

import widget.FaceAvatarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel;
import com.videochatu.vcs.R;

public class UserCenterHeaderView extends FrameLayout {

    public TextView nameTv;
    public TextView followingCountTv;
    public TextView followersCountTv;
    public RecyclerView tagList;
    public FaceAvatarView avatarView;
    public ImageView vipIv, editIv;
    /**
     * Kept for the Glide call that loads the default avatar.
     */
    public final Context context;
    public UserCenterHeaderView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public UserCenterHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this frame as root attaches the layout and returns the frame itself, so
        // the click listener set on view covers the whole header.
        View view = LayoutInflater.from(context).inflate(R.layout.q5d7b2be2mh9zl3b2n8j3_day_night, this);
        avatarView = view.findViewById(R.id.face_iv);
        nameTv = view.findViewById(R.id.name_tv);
        followingCountTv = view.findViewById(R.id.tv_following_number);
        followersCountTv = view.findViewById(R.id.tv_followers_number);
        tagList = view.findViewById(R.id.rv_tag);
        vipIv = view.findViewById(R.id.iv_vip);
        editIv = view.findViewById(R.id.iv_edit);

        // 点击事件
        findViewById(R.id.fans_ll).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The listener may still be null when a click arrives, so each handler checks it
                // first.
                if (clickListener != null) {
                    clickListener.onFansClick();
                }
            }
        });
        findViewById(R.id.follow_ll).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onFollowClick();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onHeaderClick();
                }
            }
        });
    }

    /**
     * Each call creates a new flexbox layout manager and a new adapter, so calling again replaces
     * the previous tags instead of adding to them. The flexbox lays the chips out in rows that
     * wrap, starting from the left.
     */
    public void renderTags(Context context, DayUserCenterModel data) {
        FlexboxLayoutManager tagLayoutManager = new FlexboxLayoutManager(context);
        tagLayoutManager.setFlexDirection(FlexDirection.ROW);
        tagLayoutManager.setFlexWrap(FlexWrap.WRAP);
        tagLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        tagList.setLayoutManager(tagLayoutManager);
        TagAdapter tagAdapter = new TagAdapter(context, R.color.white);
        tagList.setAdapter(tagAdapter);

        // Tags are added only when CollectionUtils.isNotNull accepts the list; otherwise the list
        // stays empty.
        if (CollectionUtils.isNotNull(data.getTagList())) {
            tagAdapter.addData(data.getTagList());
        }
    }

    // 编辑按钮显示
    public void setEditVisible(boolean show) {
        editIv.setVisibility(show ? VISIBLE : GONE);
    }

    public UserCenterHeaderListener clickListener;

    public void setClickListener(UserCenterHeaderListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUserCenterInfo(DayUserCenterModel data) {
        // A face URL is loaded with the same image as placeholder and error fallback. Without a
        // URL, Glide shows a bundled default image.
        if (StringUtils.isNotEmpty(data.getFace())) {
            ImageLoader.load(avatarView, data.getFace(), ImageOptions.builder().placeholder(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night).error(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night));
        } else {
            Glide.with(context)
                    .load(R.mipmap.e4k3q6ds8sc0tu3t0c3y6_day_night)
                    .into(avatarView);
        }
        if (StringUtils.isNotEmpty(data.getNickName())) {
            // Names longer than 12 characters are cut to their first 12 characters plus "...". For
            // example, a 15-character name shows as 12 characters followed by "...". An empty name
            // leaves the previous text in place.
            if (data.getNickName().length() > 12) {
                String label = data.getNickName().substring(0, 12);
                nameTv.setText(label.concat("..."));
            } else {
                nameTv.setText(data.getNickName());
            }
        }

        followingCountTv.setText(String.valueOf(data.getFollowing()));
        followersCountTv.setText(String.valueOf(data.getFollowers()));
        if (CollectionUtils.isNotNull(data.getVipInfo())) {
            // The badge shows only when the VIP status is exactly 1. A missing VIP info object
            // hides it too.
            vipIv.setVisibility(data.getVipInfo().getVipStatus() == 1 ? VISIBLE : GONE);
        } else {
            vipIv.setVisibility(GONE);
        }

    }

    /**
     * Implemented by the host so it can react to clicks on the header, the follow area and the
     * fans area.
     */
    public interface UserCenterHeaderListener{
        void onHeaderClick();
        void onFollowClick();
        void onFansClick();
    }
}
