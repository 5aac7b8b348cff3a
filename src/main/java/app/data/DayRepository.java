/*
 * Combines the HTTP StreamApi and the NIM chat service behind one object that the rest of the app
 * reaches through a static singleton. init builds that singleton once, under a class lock, from
 * the two implementations it is handed, and getInstance only reads it. Each interface method
 * passes its call to one of the two final fields. Each request's behavior, threading and errors
 * therefore come from the api or messageService implementation chosen at init time. HTTP calls
 * come back as Observable wrapping DayBaseResponse, and chat calls come back as NIM
 * InvocationFuture.
 */
package app.data;

import app.api.NimChatService;

import app.api.StreamApi;

import app.base.BaseRepository;

import io.reactivex.Observable;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_model.DayBaseKeyModel;
import com.dallario.streamap.day_model.DayBasePageListModel;
import com.dallario.streamap.day_model.DayBaseResponse;
import com.dallario.streamap.day_model.DayNullResult;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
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

import java.util.List;
import java.util.Map;

/**
 * One object serves both the HTTP API and the NIM chat service. Every method forwards its
 * arguments unchanged to api or messageService. It adds no caching, mapping, retry or error
 * handling, so failures surface from the returned Observable or InvocationFuture.
 */
public class DayRepository extends BaseRepository implements StreamApi, NimChatService {

    /**
     * Null until the first init call. It is volatile so that a thread reading it without the lock,
     * in getInstance or in init's first check, sees a fully constructed repository rather than a
     * partly written reference.
     */
    public static volatile DayRepository instance = null;

