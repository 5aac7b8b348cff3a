/*
 * Describes the app's backend HTTP API as a Retrofit interface. Every method is bound to one POST
 * path and returns an RxJava Observable of DayBaseResponse, the common envelope whose payload type
 * is the method's generic argument. Paged lists come back as DayBasePageListModel, and calls that
 * only report success carry DayNullResult. Request parameters travel as a @Body map that the
 * Retrofit converter turns into the request body, and methods without a map post no body. The
 * endpoints cover app start-up and upgrade data, account login and token upkeep, discovery and
 * profile lists, follow and blacklist relations, settings, dictionaries, gifts, IM messages,
 * wallet balance, and call invitation, matching and closing.
 */
package app.api;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Body;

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
 * Retrofit builds the implementation at runtime. With the RxJava 2 call adapter, a request is sent
 * only when the returned Observable is subscribed, once per subscription. All paths begin with a
 * slash, so they resolve from the host root and ignore any path part of the base URL. Two paths
 * are each shared by two methods: /api/v1/app/menu/queryMenu feeds queryDiscoverMenu and
 * queryUserMenu, and /api/v2/app/menu/treeMenu feeds queryCalledTabMenu and queryTreeMenu. The
 * parsed model is therefore chosen by which method is called, and it must fit what the server
 * sends for the given map. Map<String, String> parameters accept only string values.
 */
public interface AppApiService {

    /**
     * 获取app基础配置
     *
     * @return 基础配置实体类
     */
    @POST("/api/v1/app/frame/appInit")
    Observable<DayBaseResponse<DayInitModel>> initApp(@Body Map<String, String> param);

    /**
     * 用户登录
     *
     * @return 登录实体类
     */
    @POST("/api/v2/ums/account/userLogin")
    Observable<DayBaseResponse<DayLoginModel>> userLogin(@Body Map<String, Object> param);

    /**
     * 用户退出登录
     *
     * @return 空返回
     */
    @POST("/api/v1/ums/account/logout")
    Observable<DayBaseResponse<DayNullResult>> logout();

    /**
     * 保持登录
     *
     * @return 空返回
     */
    @POST("/api/v3/ums/account/keepalive")
    Observable<DayBaseResponse<DayNullResult>> keepAlive(@Body Map<String, Object> param);

    /**
     * 刷新token
     *
     * @return 登录实体类
     */
    @POST("/api/v2/ums/account/renewToken")
    Observable<DayBaseResponse<DayLoginModel>> renewToken();

    /**
     * 查询首页
     *
     * @return 首页数据
     */
    @POST("/api/v1/app/menu/queryHomePage")
    Observable<DayBaseResponse<DayMainModel>> queryHomePage();

    /**
     * 查询标签筛选项
     *
     * @return 筛选项
     */
    @POST("/api/v1/ums/tag/queryTagFilter")
    Observable<DayBaseResponse<DayFilterModel>> queryTagFilter(@Body Map<String, Object> map);

    /**
     * 主播发现列表
     *
     * @return 发现列表
     */
    @POST("/api/v3/provider/info/selectUmsIndexDiscoverPage")
    Observable<DayBaseResponse<DayBasePageListModel<DayDiscoverModel>>> queryDiscoverPage(@Body Map<String, Object> map);

    /**
     * 发现列表发现菜单查询
     *
     * @return 发现菜单列表
     */
    @POST("/api/v1/app/menu/queryMenu")
    Observable<DayBaseResponse<DayDiscoverMenuModel>> queryDiscoverMenu(@Body Map<String, String> map);

    /**
     * 热门主播列表
     *
     * @return 热门列表
     */
    @POST("/api/v3/provider/info/selectUmsIndexPopularPage")
    Observable<DayBaseResponse<DayBasePageListModel<DayPopularModel>>> queryPopularPage(@Body Map<String, Object> map);

    /**
     * 新主播列表
     *
     * @return 新主播列表
     */
    @POST("/api/v3/provider/info/selectUmsIndexNewPage")
    Observable<DayBaseResponse<DayBasePageListModel<DayNewHostModel>>> queryNewHostPage(@Body Map<String, Object> map);

    /**
     * 喜欢列表
     *
     * @return 喜欢列表
     */
    @POST("/api/v1/provider/info/selectUmsIndexLikePage")
    Observable<DayBaseResponse<DayBasePageListModel<DayLikeModel>>> queryLikePage(@Body Map<String, Object> map);

    /**
     * 查询用户信息
     *
     * @return 用户信息
     */
    @POST("/api/v1/ums/info/getUserInfo")
    Observable<DayBaseResponse<DayUserModel>> getUserInfo();

