/*
 * Dispatches a video request by its "pageCode" param. "videoChat" parses a match model from the
 * "params" JSON and starts MatchRouter with a channel model built from it. "randomMatch" starts
 * DayNightMatchActivity, and "callInvite" parses an invite model and opens VideoInviteActivity.
 * Any other or missing pageCode does nothing, and the callback is never called on any path.
 */
package app.bridge2;

import app.router.ResultCallback2;
import app.router.RouteAction;

import android.content.Context;

import app.daynight.DayNightMatchActivity;
import io.MatchRouter;
import io.VideoInviteActivity;
import app.util.CollectionUtils;
import app.util.ExtraReader;
import app.util.JsonUtils;
import app.util.StringUtils;

import com.stream.aplikasi.day_model.DayWebInviteModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmMatchModel;

import java.io.Serializable;
import java.util.Map;

/**
 * 视频聊天
 */
public class VideoChatRouter implements RouteAction {
    @Override
    public void handle(Context context, String bridgeName, Map<String, Serializable> params, final ResultCallback2 callback) {
        String pageCode = ExtraReader.getString(params,"pageCode");
        //videoChat
        if ("videoChat".equals(pageCode)) {
            openVideoChat(context, params);
        } else if ("randomMatch".equals(pageCode)){
            DayNightMatchActivity.start(context);
        } else if ("callInvite".equals(pageCode)){
            openCallInvite(context, params);
        }
    }

    public final void openCallInvite(Context context, Map<String, Serializable> params){
        String result = ExtraReader.getString(params,"params");
        // An empty params string skips the invite; a non-empty one is parsed and its user id and
        // page source are passed straight on.
        if (StringUtils.isNotEmpty(result)) {
            DayWebInviteModel result2 = JsonUtils.fromJson(result, DayWebInviteModel.class);
            VideoInviteActivity.start(context, result2.getUserId(), result2.getPageSource());
        }
    }

    public final void openVideoChat(Context context, Map<String, Serializable> params){
        String result = ExtraReader.getString(params,"params");
        DayRtmMatchModel result2 = JsonUtils.fromJson(result, DayRtmMatchModel.class);
        // A null parse result stops here with nothing opened.
        if (result2 == null) {
            return;
        }
        DayChannelModel channelModel = buildChannelModel(result2);
        MatchRouter.start(context, channelModel);
    }

    /**
     * 根据匹配信息构建频道信息
     */
    public final DayChannelModel buildChannelModel(DayRtmMatchModel model) {
        // Copies the channel id, order type and RTC channel name. The caller's RTC token, uid and
        // id come from the user part and the receiver id from the provider part, each only when
        // that part is present, otherwise those fields stay unset.
        DayChannelModel channelModel = new DayChannelModel();
        channelModel.setId(model.getChannelId());
        channelModel.setOrderType(model.getOrderType());
        channelModel.setRtcChannelName(model.getRtcChannelName());

        if (CollectionUtils.isNotNull(model.getUser())) {
            channelModel.setRtcToken(model.getUser().getRtcToken());
            channelModel.setRtcUid(model.getUser().getRtcUid());
            channelModel.setFromUserId(model.getUser().getUserId());
        }

        if (CollectionUtils.isNotNull(model.getProvider())) {
            channelModel.setToUserId(model.getProvider().getUserId());
        }

        // Page source is the fixed code "P00025" whatever the match data says.
        channelModel.setPageSource("P00025");

        return channelModel;
    }
}
