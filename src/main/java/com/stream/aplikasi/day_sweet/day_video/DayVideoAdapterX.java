/*
 * Binds short-video list items. Each item shows a looping SVGA animation decoded from an asset,
 * plus an optional provider block with name, avatar, region flag, play icon and a wrapping tag
 * list. A full bind goes through convert. Partial rebinds arrive through onBindViewHolder with an
 * Integer payload: 1002 refreshes the animation and the provider block, and 1003 only toggles the
 * play icon. The attach and detach hooks restart and stop each holder's animation, and playSvga is
 * the shared step that decodes and starts it.
 */
package com.stream.aplikasi.day_sweet.day_video;

import app.util.CollectionUtils;
import app.util.StringUtils;

import app.ui.ImageLoader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import android.app.Activity;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.opensource.svgaplayer.SVGAImageView;
import com.stream.aplikasi.day_model.DayLabelModel;
import com.stream.aplikasi.day_model.DayShortVideoModel;
import com.stream.aplikasi.day_sweet.day_discover.day_ui.DayHomeTagAdapter;
import com.videochatu.vcs.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DayVideoAdapterX extends BaseQuickAdapter<DayShortVideoModel, BaseViewHolder> {

    /**
     * Must be an Activity, because setupTagList casts it to build the tag adapter and a
     * non-Activity context fails with ClassCastException there.
     */
    public final Context context;

    /**
     * Holds only the view from the most recent bind. Detach and attach act on the view of the
     * holder passed to them.
     */
    public SVGAImageView svgaImageView;

    public DayVideoAdapterX(Context context, List<DayShortVideoModel> videoModels) {
        super(R.layout.z2n7n3eh5gz1mh7c6w5r4_day_night, videoModels);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, DayShortVideoModel videoModel) {
        // Each full bind decodes and starts the animation again through playSvga and records this
        // holder's view in svgaImageView.
        SVGAImageView svga_call = helper.getView(R.id.svga_call);

        svgaImageView = svga_call;

        playSvga(svga_call);

        // With no model or no provider info, only the block is hidden. The name, avatar, flag,
        // tags and play icon keep whatever the recycled holder last showed.
        if (CollectionUtils.isEmpty(videoModel) || CollectionUtils.isEmpty(videoModel.getProviderInfo())) {
            // 主播信息为空
            helper.setGone(R.id.llt_provider_info_frame, true);
        } else {
            // 主播信息不为空
            helper.setGone(R.id.llt_provider_info_frame, false);
            helper.setText(R.id.tv_user_name, videoModel.getProviderInfo().getNickName());
            ImageLoader.loadAvatar(helper.getView(R.id.iv_user_header), videoModel.getProviderInfo().getFace());
            // 国旗判断
            helper.setGone(R.id.iv_user_flag, StringUtils.isEmpty(videoModel.getProviderInfo().getRegionFlag()));
            ImageLoader.loadImage(helper.getView(R.id.iv_user_flag), videoModel.getProviderInfo().getRegionFlag());
            // 价格标签Tag判断
            if (CollectionUtils.isNotEmpty(videoModel.getProviderInfo().getTags())) {
                List<DayLabelModel> dayTagList = new ArrayList<>();
                for (DayLabelModel dayTagItem : videoModel.getProviderInfo().getTags()) {
                    // Tags whose bizType is 1 are dropped. If every tag has bizType 1, the tag
                    // list is still made visible, just with an empty adapter.
                    if (dayTagItem.getBizType() != 1) {
                        dayTagList.add(dayTagItem);
                    }
                }

                RecyclerView rvTag = helper.getView(R.id.rv_user_vh_tag);
                helper.setGone(R.id.rv_user_vh_tag, false);
                setupTagList(rvTag, dayTagList);
            } else {
                helper.setGone(R.id.rv_user_vh_tag, true);
            }
            // The play icon is hidden while playState is 1 and shown for any other value.
            helper.setGone(R.id.iv_play, videoModel.getPlayState() == 1);
        }
    }

    /**
     * Replaces both the layout manager and the adapter of rvTag on every call, so a recycled
     * holder never keeps the previous item's tags. Tags flow in rows, wrap onto new lines, start
     * from the leading edge and stretch to the row height.
     */
    public final void setupTagList(RecyclerView rvTag, List<DayLabelModel> tagList) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTag.setLayoutManager(flexboxLayoutManager);
        BaseQuickAdapter<DayLabelModel, BaseViewHolder> tagAdapter = new DayHomeTagAdapter((Activity) context);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.addData(tagList);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Calls stopAnimation only when isAnimating returns true, on the detached holder's view.
        SVGAImageView svga = holder.getViewOrNull(R.id.svga_call);
        if (svga != null && svga.isAnimating()) svga.stopAnimation();
    }

    /**
     * The parser delivers the animation through its callback, so the view only gets a new item in
     * onComplete. A failed decode reaches the empty onError and leaves the view as it was. Because
     * the callback captures svga_call, the result lands on the view that was passed in.
     */
    public void playSvga(SVGAImageView svga_call) {
        try {
            new SVGAParser(getContext()).decodeFromAssets("j2z7m2yi4wt8rr6x9p9c4_day_night.svga", new SVGAParser.ParseCompletion() {


                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onComplete(SVGAVideoEntity dayVideoItem) {
                    svga_call.setVideoItem(dayVideoItem);
                    svga_call.setLoops(-1);
                    svga_call.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                }

            });

            // Runs on every call, right after the decode is requested. It installs
            // HttpResponseCache on an svga folder under the first external pictures directory,
            // with a limit of 1024 * 1024 * 128 = 134,217,728 bytes. Any exception from the parser
            // setup or from building this path is printed, and the callback below is still set.
            File cacheDir = new File(ContextCompat.getExternalFilesDirs(getContext(), Environment.DIRECTORY_PICTURES)[0].getAbsolutePath(), "svga");
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 128);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All four playback callbacks are empty, so finishing, repeating, pausing or stepping
        // triggers no action.
        svga_call.setCallback(new SVGACallback() {
            @Override
            public void onRepeat() {

            }


            @Override
            public void onFinished() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * Only the first payload is read, and it must be an Integer or the cast throws. An empty
     * payload list falls through to super, which performs the full bind via convert. A missing
     * model or missing provider info hides the block and returns before either payload code is
     * checked.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions, @NonNull List<Object> payloads) {
        if (payloads.size() > 0) {
            DayShortVideoModel shortVideoModel = getData().get(positions);
            if (CollectionUtils.isEmpty(shortVideoModel) || CollectionUtils.isEmpty(shortVideoModel.getProviderInfo())) {
                // 主播信息为空
                holder.setGone(R.id.llt_provider_info_frame, true);
                return;
            }
            // 1002 repeats convert's provider binding and restarts the animation, but leaves the
            // play icon alone; only 1003 changes it.
            if ((Integer) payloads.get(0) == 1002) {
                SVGAImageView svga_call = holder.getView(R.id.svga_call);
                svgaImageView = svga_call;
                playSvga(svga_call);
                // 主播信息不为空
                holder.setGone(R.id.llt_provider_info_frame, false);
                holder.setText(R.id.tv_user_name, shortVideoModel.getProviderInfo().getNickName());
                ImageLoader.loadAvatar(holder.getView(R.id.iv_user_header), shortVideoModel.getProviderInfo().getFace());
                // 国旗判断
                holder.setGone(R.id.iv_user_flag, StringUtils.isEmpty(shortVideoModel.getProviderInfo().getRegionFlag()));
                ImageLoader.loadImage(holder.getView(R.id.iv_user_flag), shortVideoModel.getProviderInfo().getRegionFlag());
                // 价格标签Tag判断
                if (CollectionUtils.isNotEmpty(shortVideoModel.getProviderInfo().getTags())) {
                    List<DayLabelModel> dayTagList = new ArrayList<>();
                    for (DayLabelModel dayTagItem : shortVideoModel.getProviderInfo().getTags()) {
                        if (dayTagItem.getBizType() != 1) {
                            dayTagList.add(dayTagItem);
                        }
                    }

                    RecyclerView rvTag = holder.getView(R.id.rv_user_vh_tag);
                    holder.setGone(R.id.rv_user_vh_tag, false);
                    setupTagList(rvTag, dayTagList);
                } else {
                    holder.setGone(R.id.rv_user_vh_tag, true);
                }
            }
            // This check is separate from the 1002 branch, so a payload other than 1002 or 1003
            // changes nothing beyond the empty check above.
            if ((Integer) payloads.get(0) == 1003) {
                holder.setGone(R.id.iv_play, shortVideoModel.getPlayState() == 1);
            }
        } else {
            super.onBindViewHolder(holder, positions, payloads);
        }


    }

    /**
     * Restarts the animation on the attached holder's own view.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getViewOrNull lets holders whose layout lacks svga_call pass without error. Each attach
        // decodes the asset again.
        SVGAImageView svga = holder.getViewOrNull(R.id.svga_call);
        if (svga != null) {
            playSvga(svga);
        }
    }
}
