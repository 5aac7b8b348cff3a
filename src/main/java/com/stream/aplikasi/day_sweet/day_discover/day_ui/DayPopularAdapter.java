/*
 * Binds a mixed list of popular entries in two layouts: type 1 is a user row with status badge,
 * avatar, nickname and flag, and type 2 is an ad banner. convert dispatches on the entry's item
 * type. User rows follow the same badge and flag rules as the new-host list, but the avatar is
 * never blurred. Banner rows drop hidden ads and hand the rest to an auto-looping Banner whose
 * pages use the shared rounded-corner options. The adapter's context also serves as the banner's
 * lifecycle owner.
 */
package com.stream.aplikasi.day_sweet.day_discover.day_ui;

import app.image.ImageOptions;

import app.util.CollectionUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.stream.aplikasi.day_model.day_discover.DayPopularModel;
import com.stream.aplikasi.day_model.day_other.DayAdsModel;
import com.videochatu.vcs.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.ui.ImageLoader;

public class DayPopularAdapter extends
    BaseMultiItemQuickAdapter<DayPopularModel, BaseViewHolder> {

  public final Context context;

  /**
   * Center-crop plus rounded-corner options used only for banner pages; user avatars build their
   * own placeholder options on each bind.
   */
  public final ImageOptions avatarOptions;

  public DayPopularAdapter(Context context, List<DayPopularModel> data) {
    super(data);
    this.context = context;
    // Item types 1 and 2 map to the user-row and banner layouts; convert switches on the same two
    // numbers.
    addItemType(1, R.layout.z5r4s7ez7ps7je9u0j8k5_day_night);
    addItemType(2, R.layout.b2l7e0qr0oh4gb4y3m8m0_day_night);

    avatarOptions = (ImageOptions) new ImageOptions().transforms(new CenterCrop(), new RoundedCorners(10));
  }

  @Override
  public void convert(BaseViewHolder helper, DayPopularModel item) {
    switch (item.getItemType()) {
      case 2:
        // Both the ads holder and its list must be non-empty; otherwise the banner view is left
        // unbound for this position.
        if (CollectionUtils.isNotEmpty(item.getUserAds())
            && CollectionUtils.isNotEmpty(item.getUserAds().getAds())) {
          bindBanner(helper.getView(R.id.banner), item.getUserAds().getAds());
        }
        break;
      case 1:
        bindUserItem(helper, item);
    }
  }

  /**
   * Same status-badge and flag rules as the new-host list, with a fresh placeholder and error
   * options object built on every call.
   */
  public void bindUserItem(BaseViewHolder helper, DayPopularModel item) {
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

    ImageLoader.loadWithOptions(helper.getView(R.id.iv_popular_avatar), item.getFace(),
        new ImageOptions()
            .placeholder(R.mipmap.u3c0b2vm2xs7ek7l6c4d7_day_night)
            .error(R.mipmap.u3c0b2vm2xs7ek7l6c4d7_day_night));
    helper.setText(R.id.tv_popular_name, item.getNickName());

    if (CollectionUtils.isEmpty(item.getTagList())) {
      helper.setGone(R.id.iv_national_flag, true);
    } else {
      helper.setGone(R.id.iv_national_flag, true);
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

  /**
   * Example: ads with hide statuses [0, 1, 0] give a two-page banner holding the first and third
   * ad. The context must be a LifecycleOwner, or the cast throws ClassCastException; the banner is
   * registered with that lifecycle and loops every 5000 ms.
   */
  public final void bindBanner(Banner banner, List<DayAdsModel.AdsDTO> adsList) {
    List<DayAdsModel.AdsDTO> validAds = new ArrayList<>();
    for (DayAdsModel.AdsDTO bannerAds : adsList) {
      if (bannerAds.getHideStatus() == 0) {
        validAds.add(bannerAds);
      }
    }
    banner.setLoopTime(5000)
        .addBannerLifecycleObserver((LifecycleOwner) context)
        .setIndicator(new CircleIndicator(context));
    banner.setAdapter(new BannerImageAdapter<DayAdsModel.AdsDTO>(validAds) {
      @Override
      public void onBindView(BannerImageHolder holder, DayAdsModel.AdsDTO data, int position,
          int size) {
        // Reads the page from validAds by position, the same list the adapter was built from, so
        // it matches data.
        ImageLoader.loadWithOptions(holder.imageView, validAds.get(position).getIcon(), avatarOptions);
      }
    });
    // Banner clicks have no action
    banner.setOnBannerListener((data, position) -> {
    });
  }
}
