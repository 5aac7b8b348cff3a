/*
 * Implements StreamApi on top of AppApiService. Each method either forwards the caller's map
 * unchanged or packs its arguments into a new request map under fixed keys, then returns the
 * Observable the client produces. No method subscribes to, caches or transforms the response.
 * apiClient is the only state and is set once at construction. The request keys and the client
 * call in each body, not the method or parameter names, show what is actually sent.
 */
package api.service;

import app.api.AppApiService;
import app.api.StreamApi;

import app.util.StringUtils;

import io.reactivex.Observable;

import androidx.collection.ArrayMap;

import com.dallario.streamap.day_model.DayBaseKeyModel;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayBaseResponse;
import com.dallario.streamap.day_model.DayNullResult;
import com.stream.aplikasi.day_model.DayAnswerCallModel;
import com.stream.aplikasi.day_model.DayAppUpgradeModel;
import com.stream.aplikasi.day_model.DayCalledTabModel;
import com.stream.aplikasi.day_model.DayChargeStatusModel;
import com.stream.aplikasi.day_model.DayCopyWritingModel;
import com.stream.aplikasi.day_model.DayDictionaryModel;
import com.stream.aplikasi.day_model.DayFilterModel;
import com.stream.aplikasi.day_model.DayLikeModel;
import com.stream.aplikasi.day_model.DayMainModel;
import com.stream.aplikasi.day_model.DayMatchModel;
import com.stream.aplikasi.day_model.DayMatchQueueModel;
import com.stream.aplikasi.day_model.DayMatchStateModel;
import com.stream.aplikasi.day_model.DayRelationModel;
import com.stream.aplikasi.day_model.DaySelfUserModel;
import com.stream.aplikasi.day_model.DaySettingNewModel;
import com.stream.aplikasi.day_model.DayShortProviderModel;
import com.stream.aplikasi.day_model.DayShortVideoModel;
import com.stream.aplikasi.day_model.DaySpeedHeadModel;
import com.stream.aplikasi.day_model.DayTranslationModel;
import com.stream.aplikasi.day_model.DayVideoRecordModel;
import com.stream.aplikasi.day_model.day_chat.DayGiftModel;
import com.stream.aplikasi.day_model.day_chat.DayImSetModel;
import com.stream.aplikasi.day_model.day_chat.DayImUserModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderInfoModel;
import com.stream.aplikasi.day_model.day_chat.DayRecommendProviderModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverMenuModel;
import com.stream.aplikasi.day_model.day_discover.DayDiscoverModel;
import com.stream.aplikasi.day_model.day_discover.DayNewHostModel;
import com.stream.aplikasi.day_model.day_discover.DayPopularModel;
import com.stream.aplikasi.day_model.day_init.DayInitModel;
import com.stream.aplikasi.day_model.day_login.DayRegisterModel;
import com.stream.aplikasi.day_model.day_rtcm.DayChannelModel;
import com.stream.aplikasi.day_model.day_rtcm.DayRtmLoginModel;
import com.stream.aplikasi.day_model.day_user.DayFansModel;
import com.stream.aplikasi.day_model.day_user.DayFollowModel;
import com.stream.aplikasi.day_model.day_user.DayImOnlineModel;
import com.stream.aplikasi.day_model.day_user.DayLoginModel;
import com.stream.aplikasi.day_model.day_user.DayProviderChatModel;
import com.stream.aplikasi.day_model.day_user.DayProviderModel;
import com.stream.aplikasi.day_model.day_user.DayProviderUserModel;
import com.stream.aplikasi.day_model.day_user.DayUserBalanceModel;
import com.stream.aplikasi.day_model.day_user.DayUserCenterModel;
import com.stream.aplikasi.day_model.day_user.DayUserFuncModel;
import com.stream.aplikasi.day_model.day_user.DayUserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteApiImpl implements StreamApi {
    public static volatile RemoteApiImpl instance;
    /**
     * Every method dereferences this, so a null client passed to the constructor or to the first
     * getInstance call makes every later call throw NullPointerException.
     */
    public final AppApiService apiClient;

    public RemoteApiImpl(AppApiService api) {
        apiClient = api;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the second check inside the lock stops two racing threads from each creating
     * one. Only the first successful call's api is used; later calls return the existing instance
     * and ignore their argument.
     */
    public static RemoteApiImpl getInstance(AppApiService api) {
        if (instance == null) {
            synchronized (RemoteApiImpl.class) {
                if (instance == null) {
                    instance = new RemoteApiImpl(api);
                }
            }
        }
        return instance;
    }

    /**
     * Parameters map onto keys by position, not by name: model becomes type, code becomes
     * bizSource, token becomes toUserId and id becomes toUserSource.
     */
    @Override
    public Observable<DayBaseResponse<DayChannelModel>> fetchChannel(String model, String code, String token, String id, String name) {
        Map<String, Object> request = new ArrayMap<>();
        request.put("type", model);
        request.put("bizSource", code);
        request.put("toUserId", token);
        request.put("toUserSource", id);
        // source is left out rather than sent blank: a null or empty name yields a four-key map,
        // while a name of "live" adds source=live as a fifth key.
        if (StringUtils.isNotEmpty(name))
            request.put("source", name);
        return apiClient.inviteToChannel(request);
    }

    @Override
    public Observable<DayBaseResponse<DayUserBalanceModel>> getUserBalance() {
        return apiClient.getUserBalance();
    }

    @Override
    public Observable<DayBaseResponse<DayRtmLoginModel>> fetchRtmLogin() {
        return apiClient.getRtmToken();
    }

    /**
     * Delegates to renewToken; no stored login data is read here.
     */
    @Override
    public Observable<DayBaseResponse<DayLoginModel>> getLoginInfo() {
        return apiClient.renewToken();
    }

    /**
     * The caller builds the whole paging map; it is passed through as given.
     */
    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayGiftModel>>> listGifts(Map<String, Object> params) {
        return apiClient.queryGiftPage(params);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> sendGift(Map<String, Object> params) {
        return apiClient.giveGift(params);
    }

    /**
     * The caller's map goes to sendImMessage untouched, so the caller decides every key.
     */
    @Override
    public Observable<DayBaseResponse<Object>> postAction(Map<String, Object> params) {
        return apiClient.sendImMessage(params);
    }

    /**
     * Wraps target as providerId for queryInviteProviderInfo; getProviderUserDetail builds the
     * same one-key map but calls getCallingProviderInfo instead.
     */
    @Override
    public Observable<DayBaseResponse<DayProviderUserModel>> getProviderUser(String target) {
        Map<String, String> map = new HashMap<>();
        map.put("providerId", target);
        return apiClient.queryInviteProviderInfo(map);
    }

    @Override
    public Observable<DayBaseResponse<DayDiscoverMenuModel>> getDiscoverMenu(Map<String, String> params) {
        return apiClient.queryDiscoverMenu(params);
    }

    /**
     * Keys are filled by position for bindAccount: method→bindWay (autoboxed to Integer),
     * token→thirdToken, country→face, code→nickName, phone→name.
     */
    @Override
    public Observable<DayBaseResponse<DayLoginModel>> loginWithPhone(int method, String token, String country, String code, String phone) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bindWay", method);
        params.put("thirdToken", token);
        params.put("face", country);
        params.put("nickName", code);
        params.put("name", phone);
        return apiClient.bindAccount(params);
    }

    @Override
    public Observable<DayBaseResponse<DayUserModel>> getUser() {
        return apiClient.getUserInfo();
    }

    @Override
    public Observable<DayBaseResponse<DayProviderUserModel>> getProviderUserDetail(String providerId) {
        Map<String, String> params = new HashMap<>();
        params.put("providerId", providerId);
        return apiClient.getCallingProviderInfo(params);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> logout() {
        return apiClient.logout();
    }

    /**
     * Each of the four ids is added only when StringUtils.isNotEmpty accepts it. A model with just
     * an appsFlyerId gives a one-key map, and a model with none gives an empty map that is still
     * submitted. model must be non-null, because its getters are called before any check.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> verifyKey(DayBaseKeyModel model) {
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotEmpty(model.getFirebaseToken())) {
            params.put("firebaseToken", model.getFirebaseToken());
        }
        if (StringUtils.isNotEmpty(model.getAppsFlyerId())) {
            params.put("appsFlyerId", model.getAppsFlyerId());
        }
        if (StringUtils.isNotEmpty(model.getAdid())) {
            params.put("adid", model.getAdid());
        }
        if (StringUtils.isNotEmpty(model.getKochavaId())) {
            params.put("kochavaId", model.getKochavaId());
        }
        return apiClient.submitThirdInfo(params);
    }

    @Override
    public Observable<DayBaseResponse<DayInitModel>> initApp(Map<String, String> params) {
        return apiClient.initApp(params);
    }

    /**
     * The caller supplies the paging keys; the same pass-through applies to listShortVideos,
     * listNewHosts, listDiscover and listLikes.
     */
    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayPopularModel>>> listPopular(Map<String, Object> params) {
        return apiClient.queryPopularPage(params);
    }

    @Override
    public Observable<DayBaseResponse<List<DayDictionaryModel>>> listDictionary(Map<String, String> params) {
        return apiClient.queryDictListByType(params);
    }

    /**
     * The filter is nested one level down. listVideoRecords("2", 1, 20) sends {parmas={type=2},
     * pageNum=1, pageSize=20}. With an empty id, parmas is still sent as an empty map, not
     * omitted.
     */
    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayVideoRecordModel>>> listVideoRecords(String id, int page, int size) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> temp = new ArrayMap<>();
        if (StringUtils.isNotEmpty(id)) temp.put("type", id);
        params.put("parmas", temp);
        params.put("pageNum", page);
        params.put("pageSize", size);
        return apiClient.queryVideoRecordPage(params);
    }

    /**
     * Sent to saveSetting with dataType fixed at 1; type becomes key and userId becomes value.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> reportUser(String type, String userId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("dataType", 1);
        params.put("key", type);
        params.put("value", userId);
        return apiClient.saveSetting(params);
    }

    @Override
    public Observable<DayBaseResponse<DayImSetModel>> getImSettings(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("targetUserId", id);
        return apiClient.getImSetting(params);
    }

    /**
     * code is the only key; listSettings builds the same shape for queryTreeMenu.
     */
    @Override
    public Observable<DayBaseResponse<List<DayCalledTabModel>>> listCalledTabs(String code) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("code", code);
        return apiClient.queryCalledTabMenu(params);
    }

    @Override
    public Observable<DayBaseResponse<DayShortProviderModel>> getShortProvider(String providerId) {
        Map<String, String> params = new HashMap<>();
        params.put("providerId", providerId);
        return apiClient.getShortVideoProviderInfo(params);
    }

    /**
     * Goes to refuseSalesCall: options is sent as refuseType and ext as type.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> submitFeedback(String id, String options, String ext) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("refuseType", options);
        params.put("type", ext);
        return apiClient.refuseSalesCall(params);
    }

    /**
     * Takes no input and sends the same request every time: a two-element list, tag_language then
     * tag_region, under dictTypes.
     */
    @Override
    public Observable<DayBaseResponse<DayFilterModel>> getFilter() {
        Map<String, Object> params = new HashMap<>();
        List<String> dict = new ArrayList<>();
        dict.add("tag_language");
        dict.add("tag_region");
        params.put("dictTypes", dict);
        return apiClient.queryTagFilter(params);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> setFilter(int id, String target) {
        Map<String, String> params = new ArrayMap<>();
        params.put("toUserId", target);
        // Only exactly 1 unblacklists; any other id (0, 2, -1) blacklists. Both branches send the
        // same one-key toUserId map.
        if (id == 1) {
            return apiClient.unblacklistUser(params);
        }
        return apiClient.blacklistUser(params);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayShortVideoModel>>> listShortVideos(Map<String, Object> params) {
        return apiClient.queryShortVideoPage(params);
    }

    /**
     * Goes to saveTranslateSetting: typeId is sent as targetUserId and codeId as status.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> reportVideo(String typeId, String codeId) {
        Map<String, String> params = new HashMap<>();
        params.put("targetUserId", typeId);
        params.put("status", codeId);
        return apiClient.saveTranslateSetting(params);
    }

    /**
     * Goes to cancelInvite: token is sent as id and typeCode as reason.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> sendVideoComment(String token, String typeCode) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", token);
        params.put("reason", typeCode);
        return apiClient.cancelInvite(params);
    }

    /**
     * Reaches getMatchQueueInfo; refreshMatchQueue returns the same model type but calls
     * getMatchQueueIndex.
     */
    @Override
    public Observable<DayBaseResponse<DayMatchQueueModel>> getMatchQueue() {
        return apiClient.getMatchQueueInfo();
    }

    @Override
    public Observable<DayBaseResponse<DayUserCenterModel>> getUserCenter() {
        return apiClient.getUserCenter();
    }

    /**
     * Copies eight model fields into the userLogin request; getAccount is sent as userName and
     * getPwd as passWord. Each key is put even when its getter returns null, since HashMap stores
     * null values, so the map holds that key with a null rather than lacking it.
     */
    @Override
    public Observable<DayBaseResponse<DayLoginModel>> register(DayRegisterModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginWay", model.getLoginWay());
        params.put("thirdToken", model.getThirdToken());
        params.put("face", model.getFace());
        params.put("nickName", model.getNickName());
        params.put("resetStatus", model.getResetStatus());
        params.put("name", model.getName());
        params.put("userName", model.getAccount());
        params.put("passWord", model.getPwd());
        return apiClient.userLogin(params);
    }

    /**
     * The id list is put into the map as given under toUserIdList; getOnlineStatus does the same
     * under providerIdList.
     */
    @Override
    public Observable<DayBaseResponse<List<DayRelationModel>>> getRelations(List<String> ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserIdList", ids);
        return apiClient.queryRelationStates(params);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayNewHostModel>>> listNewHosts(Map<String, Object> params) {
        return apiClient.queryNewHostPage(params);
    }

    @Override
    public Observable<DayBaseResponse<DayAppUpgradeModel>> checkAppUpgrade() {
        return apiClient.getAppUpgradeInfo();
    }

    @Override
    public Observable<DayBaseResponse<DayCopyWritingModel>> getCopyWriting(String type) {
        Map<String, String> map = new HashMap<>();
        // type "video" gives dictType "call_text_video"; a null type gives "call_text_null",
        // because string concatenation renders null as that text.
        map.put("dictType", "call_text_" + type);
        return apiClient.queryDictCollection(map);
    }

    @Override
    public Observable<DayBaseResponse<DayMatchModel>> getMatch() {
        return apiClient.queryMatchCardPage();
    }

    /**
     * Goes to replyStrategyMessage: id is sent as recordDetailId, along with replyId and content.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> submitMatchRequest(String id, String replyId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("recordDetailId", id);
        params.put("replyId", replyId);
        params.put("content", content);
        return apiClient.replyStrategyMessage(params);
    }

    @Override
    public Observable<DayBaseResponse<DayRecommendProviderInfoModel>> getRecommendProviderInfo(String providerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("providerId", providerId);
        return apiClient.queryRecommendProviderInfo(params);
    }

    /**
     * Goes to cancelMatchQueue with the id as its only key.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> cancelMatch(String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        return apiClient.cancelMatchQueue(params);
    }

    /**
     * Goes to acceptSalesCall; the providerId is sent under the key id.
     */
    @Override
    public Observable<DayBaseResponse<DayChargeStatusModel>> getChargeStatus(String providerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", providerId);
        return apiClient.acceptSalesCall(params);
    }

    /**
     * Sends only pageNum and pageSize; listFans builds the identical shape for queryFansPage.
     */
    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayFollowModel>>> listFollows(int page, int size) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum", page);
        params.put("pageSize", size);
        return apiClient.queryFollowPage(params);
    }

    @Override
    public Observable<DayBaseResponse<DayUserFuncModel>> getUserFunc(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        return apiClient.queryUserMenu(params);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayDiscoverModel>>> listDiscover(Map<String, Object> params) {
        return apiClient.queryDiscoverPage(params);
    }

    /**
     * Goes to completeUserInfo: source is sent as language and code as secondLanguage.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> blockUser(String source, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("language", source);
        params.put("secondLanguage", code);
        return apiClient.completeUserInfo(params);
    }

    /**
     * Goes to closeChannel with the id as its only key.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> cancelFollow(String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        return apiClient.closeChannel(params);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayFansModel>>> listFans(int page, int size) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum", page);
        params.put("pageSize", size);
        return apiClient.queryFansPage(params);
    }

    /**
     * Goes to getSelfUserInfo with the id sent as toUserId.
     */
    @Override
    public Observable<DayBaseResponse<DaySelfUserModel>> getSelfUser(String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("toUserId", id);
        return apiClient.getSelfUserInfo(params);
    }

    @Override
    public Observable<DayBaseResponse<DayRecommendProviderModel>> getRecommendProvider(String providerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("providerId", providerId);
        return apiClient.queryRecommendProvider(params);
    }

    /**
     * Goes to queryRandomDictList; count is autoboxed to Integer.
     */
    @Override
    public Observable<DayBaseResponse<List<DaySpeedHeadModel>>> listSpeedHeads(String dictType, int count) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("dictType", dictType);
        params.put("count", count);
        return apiClient.queryRandomDictList(params);
    }

    /**
     * Goes to rejectInvite with id and reason.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> rateProvider(String id, String reason) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("reason", reason);
        return apiClient.rejectInvite(params);
    }

    @Override
    public Observable<DayBaseResponse<DayImUserModel>> getImUser(String target) {
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", target);
        return apiClient.queryUserInfoOnIm(map);
    }

    @Override
    public Observable<DayBaseResponse<DayMainModel>> getMainInfo() {
        return apiClient.queryHomePage();
    }

    @Override
    public Observable<DayBaseResponse<List<DaySettingNewModel>>> listSettings(String target) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("code", target);
        return apiClient.queryTreeMenu(params);
    }

    /**
     * updateSetting and changePassword build the same providerUserId/eventCode map. This one calls
     * createStrategyMessage, while changePassword calls createSalesCall with oldPass as
     * providerUserId and newPass as eventCode.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> updateSetting(String key, String ext) {
        Map<String, Object> params = new HashMap<>();
        params.put("providerUserId", key);
        params.put("eventCode", ext);
        return apiClient.createStrategyMessage(params);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> changePassword(String oldPass, String newPass) {
        Map<String, Object> params = new HashMap<>();
        params.put("providerUserId", oldPass);
        params.put("eventCode", newPass);
        return apiClient.createSalesCall(params);
    }

    @Override
    public Observable<DayBaseResponse<DayMatchQueueModel>> refreshMatchQueue() {
        return apiClient.getMatchQueueIndex();
    }

    /**
     * Goes to acceptInvite with the id as its only key.
     */
    @Override
    public Observable<DayBaseResponse<DayAnswerCallModel>> getAnswerCall(String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        return apiClient.acceptInvite(params);
    }

    /**
     * The id is sent under type to matchQueue.
     */
    @Override
    public Observable<DayBaseResponse<DayMatchStateModel>> getMatchState(String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", id);
        return apiClient.matchQueue(params);
    }

    /**
     * text is sent as targetLanguage and source as the text to translate; callers must pass the
     * language code first.
     */
    @Override
    public Observable<DayBaseResponse<DayTranslationModel>> translateText(String text, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("targetLanguage", text);
        params.put("text", source);
        return apiClient.translateMessage(params);
    }

    /**
     * Goes to keepAlive: id is sent as appProcess and type as rtmState.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> verifyCode(String id, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("appProcess", id);
        params.put("rtmState", type);
        return apiClient.keepAlive(params);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> sendCode(String id, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", id);
        // Only exactly 1 unfollows; any other type (0, 2, -1) follows. Both calls share the same
        // toUserId map.
        if (type == 1) {
            return apiClient.unfollowUser(params);
        } else {
            return apiClient.followUser(params);
        }

    }

    @Override
    public Observable<DayBaseResponse<DayProviderChatModel>> getProviderChat(Map<String, String> params) {
        return apiClient.getImProviderInfo(params);
    }

    @Override
    public Observable<DayBaseResponse<List<DayImOnlineModel>>> getOnlineStatus(List<String> ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("providerIdList", ids);
        return apiClient.queryProviderOnlineStates(params);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayLikeModel>>> listLikes(Map<String, Object> params) {
        return apiClient.queryLikePage(params);
    }

    /**
     * Five arguments fill pushChannelEvent keys by position: talent→channelId, source→channelName,
     * channelName→eventType, extra→reason, mode→source.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> updateProfile(String talent, String source, String channelName, String extra, String mode) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("channelId", talent);
        params.put("channelName", source);
        params.put("eventType", channelName);
        params.put("reason", extra);
        params.put("source", mode);
        return apiClient.pushChannelEvent(params);
    }

    /**
     * The caller's map is forwarded unchanged to queryProviderIndex.
     */
    @Override
    public Observable<DayBaseResponse<DayProviderModel>> getProvider(Map<String, String> params) {
        return apiClient.queryProviderIndex(params);
    }
}