    /**
     * 用户中心
     *
     * @return 用户中心信息
     */
    @POST("/api/v2/ums/info/getUmsCenter")
    Observable<DayBaseResponse<DayUserCenterModel>> getUserCenter();

    /**
     * 消息界面查询用户信息
     *
     * @return 用户信息
     */
    @POST("/api/v1/ums/info/queryUserInfoOnIm")
    Observable<DayBaseResponse<DayImUserModel>> queryUserInfoOnIm(@Body Map<String, Object> map);

    /**
     * 视频记录
     *
     * @return 记录实体类
     */
    @POST("/api/v1/rtc/order/historyByPage")
    Observable<DayBaseResponse<DayBasePageListModel<DayVideoRecordModel>>> queryVideoRecordPage(@Body Map<String, Object> param);

    /**
     * 粉丝页面
     *
     * @return 粉丝实体类
     */
    @POST("/api/v1/ums/relation/selectFansList")
    Observable<DayBaseResponse<DayBasePageListModel<DayFansModel>>> queryFansPage(@Body Map<String, Object> param);

    /**
     * 关注页面
     *
     * @return 关注实体类
     */
    @POST("/api/v1/ums/relation/selectFollowList")
    Observable<DayBaseResponse<DayBasePageListModel<DayFollowModel>>> queryFollowPage(@Body Map<String, Object> param);

    /**
     * 提交第三方信息
     *
     * @return 空返回
     */
    @POST("/api/v1/ums/device/submitThirdInfo")
    Observable<DayBaseResponse<DayNullResult>> submitThirdInfo(@Body Map<String, Object> param);

    /**
     * 获取IM设置
     *
     * @return IM设置实体类
     */
    @POST("/api/v3/ums/setting/getImSet")
    Observable<DayBaseResponse<DayImSetModel>> getImSetting(@Body Map<String, String> param);

    /**
     * 保存翻译设置
     *
     * @return 空返回
     */
    @POST("/api/v3/ums/setting/translate/saveSet")
    Observable<DayBaseResponse<DayNullResult>> saveTranslateSetting(@Body Map<String, String> param);

    /**
     * 保存设置
     *
     * @return 空返回
     */
    @POST("/api/v1/ums/setting/saveSet")
    Observable<DayBaseResponse<DayNullResult>> saveSetting(@Body Map<String, Object> param);

    /**
     * 允许请人充值
     *
     * @return 充值状态实体类
     */
    @POST("/api/v3/rtc/salesCall/accept")
    Observable<DayBaseResponse<DayChargeStatusModel>> acceptSalesCall(@Body Map<String, Object> param);

    /**
     * 拒绝请人充值
     *
     * @return 空返回
     */
    @POST("/api/v3/rtc/salesCall/refuse")
    Observable<DayBaseResponse<DayNullResult>> refuseSalesCall(@Body Map<String, Object> param);

    /**
     * 创建请人充值通话
     *
     * @return 空返回
     */
    @POST("/api/v3/rtc/salesCall/create")
    Observable<DayBaseResponse<DayNullResult>> createSalesCall(@Body Map<String, Object> param);

    /**
     * 发起通话邀请
     *
     * @return 通话状态实体类
     */
    @POST("/api/v1/rtc/channel/invite")
    Observable<DayBaseResponse<DayChannelModel>> inviteToChannel(@Body Map<String, Object> param);

    /**
     * 取消通话邀请
     *
     * @return 空返回
     */
    @POST("/api/v1/rtc/channel/cancelInvite")
    Observable<DayBaseResponse<DayNullResult>> cancelInvite(@Body Map<String, Object> param);

    /**
     * 拒绝通话邀请
     *
     * @return 空返回
     */
    @POST("/api/v1/rtc/channel/rejectInvite")
    Observable<DayBaseResponse<DayNullResult>> rejectInvite(@Body Map<String, Object> param);

    /**
     * 接受通话邀请
     *
     * @return 接听实体类
     */
    @POST("/api/v1/rtc/channel/acceptInvite")
    Observable<DayBaseResponse<DayAnswerCallModel>> acceptInvite(@Body Map<String, Object> param);

    /**
     * 通话事件推送
     *
     * @return 空返回
     */
    @POST("/api/v1/rtc/channelEvent/push")
    Observable<DayBaseResponse<DayNullResult>> pushChannelEvent(@Body Map<String, Object> param);

    /**
     * 开始智能配队
     *
     * @return 配队状态实体类
     */
    @POST("/api/v1/rtc/queue/match")
    Observable<DayBaseResponse<DayMatchStateModel>> matchQueue(@Body Map<String, Object> param);

