/*
 * Binds each new-host entry into one row layout: an online or busy badge, an avatar, the nickname
 * and an optional flag image taken from the entry's labels. The constructor builds the
 * blur-and-tint transformation and the placeholder options once, and convert reuses them for every
 * row. Which avatar path runs depends on the shared UserSession unlock state read at bind time, so
 * a change to that state shows only in rows bound after it.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import com.bumptech.glide.load.MultiTransformation;

import app.image.ImageOptions;

import app.util.CollectionUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import app.ui.ImageLoader;

import app.callinvite.UserSession;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.stream.aplikasi.day_model.day_discover.DayNewHostModel;
import com.videochatu.vcs.R;

import java.util.List;

public class DayNewHostAdapter extends BaseQuickAdapter<DayNewHostModel, BaseViewHolder> {

  /**
   * Context handed to Glide for the locked avatar load; the status strings come from the base
   * adapter's getContext() instead.
   */
  public final Context context;

  /**
   * Shared by every row: the avatar bitmap is blurred first, then the fixed color filter is
   * applied, in that order.
   */
  public final MultiTransformation<Bitmap> avatarTransformation;

  /**
   * Placeholder and error image for the unlocked path only; the locked Glide path passes just the
   * transformation.
   */
  public final ImageOptions avatarOptions;

  public DayNewHostAdapter(Context context, List<DayNewHostModel> data) {
    super(R.layout.h3i3z8rl7pi0sw1t4u2g1_day_night, data);
    this.context = context;
    avatarTransformation =
        new MultiTransformation<>(new BlurTransformation(25, 3),
            new ColorFilterTransformation(Color.parseColor("#4D241050")));
    avatarOptions =
        new ImageOptions()
            .placeholder(R.mipmap.u3c0b2vm2xs7ek7l6c4d7_day_night)
            .error(R.mipmap.u3c0b2vm2xs7ek7l6c4d7_day_night);
  }

  @Override
  public void convert(BaseViewHolder helper, DayNewHostModel item) {
    // Status 0 hides the badge, while 1 and 2 show it with the online or busy text and icon; any
    // other value leaves the badge as it was last bound.
    switch (item.getOnline()) {
      case 0:
        helper.setGone(R.id.llt_online_status, true);
        break;
      case 1:
        helper.setVisible(R.id.llt_online_status, true);
        helper.setText(R.id.tv_line_status,
            getContext().getResources().getString(R.string.day_night_str_discover_online));
        helper.setBackgroundResource(R.id.iv_line_status, R.drawable.e8f4e2ow1sw5kg4m1r1e3_day_night);
        break;
      case 2:
        helper.setVisible(R.id.llt_online_status, true);
        helper.setText(R.id.tv_line_status,
            getContext().getResources().getString(R.string.day_night_str_discover_busy));
        helper.setBackgroundResource(R.id.iv_line_status, R.drawable.d9d2d9xb2ld5nj2z5r1w1_day_night);
        break;
      default:
        break;
    }

    // Avatars are shown blurred and dimmed unless the session is unlocked
    if (!UserSession.getInstance().isUnlocked()) {
      Glide.with(context)
          .load(item.getFace())
          .apply(ImageOptions.bitmapTransform(this.avatarTransformation))
          .into((ImageView) helper.getView(R.id.iv_popular_avatar));
    } else {
      ImageLoader.loadWithOptions(helper.getView(R.id.iv_popular_avatar), item.getFace(), this.avatarOptions);
    }
    helper.setText(R.id.tv_popular_name, item.getNickName());

    // The flag is hidden first. Only labels with bizType 1 and type 3 change it. If several
    // labels match, the last one wins; if none match, the flag stays hidden and no new image is
    // loaded.
    if (CollectionUtils.isEmpty(item.getTagList())) {
      helper.setGone(R.id.iv_national_flag, true);
    } else {
      helper.setGone(R.id.iv_national_flag, true);
      // Example: tags [(bizType 1, type 2), (bizType 1, type 3, empty image)] skip the first and
      // re-hide the flag for the second, so it stays hidden.
      for (DayLabelModel labelModel : item.getTagList()) {
        if (labelModel.getBizType() != 1 || labelModel.getType() != 3) {
          continue;
        }
        if (CollectionUtils.isEmpty(labelModel.getImage())) {
          helper.setGone(R.id.iv_national_flag, true);
        } else {
          helper.setGone(R.id.iv_national_flag, false);
          ImageLoader.load(helper.getView(R.id.iv_national_flag),labelModel.getImage());
        }
      }
    }
  }
}
