/*
 * Shows a list of short-video items. Each row has a looping animation in its call view, the
 * provider's name, avatar, flag and filtered tags, and a play icon driven by playState. Full binds
 * go through convert. Partial binds with an Int payload refresh either the provider block (1002)
 * or only the play icon (1003). Attaching a row restarts its animation through loadSvga and
 * detaching stops it, so animations run only while rows are on screen.
 */
package com.stream.aplikasi.day_sweet.day_video

import android.app.Activity
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.opensource.svgaplayer.SVGAImageView
import com.stream.aplikasi.day_model.DayLabelModel
import com.stream.aplikasi.day_model.DayShortVideoModel
import com.stream.aplikasi.day_sweet.day_discover.day_ui.DayHomeTagAdapter
import com.videochatu.vcs.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.image.ImageOptions
import app.ui.ImageLoader
import app.util.CollectionUtils
import app.util.StringUtils
import java.io.File

class DayVideoAdapter(mContext: Context, list: List<DayShortVideoModel>?) :
    BaseQuickAdapter<DayShortVideoModel, BaseViewHolder>(
        R.layout.z2n7n3eh5gz1mh7c6w5r4_day_night,
        list as MutableList<DayShortVideoModel>?
    ) {

    /**
     * Holds only the SVGA view of the most recently bound holder. Attach and detach act on the
     * holder passed in, not on this one view.
     */
    @JvmField
    var callView: SVGAImageView? = null

    public override
    fun convert(viewHolder: BaseViewHolder, shortVideoInfo: DayShortVideoModel) {

        // The animation is loaded before the null check, so a row without provider info still gets
        // its animation started.
        val svgaView: SVGAImageView = viewHolder.getView(R.id.svga_call)
        callView = svgaView
        loadSvga(svgaView)

        // A missing item or provider hides the whole info frame and returns early. The tags and
        // iv_play then stay as the recycled row last had them.
        if (CollectionUtils.isNull(shortVideoInfo) || CollectionUtils.isNull(shortVideoInfo.providerInfo)) {
            viewHolder.setGone(R.id.llt_provider_info_frame, true)
            return
        }
        viewHolder.setGone(R.id.llt_provider_info_frame, false)
        viewHolder.setText(R.id.tv_user_name, shortVideoInfo.providerInfo.nickName)

        ImageLoader.loadAvatar(
            viewHolder.getView(R.id.iv_user_header),
            shortVideoInfo.providerInfo.face
        )
        // The flag view is gone when regionFlag is empty, but loadFlag below still runs with that
        // value either way.
        viewHolder.setGone(
            R.id.iv_user_flag, StringUtils.isEmpty(
                shortVideoInfo.providerInfo.regionFlag
            )
        )
        ImageLoader.loadFlag(viewHolder.getView(R.id.iv_user_flag), shortVideoInfo.providerInfo.regionFlag)

        // Tags with bizType 1 are dropped. For example, bizTypes [1, 2, 3] leave two tags. If
        // every tag is bizType 1, the list still shows, but with an empty adapter.
        if (CollectionUtils.isNotEmpty(shortVideoInfo.providerInfo.tags)) {
            val showTags: MutableList<DayLabelModel> = ArrayList()
            for (tag in shortVideoInfo.providerInfo.tags) {
                if (tag.bizType != 1) {
                    showTags.add(tag)
                }
            }
            val rvTags: RecyclerView = viewHolder.getView(R.id.rv_user_vh_tag)
            viewHolder.setGone(R.id.rv_user_vh_tag, false)
            showTags(rvTags, showTags)
        } else {
            viewHolder.setGone(R.id.rv_user_vh_tag, true)
        }

        // flag: true 播放状态  false 未播放状态
        viewHolder.setGone(R.id.iv_play, shortVideoInfo.playState == 1)
    }

    /**
     * Each call builds a new FlexboxLayoutManager and a new DayHomeTagAdapter, so rebinding a row
     * replaces the tags shown before instead of appending to them. Items wrap row by row from the
     * start edge. The adapter's context must be an Activity, because it is cast for the tag
     * adapter and any other context throws ClassCastException.
     */
    fun showTags(rvTags: RecyclerView, showTags: List<DayLabelModel>) {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.justifyContent = JustifyContent.FLEX_START

        rvTags.layoutManager = layoutManager

        val homeTagAdapter = DayHomeTagAdapter(context as Activity)

        rvTags.adapter = homeTagAdapter

        homeTagAdapter.addData(showTags)
    }

    /**
     * Reattaching restarts the holder's call view through loadSvga, which requests the download and
     * installs the cache again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getViewOrNull lets a holder without svga_call pass without a lookup failure.
        val svgaView = holder.getViewOrNull<SVGAImageView>(R.id.svga_call)
        if (svgaView != null) {
            loadSvga(svgaView)
        }
    }

    /**
     * Stops the holder's call view only while it is animating.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val svgaView = holder.getViewOrNull<SVGAImageView>(R.id.svga_call)
        if (svgaView != null) {
            if (svgaView.isAnimating) {
                svgaView.stopAnimation()
            }
        }
    }

    /**
     * Asks SVGAParser to decode the bundled asset into the given view through SvgaLoadCallback. It
     * then installs an HTTP response cache in an svga folder under the first external pictures
     * directory. Any exception from these steps, including a null first directory entry, is
     * printed and swallowed. The no-op callback is set either way.
     */
    fun loadSvga(svgaView: SVGAImageView) {
        try {
            SVGAParser(context)
                .decodeFromAssets(
                    "j2z7m2yi4wt8rr6x9p9c4_day_night.svga",
                    SvgaLoadCallback(svgaView)
                )
            val installDir =
                File(ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)[0].absolutePath, "svga")
            // The size is computed in Int and then widened: 1024 * 1024 * 128 = 134,217,728 bytes,
            // well below Int.MAX_VALUE, so it cannot overflow.
            HttpResponseCache.install(installDir, (1024 * 1024 * 128).toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        svgaView.callback = EmptySvgaCallback()
    }

    /**
     * An empty payload list falls back to a full bind through the base class. Otherwise only the
     * first payload is read, and it must be an Int or the cast throws. 1002 redraws the provider
     * block and call icon, and 1003 updates only the play icon. Any other value does nothing
     * beyond the null check. This path never calls loadSvga.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.size <= 0) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Reads the item by adapter position, so position must fall inside data.
        val shortVideoInfo: DayShortVideoModel = data.get(position)
        if (CollectionUtils.isNull(shortVideoInfo) || CollectionUtils.isNull(shortVideoInfo.providerInfo)) {
            holder.setGone(R.id.llt_provider_info_frame, true)
            return
        }

        if (payloads.get(0) as Int == 1002) {

            holder.setGone(R.id.llt_provider_info_frame, false)
            holder.setText(R.id.tv_user_name, shortVideoInfo.providerInfo.nickName)

            ImageLoader.loadAvatar(
                holder.getView(R.id.iv_user_header),
                shortVideoInfo.providerInfo.face
            )

            // The call icon is drawn only on this path, using the same drawable as its own
            // placeholder. A full bind through convert never touches iv_call.
            Glide.with(context)
                .load(R.mipmap.n7d0b9bn6ed4kt9h6c7b2_day_night)
                .apply(
                    ImageOptions()
                        .placeholder(R.mipmap.n7d0b9bn6ed4kt9h6c7b2_day_night)
                )
                .into(holder.getView<View>(R.id.iv_call) as ImageView)

            holder.setGone(
                R.id.iv_user_flag, StringUtils.isEmpty(
                    shortVideoInfo.providerInfo.regionFlag
                )
            )
            ImageLoader.loadFlag(
                holder.getView(R.id.iv_user_flag),
                shortVideoInfo.providerInfo.regionFlag
            )
            // Uses the same bizType filter as convert: tags with bizType 1 are dropped before
            // showTags rebuilds the list.
            if (CollectionUtils.isNotEmpty(shortVideoInfo.providerInfo.tags)) {
                val showTags: MutableList<DayLabelModel> = java.util.ArrayList()
                for (tag in shortVideoInfo.providerInfo.tags) {
                    if (tag.bizType != 1) {
                        showTags.add(tag)
                    }
                }
                val rvTags: RecyclerView = holder.getView(R.id.rv_user_vh_tag)
                holder.setGone(R.id.rv_user_vh_tag, false)
                showTags(rvTags, showTags)
            } else {
                holder.setGone(R.id.rv_user_vh_tag, true)
            }
        }

        // flag: true 播放状态  false 未播放状态
        if ((payloads.get(0) as Int == 1003)) {
            // playState 1 hides iv_play, and any other value, such as 0, shows it.
            holder.setGone(R.id.iv_play, shortVideoInfo.playState == 1)
        }
    }

    /**
     * On a successful parse it puts the animation into the view, sets loops to -1 and steps to
     * frame 0 with play on, so the animation starts from its first frame. A parse error leaves the
     * view unchanged.
     */
    private class SvgaLoadCallback(private val view: SVGAImageView) :
        SVGAParser.ParseCompletion {
        @RequiresApi(Build.VERSION_CODES.P)
        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setVideoItem(videoItem)
            view.loops = -1
            view.stepToFrame(0, true)
        }

        override fun onError() {
        }
    }

    /**
     * Replaces any earlier callback on the view with handlers that do nothing, so finish, repeat,
     * pause and step events are all ignored.
     */
    private class EmptySvgaCallback : SVGACallback {
        override fun onFinished() {
        }

        override fun onRepeat() {
        }

        override fun onPause() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }

    companion object
}