    /**
     * 取消智能配队
     *
     * @return 空返回
     */
    @POST("/api/v1/rtc/queue/cancel")
    Observable<DayBaseResponse<DayNullResult>> cancelMatchQueue(@Body Map<String, Object> param);

    /**
     * 智能配队状态
     *
     * @return 智能配队状态
     */
    @POST("/api/v1/rtc/queue/getInfo")
    Observable<DayBaseResponse<DayMatchQueueModel>> getMatchQueueInfo();

    /**
     * 智能配队队列
     *
     * @return 智能配队队列
     */
    @POST("/api/v1/rtc/queue/getIndex")
    Observable<DayBaseResponse<DayMatchQueueModel>> getMatchQueueIndex();

    /**
     * 填写资料
     *
     * @return 空返回
     */
    @POST("/api/v2/ums/info/completeUserInfo")
    Observable<DayBaseResponse<DayNullResult>> completeUserInfo(@Body Map<String, Object> param);

    /**
     * 随机查询字典数据
     *
     * @return 字典数据
     */
    @POST("/api/v1/sys/dictData/queryDictDataListByRandom")
    Observable<DayBaseResponse<List<DaySpeedHeadModel>>> queryRandomDictList(@Body Map<String, Object> param);

    /**
     * 用户菜单
     *
     * @return 菜单
     */
    @POST("/api/v1/app/menu/queryMenu")
    Observable<DayBaseResponse<DayUserFuncModel>> queryUserMenu(@Body Map<String, String> map);

    /**
     * 发送im消息
     *
     * @return 发送结果
     */
    @POST("/api/v1/im/message/send")
    Observable<DayBaseResponse<Object>> sendImMessage(@Body Map<String, Object> map);

    /**
     * 关注用户
     *
     * @return 空返回
     */
    @POST("/api/v1/ums/relation/userFollowUser")
    Observable<DayBaseResponse<DayNullResult>> followUser(@Body Map<String, Object> map);

    /**
     * 取消关注用户
     *
     * @return 空返回
     */
    @POST("/api/v1/ums/relation/userUnFollowUser")
    Observable<DayBaseResponse<DayNullResult>> unfollowUser(@Body Map<String, Object> map);

    /**
     * 黑名单用户
     *
     * @return 空返回
     */
    @POST("/api/v1/ums/relation/userBlacklistUser")
    Observable<DayBaseResponse<DayNullResult>> blacklistUser(@Body Map<String, String> map);

    /**
     * 取消黑名单用户
     *
     * @return 空返回
     */
    @POST("/api/v1/ums/relation/userUnBlacklistUser")
    Observable<DayBaseResponse<DayNullResult>> unblacklistUser(@Body Map<String, String> map);

    /**
     * 聊天页面礼物
     *
     * @return 礼物
     */
    @POST("/api/v1/up/item/queryByPage")
    Observable<DayBaseResponse<DayBasePageListModel<DayGiftModel>>> queryGiftPage(@Body Map<String, Object> map);

    /**
     * 赠送礼物
     *
     * @return 空返回
     */
    @POST("/api/v1/up/item/giveItem")
    Observable<DayBaseResponse<DayNullResult>> giveGift(@Body Map<String, Object> map);

    /**
     * 关系判断
     *
     * @return 关系状态列表
     */
    @POST("/api/v1/ums/relation/states")
    Observable<DayBaseResponse<List<DayRelationModel>>> queryRelationStates(@Body Map<String, Object> map);

    /**
     * im翻译
     *
     * @return 翻译实体类
     */
    @POST("/api/v1/im/message/translate")
    Observable<DayBaseResponse<DayTranslationModel>> translateMessage(@Body Map<String, String> map);

    /**
     * 创建信息推送
     *
     * @return 空返回
     */
    @POST("/api/v3/rtm/strategyMessage/create")
    Observable<DayBaseResponse<DayNullResult>> createStrategyMessage(@Body Map<String, Object> map);

    /**
     * 回复信息推送
     *
     * @return 空返回
     */
    @POST("/api/v3/rtm/strategyMessage/reply")
    Observable<DayBaseResponse<DayNullResult>> replyStrategyMessage(@Body Map<String, Object> map);

    /**
     * 短视频列表
     *
     * @return 短视频
     */
    @POST("/api/v1/provider/video/queryByPageParam")
    Observable<DayBaseResponse<DayBasePageListModel<DayShortVideoModel>>> queryShortVideoPage(@Body Map<String, Object> param);

    /**
     * im界面主播信息查询
     *
     * @return 主播信息
     */
    @POST("/api/v1/provider/info/getInfoOnIm")
    Observable<DayBaseResponse<DayProviderChatModel>> getImProviderInfo(@Body Map<String, String> param);

