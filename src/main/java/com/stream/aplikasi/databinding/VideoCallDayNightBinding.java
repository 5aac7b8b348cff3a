/*
 * Holds final references to the views of a video call screen: video containers, a call timer,
 * message input and list, leave-room views and animation views. A subclass passes them once
 * through a positional constructor with 23 view arguments. One argument is dropped, and several
 * neighbouring arguments share a type (five LinearLayouts in a row, several ImageViews and
 * TextViews). A caller that swaps two of the same type still compiles but wires views to the wrong
 * fields, so the argument order must match the field assignments below.
 */
package com.stream.aplikasi.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import app.chat.ui.FadingRecyclerView;

public abstract class VideoCallDayNightBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bigVideoContainer;//对方视频容器big_video_view_container，默认是android.widget.RelativeLayout类型
    @NonNull
    public final Chronometer callRecordTimer;//通话时间计时器call_record_times，默认是android.widget.Chronometer类型
    @NonNull
    public final android.widget.EditText messageInput;//消息内容et_msg，默认是android.widget.EditText类型
    @NonNull
    public final android.widget.TextView followText;//关注文字入口follow_tv，默认是android.widget.TextView类型
    @NonNull
    public final android.widget.ImageView giftImage;//礼物礼物gift_tv，默认是android.widget.ImageView类型
    /**
     * Close image, assigned from the sixth view argument.
     */
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView leaveRoomEndImage;//离开房间iv_leave_room_end，默认是android.widget.ImageView类型
    /**
     * Message-area layout, assigned from the first of the five LinearLayout arguments.
     */
    @NonNull
    public final android.widget.LinearLayout msgAreaLayout;
    @NonNull
    public final android.widget.LinearLayout msgInputLayout;//消息输入区域ll_msg_input_view，默认是android.widget.LinearLayout类型
    @NonNull
    public final android.widget.LinearLayout leaveRoomLayout;//离开房间窗口llt_leave_room，默认是android.widget.LinearLayout类型
    @NonNull
    public final android.widget.LinearLayout smallVideoLayout;//自己小窗口llt_small_video_wrap，默认是android.widget.LinearLayout类型
    @NonNull
    public final FadingRecyclerView roomMsgList;//房间内消息列表rv_room_msg
    /**
     * TextView assigned from the tagTv argument, the one after the message list.
     */
    @NonNull
    public final android.widget.TextView tagText;
    /**
     * Container for the small video, distinct from smallVideoLayout, which wraps it.
     */
    @NonNull
    public final FrameLayout smallVideoContainer;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView leaveRoomSvga;//离开房间图片svg_leave_room，默认是com.opensource.svgaplayer.SVGAImageView
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaImage;//动画文件svga_image，默认是com.opensource.svgaplayer.SVGAImageView
    @NonNull
    public final android.widget.ImageView translationButton;//消息翻译按钮translation_btn，默认是android.widget.ImageView类型
    @NonNull
    public final android.widget.TextView leaveRoomText;//离开房间提示文字tv_leave_room，默认是android.widget.TextView类型
    @NonNull
    public final android.widget.ImageView sendImage;//消息发送按钮tv_msg_send，默认是android.widget.ImageView类型
    @NonNull
    public final android.widget.ImageView userFaceImage;//用户头像user_face_iv，默认是android.widget.ImageView类型
    @NonNull
    public final android.widget.TextView userNickText;//用户昵称user_nick_tv，默认是android.widget.TextView类型
    /**
     * Plain View assigned from the last argument.
     */
    @NonNull
    public final android.view.View keyboardView;

    // inputLayout is accepted but not kept as a field
    public VideoCallDayNightBinding(Object bindingComponent, View root, int localFieldCount,
                                                    RelativeLayout relativeLayout, Chronometer chronometer, EditText editText, TextView followTv,
                                                    ImageView giftIv, ImageView closeIv, ImageView leaveRoomIv, LinearLayout amlLayout,
                                                    LinearLayout minLayout, LinearLayout inputLayout, LinearLayout leaveRoomLayout, LinearLayout svcLayout,
                                                    FadingRecyclerView messageList, TextView tagTv, FrameLayout smallVideoContainer, SVGAImageView leaveRoomSvg,
                                                    SVGAImageView svgaImageView, ImageView translationIv, TextView leaveRoomTv, ImageView sendTv, ImageView faceIv,
                                                    TextView nickTv, View keyboardView) {
        // Java requires the super call first; bindingComponent, root and localFieldCount go on to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.bigVideoContainer = relativeLayout;
        this.callRecordTimer = chronometer;
        this.messageInput = editText;
        this.followText = followTv;
        this.giftImage = giftIv;
        this.closeImage = closeIv;
        this.leaveRoomEndImage = leaveRoomIv;
        // The five LinearLayout arguments arrive in the order amlLayout, minLayout, inputLayout,
        // leaveRoomLayout, svcLayout; the third is dropped, so leaveRoomLayout is the fourth
        // LinearLayout, not the third.
        this.msgAreaLayout = amlLayout;
        this.msgInputLayout = minLayout;
        this.leaveRoomLayout = leaveRoomLayout;
        this.smallVideoLayout = svcLayout;
        this.roomMsgList = messageList;
        this.tagText = tagTv;
        this.smallVideoContainer = smallVideoContainer;
        // The two SVGA arguments come in the order leaveRoomSvg then svgaImageView; swapping them
        // would make the leave-room animation play in the general animation view.
        this.leaveRoomSvga = leaveRoomSvg;
        this.svgaImage = svgaImageView;
        this.translationButton = translationIv;
        this.leaveRoomText = leaveRoomTv;
        // sendImage comes from the ImageView argument that follows the leave-room TextView, and
        // userFaceImage from the one after it.
        this.sendImage = sendTv;
        this.userFaceImage = faceIv;
        this.userNickText = nickTv;
        this.keyboardView = keyboardView;
    }
}