    /**
     * Never creates anything. Before init has run this returns null, so startup must call init,
     * for example through RepositoryFactory.create, before any caller relies on it.
     */
    public static DayRepository getInstance() {
        return instance;
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from both constructing one. Arguments
     * from any later call are ignored; init(a, m) followed by init(b, n) returns the repository
     * built from a and m both times.
     */
    public static DayRepository init(StreamApi api, NimChatService messageService) {
        if (instance == null) {
            synchronized (DayRepository.class) {
                if (instance == null) {
                    instance = new DayRepository(api, messageService);
                }
            }
        }
        return instance;
    }

    /**
     * Target of every HTTP method below; it is set once in the constructor and never reassigned.
     */
    public final StreamApi api;
    /**
     * Target of only two methods, getRecentContacts and insertLocalMessage.
     */
    public final NimChatService messageService;

    public DayRepository(@NonNull StreamApi api, @NonNull NimChatService messageService) {
        this.api = api;
        this.messageService = messageService;
    }

    /**
     * All five arguments are Strings passed by position, so swapping two at a call site still
     * compiles and sends the wrong values; the order must match StreamApi.fetchChannel.
     */
    @Override
    public Observable<DayBaseResponse<DayChannelModel>> fetchChannel(String deviceId, String deviceBrand, String deviceOs, String deviceModel, String appVersion) {
        return api.fetchChannel(deviceId, deviceBrand, deviceOs, deviceModel, appVersion);
    }

    @Override
    public Observable<DayBaseResponse<DayUserBalanceModel>> getUserBalance() {
        return api.getUserBalance();
    }

    @Override
    public Observable<DayBaseResponse<DayRtmLoginModel>> fetchRtmLogin() {
        return api.fetchRtmLogin();
    }

    @Override
    public Observable<DayBaseResponse<DayLoginModel>> getLoginInfo() {
        // Returns DayLoginModel like loginWithPhone and register, but takes no credentials.
        return api.getLoginInfo();
    }

    /**
     * The chat methods return NIM InvocationFuture, not Observable. They need the NIM SDK's callback
     * handling rather than the HTTP call path.
     */
    @Override
    public InvocationFuture<List<RecentContact>> getRecentContacts() {
        return messageService.getRecentContacts();
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayGiftModel>>> listGifts(Map<String, Object> map) {
        return api.listGifts(map);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> sendGift(Map<String, Object> map) {
        return api.sendGift(map);
    }

    /**
     * The message and scene string pass through untouched, and messageService reports completion
     * or failure on the returned Void future.
     */
    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage imMessage, String scene) {
        return messageService.insertLocalMessage(imMessage, scene);
    }

    /**
     * The payload is typed Object, so callers must check and cast whatever the server returns.
     */
    @Override
    public Observable<DayBaseResponse<Object>> postAction(Map<String, Object> param) {
        return api.postAction(param);
    }

    @Override
    public Observable<DayBaseResponse<DayProviderUserModel>> getProviderUser(String sign) {
        return api.getProviderUser(sign);
    }

    @Override
    public Observable<DayBaseResponse<DayDiscoverMenuModel>> getDiscoverMenu(Map<String, String> param) {
        return api.getDiscoverMenu(param);
    }

    /**
     * loginType is forwarded as an int without any check of its value; phone, code, deviceId and
     * deviceModel follow by position.
     */
    @Override
    public Observable<DayBaseResponse<DayLoginModel>> loginWithPhone(int loginType, String phone, String code, String deviceId, String deviceModel) {
        return api.loginWithPhone(loginType, phone, code, deviceId, deviceModel);
    }

    @Override
    public Observable<DayBaseResponse<DayUserModel>> getUser() {
        return api.getUser();
    }

    /**
     * Takes the same argument and returns the same result type as getProviderUser, yet it is a
     * separate api call, so using one in place of the other compiles without error.
     */
    @Override
    public Observable<DayBaseResponse<DayProviderUserModel>> getProviderUserDetail(String sign) {
        return api.getProviderUserDetail(sign);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> logout() {
        return api.logout();
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> verifyKey(DayBaseKeyModel dayBaseKeyModel) {
        return api.verifyKey(dayBaseKeyModel);
    }

    @Override
    public Observable<DayBaseResponse<DayInitModel>> initApp(Map<String, String> deviceParam) {
        // deviceParam is a String-to-String map, so device values must already be strings.
        return api.initApp(deviceParam);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayPopularModel>>> listPopular(Map<String, Object> param) {
        return api.listPopular(param);
    }

    @Override
    public Observable<DayBaseResponse<List<DayDictionaryModel>>> listDictionary(Map<String, String> param) {
        return api.listDictionary(param);
    }

    /**
     * page and limit are forwarded as given. Zero, negative or very large values are not rejected
     * here, and the same holds for listFollows and listFans.
     */
    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayVideoRecordModel>>> listVideoRecords(String src, int page, int limit) {
        return api.listVideoRecords(src, page, limit);
    }

    /**
     * userSign comes before reason here, while blockUser takes reason first, so the two are easy
     * to swap at a call site.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> reportUser(String userSign, String reason) {
        return api.reportUser(userSign, reason);
    }

    @Override
    public Observable<DayBaseResponse<DayImSetModel>> getImSettings(String flag) {
        return api.getImSettings(flag);
    }

    @Override
    public Observable<DayBaseResponse<List<DayCalledTabModel>>> listCalledTabs(String sign) {
        return api.listCalledTabs(sign);
    }

    @Override
    public Observable<DayBaseResponse<DayShortProviderModel>> getShortProvider(String sign) {
        return api.getShortProvider(sign);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> submitFeedback(String content, String email, String uploadImg) {
        return api.submitFeedback(content, email, uploadImg);
    }

    @Override
    public Observable<DayBaseResponse<DayFilterModel>> getFilter() {
        return api.getFilter();
    }

    /**
     * type is an int code passed as is, and value is not checked against it.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> setFilter(int type, String value) {
        return api.setFilter(type, value);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayShortVideoModel>>> listShortVideos(Map<String, Object> options) {
        return api.listShortVideos(options);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> reportVideo(String dynamicSign, String content) {
        return api.reportVideo(dynamicSign, content);
    }

    /**
     * dynamicSign comes first and content second, the same order as reportVideo.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> sendVideoComment(String dynamicSign, String content) {
        return api.sendVideoComment(dynamicSign, content);
    }

    @Override
    public Observable<DayBaseResponse<DayMatchQueueModel>> getMatchQueue() {
        return api.getMatchQueue();
    }

    @Override
    public Observable<DayBaseResponse<DayUserCenterModel>> getUserCenter() {
        return api.getUserCenter();
    }

    @Override
    public Observable<DayBaseResponse<DayLoginModel>> register(DayRegisterModel model) {
        return api.register(model);
    }

    /**
     * The list reference goes to api unchanged; an empty list is forwarded rather than
     * short-circuited.
     */
    @Override
    public Observable<DayBaseResponse<List<DayRelationModel>>> getRelations(List<String> sns) {
        return api.getRelations(sns);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayNewHostModel>>> listNewHosts(Map<String, Object> options) {
        return api.listNewHosts(options);
    }

    @Override
    public Observable<DayBaseResponse<DayAppUpgradeModel>> checkAppUpgrade() {
        return api.checkAppUpgrade();
    }

    @Override
    public Observable<DayBaseResponse<DayCopyWritingModel>> getCopyWriting(String type) {
        return api.getCopyWriting(type);
    }

    @Override
    public Observable<DayBaseResponse<DayMatchModel>> getMatch() {
        return api.getMatch();
    }

    /**
     * Ages travel as Strings, so minAge greater than maxAge or non-numeric text is not caught
     * before the request.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> submitMatchRequest(String gender, String minAge, String maxAge) {
        return api.submitMatchRequest(gender, minAge, maxAge);
    }

    @Override
    public Observable<DayBaseResponse<DayRecommendProviderInfoModel>> getRecommendProviderInfo(String p_sign) {
        return api.getRecommendProviderInfo(p_sign);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> cancelMatch(String flag) {
        return api.cancelMatch(flag);
    }

    @Override
    public Observable<DayBaseResponse<DayChargeStatusModel>> getChargeStatus(String orderSn) {
        // orderSn is forwarded without a null or empty check.
        return api.getChargeStatus(orderSn);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayFollowModel>>> listFollows(int page, int limit) {
        return api.listFollows(page, limit);
    }

    @Override
    public Observable<DayBaseResponse<DayUserFuncModel>> getUserFunc(String sign) {
        return api.getUserFunc(sign);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayDiscoverModel>>> listDiscover(Map<String, Object> options) {
        return api.listDiscover(options);
    }

    /**
     * Argument order is reason then blockSign, the reverse of reportUser.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> blockUser(String reason, String blockSign) {
        return api.blockUser(reason, blockSign);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> cancelFollow(String sign) {
        return api.cancelFollow(sign);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayFansModel>>> listFans(int page, int limit) {
        return api.listFans(page, limit);
    }

    @Override
    public Observable<DayBaseResponse<DaySelfUserModel>> getSelfUser(String sign) {
        return api.getSelfUser(sign);
    }

    @Override
    public Observable<DayBaseResponse<DayRecommendProviderModel>> getRecommendProvider(String p_sign) {
        return api.getRecommendProvider(p_sign);
    }

    /**
     * num is passed as given, with no upper or lower bound enforced here.
     */
    @Override
    public Observable<DayBaseResponse<List<DaySpeedHeadModel>>> listSpeedHeads(String userSign, int num) {
        return api.listSpeedHeads(userSign, num);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> rateProvider(String rate, String sn) {
        return api.rateProvider(rate, sn);
    }

    @Override
    public Observable<DayBaseResponse<DayImUserModel>> getImUser(String sn) {
        return api.getImUser(sn);
    }

    @Override
    public Observable<DayBaseResponse<DayMainModel>> getMainInfo() {
        return api.getMainInfo();
    }

    @Override
    public Observable<DayBaseResponse<List<DaySettingNewModel>>> listSettings(String v) {
        return api.listSettings(v);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> updateSetting(String type, String operate) {
        return api.updateSetting(type, operate);
    }

    /**
     * newPwd comes before originPwd. Both are Strings, so reversing them at a call site still
     * compiles.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> changePassword(String newPwd, String originPwd) {
        return api.changePassword(newPwd, originPwd);
    }

    /**
     * Returns the same model type as getMatchQueue but maps to its own api method.
     */
    @Override
    public Observable<DayBaseResponse<DayMatchQueueModel>> refreshMatchQueue() {
        return api.refreshMatchQueue();
    }


    @Override
    public Observable<DayBaseResponse<DayAnswerCallModel>> getAnswerCall(String channel_id) {
        return api.getAnswerCall(channel_id);
    }


    @Override
    public Observable<DayBaseResponse<DayMatchStateModel>> getMatchState(String sign) {
        return api.getMatchState(sign);
    }

    /**
     * target comes before text. Both are Strings, so the order must match the api.
     */
    @Override
    public Observable<DayBaseResponse<DayTranslationModel>> translateText(String target, String text) {
        return api.translateText(target, text);
    }

    @Override
    public Observable<DayBaseResponse<DayNullResult>> verifyCode(String code, String type) {
        return api.verifyCode(code, type);
    }

    /**
     * sendCode takes type first, whereas verifyCode takes type second.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> sendCode(String type, int sentType) {
        return api.sendCode(type, sentType);
    }


    @Override
    public Observable<DayBaseResponse<DayProviderChatModel>> getProviderChat(Map<String, String> param) {
        return api.getProviderChat(param);
    }


    /**
     * snList is forwarded as the same list, so an empty list still reaches api.
     */
    @Override
    public Observable<DayBaseResponse<List<DayImOnlineModel>>> getOnlineStatus(List<String> snList) {
        return api.getOnlineStatus(snList);
    }

    @Override
    public Observable<DayBaseResponse<DayBasePageListModel<DayLikeModel>>> listLikes(Map<String, Object> options) {
        return api.listLikes(options);
    }

    /**
     * Five positional Strings; any null or empty value is passed on unchanged for api to handle.
     */
    @Override
    public Observable<DayBaseResponse<DayNullResult>> updateProfile(String nick, String email, String after, String country, String height) {
        return api.updateProfile(nick, email, after, country, height);
    }

    /**
     * Takes Map<String, String>, unlike the listing methods that take Map<String, Object>, so the
     * caller must turn numeric options into strings.
     */
    @Override
    public Observable<DayBaseResponse<DayProviderModel>> getProvider(Map<String, String> options) {
        return api.getProvider(options);
    }
}