    /**
     * 通话时查询主播信息
     *
     * @return 主播信息
     */
    @POST("/api/v1/provider/info/infoByCalling")
    Observable<DayBaseResponse<DayProviderUserModel>> getCallingProviderInfo(@Body Map<String, String> param);

    /**
     * 邀请时查询主播信息
     *
     * @return 主播信息
     */
    @POST("/api/v1/provider/info/infoByInvite")
    Observable<DayBaseResponse<DayProviderUserModel>> queryInviteProviderInfo(@Body Map<String, String> param);

    /**
     * 视频页查询主播信息
     *
     * @return 主播信息
     */
    @POST("/api/v1/provider/info/getInfoOnVideo")
    Observable<DayBaseResponse<DayShortProviderModel>> getShortVideoProviderInfo(@Body Map<String, String> param);

    /**
     * 查询主播主页
     *
     * @return 主播信息
     */
    @POST("/api/v4/provider/info/selectProviderIndex")
    Observable<DayBaseResponse<DayProviderModel>> queryProviderIndex(@Body Map<String, String> param);

    /**
     * 用户余额
     *
     * @return 用户余额实体类
     */
    @POST("/api/v1/wallet/info/getUserBalance")
    Observable<DayBaseResponse<DayUserBalanceModel>> getUserBalance();

    /**
     * 匹配卡片页
     *
     * @return 匹配实体类
     */
    @POST("/api/v1/rtc/card/getMatchCardPage")
    Observable<DayBaseResponse<DayMatchModel>> queryMatchCardPage();

    /**
     * 关闭通话
     *
     * @return 空返回
     */
    @POST("/api/v1/rtc/channel/close")
    Observable<DayBaseResponse<DayNullResult>> closeChannel(@Body Map<String, Object> map);

    /**
     * 查询主播在线信息
     *
     * @return 在线状态列表
     */
    @POST("/api/v1/provider/state/list")
    Observable<DayBaseResponse<List<DayImOnlineModel>>> queryProviderOnlineStates(@Body Map<String, Object> map);

    /**
     * 查询字典集合
     *
     * @return 字典
     */
    @POST("/api/v1/sys/dictData/queryDictCollectionByType")
    Observable<DayBaseResponse<DayCopyWritingModel>> queryDictCollection(@Body Map<String, String> map);

    /**
     * 查询tab菜单
     *
     * @return 菜单
     */
    @POST("/api/v2/app/menu/treeMenu")
    Observable<DayBaseResponse<List<DayCalledTabModel>>> queryCalledTabMenu(@Body Map<String, Object> map);

    /**
     * 查询设置
     *
     * @return 设置
     */
    @POST("/api/v2/app/menu/treeMenu")
    Observable<DayBaseResponse<List<DaySettingNewModel>>> queryTreeMenu(@Body Map<String, Object> map);

    /**
     * 查询字典
     *
     * @return 字典
     */
    @POST("/api/v2/sys/dictData/queryDictListByType")
    Observable<DayBaseResponse<List<DayDictionaryModel>>> queryDictListByType(@Body Map<String, String> map);

    /**
     * 获取Rtm Token
     *
     * @return Rtm Token
     */
    @POST("/api/v2/rtm/token")
    Observable<DayBaseResponse<DayRtmLoginModel>> getRtmToken();

    /**
     * 获取用户主页面信息
     *
     * @return 主页面信息
     */
    @POST("/api/v2/ums/info/getUserSelfIndex")
    Observable<DayBaseResponse<DaySelfUserModel>> getSelfUserInfo(@Body Map<String, Object> map);

    /**
     * 获取推荐主播信息
     *
     * @return 推荐主播信息
     */
    @POST("/api/v1/provider/info/infoByRecommend")
    Observable<DayBaseResponse<DayRecommendProviderInfoModel>> queryRecommendProviderInfo(@Body Map<String, Object> map);

    /**
     * 获取推荐主播
     *
     * @return 推荐主播
     */
    @POST("/api/v1/rtc/recommend/info")
    Observable<DayBaseResponse<DayRecommendProviderModel>> queryRecommendProvider(@Body Map<String, Object> map);

    /**
     * 获取app更新信息
     *
     * @return app更新实体类
     */
    @POST("/api/v1/app/upInfo/getAppUpInfo")
    Observable<DayBaseResponse<DayAppUpgradeModel>> getAppUpgradeInfo();

    /**
     * 绑定账号
     *
     * @return 登录实体类
     */
    @POST("/api/v2/ums/account/bind/accountBind")
    Observable<DayBaseResponse<DayLoginModel>> bindAccount(@Body Map<String, Object> param);

}
