package app.api;

import network.ApiCall;

import request.ApiPath;
import request.QueryMap;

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

public interface AppApiService {

    /**
     * 获取app基础配置
     *
     * @return 基础配置实体类
     */
    @ApiPath("/api/v1/app/frame/appInit")
    ApiCall<DayBaseResponse<DayInitModel>> initApp(@QueryMap Map<String, String> param);

    /**
     * 用户登录
     *
     * @return 登录实体类
     */
    @ApiPath("/api/v2/ums/account/userLogin")
    ApiCall<DayBaseResponse<DayLoginModel>> userLogin(@QueryMap Map<String, Object> param);

    /**
     * 用户退出登录
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/ums/account/logout")
    ApiCall<DayBaseResponse<DayNullResult>> logout();

    /**
     * 保持登录
     *
     * @return 空返回
     */
    @ApiPath("/api/v3/ums/account/keepalive")
    ApiCall<DayBaseResponse<DayNullResult>> keepAlive(@QueryMap Map<String, Object> param);

    /**
     * 刷新token
     *
     * @return 登录实体类
     */
    @ApiPath("/api/v2/ums/account/renewToken")
    ApiCall<DayBaseResponse<DayLoginModel>> renewToken();

    /**
     * 查询首页
     *
     * @return 首页数据
     */
    @ApiPath("/api/v1/app/menu/queryHomePage")
    ApiCall<DayBaseResponse<DayMainModel>> queryHomePage();

    /**
     * 查询标签筛选项
     *
     * @return 筛选项
     */
    @ApiPath("/api/v1/ums/tag/queryTagFilter")
    ApiCall<DayBaseResponse<DayFilterModel>> queryTagFilter(@QueryMap Map<String, Object> map);

    /**
     * 主播发现列表
     *
     * @return 发现列表
     */
    @ApiPath("/api/v3/provider/info/selectUmsIndexDiscoverPage")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayDiscoverModel>>> queryDiscoverPage(@QueryMap Map<String, Object> map);

    /**
     * 发现列表发现菜单查询
     *
     * @return 发现菜单列表
     */
    @ApiPath("/api/v1/app/menu/queryMenu")
    ApiCall<DayBaseResponse<DayDiscoverMenuModel>> queryDiscoverMenu(@QueryMap Map<String, String> map);

    /**
     * 热门主播列表
     *
     * @return 热门列表
     */
    @ApiPath("/api/v3/provider/info/selectUmsIndexPopularPage")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayPopularModel>>> queryPopularPage(@QueryMap Map<String, Object> map);

    /**
     * 新主播列表
     *
     * @return 新主播列表
     */
    @ApiPath("/api/v3/provider/info/selectUmsIndexNewPage")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayNewHostModel>>> queryNewHostPage(@QueryMap Map<String, Object> map);

    /**
     * 喜欢列表
     *
     * @return 喜欢列表
     */
    @ApiPath("/api/v1/provider/info/selectUmsIndexLikePage")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayLikeModel>>> queryLikePage(@QueryMap Map<String, Object> map);

    /**
     * 查询用户信息
     *
     * @return 用户信息
     */
    @ApiPath("/api/v1/ums/info/getUserInfo")
    ApiCall<DayBaseResponse<DayUserModel>> getUserInfo();

    /**
     * 用户中心
     *
     * @return 用户中心信息
     */
    @ApiPath("/api/v2/ums/info/getUmsCenter")
    ApiCall<DayBaseResponse<DayUserCenterModel>> getUserCenter();

    /**
     * 消息界面查询用户信息
     *
     * @return 用户信息
     */
    @ApiPath("/api/v1/ums/info/queryUserInfoOnIm")
    ApiCall<DayBaseResponse<DayImUserModel>> queryUserInfoOnIm(@QueryMap Map<String, Object> map);

    /**
     * 视频记录
     *
     * @return 记录实体类
     */
    @ApiPath("/api/v1/rtc/order/historyByPage")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayVideoRecordModel>>> queryVideoRecordPage(@QueryMap Map<String, Object> param);

    /**
     * 粉丝页面
     *
     * @return 粉丝实体类
     */
    @ApiPath("/api/v1/ums/relation/selectFansList")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayFansModel>>> queryFansPage(@QueryMap Map<String, Object> param);

    /**
     * 关注页面
     *
     * @return 关注实体类
     */
    @ApiPath("/api/v1/ums/relation/selectFollowList")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayFollowModel>>> queryFollowPage(@QueryMap Map<String, Object> param);

    /**
     * 提交第三方信息
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/ums/device/submitThirdInfo")
    ApiCall<DayBaseResponse<DayNullResult>> submitThirdInfo(@QueryMap Map<String, Object> param);

    /**
     * 获取IM设置
     *
     * @return IM设置实体类
     */
    @ApiPath("/api/v3/ums/setting/getImSet")
    ApiCall<DayBaseResponse<DayImSetModel>> getImSetting(@QueryMap Map<String, String> param);

    /**
     * 保存翻译设置
     *
     * @return 空返回
     */
    @ApiPath("/api/v3/ums/setting/translate/saveSet")
    ApiCall<DayBaseResponse<DayNullResult>> saveTranslateSetting(@QueryMap Map<String, String> param);

    /**
     * 保存设置
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/ums/setting/saveSet")
    ApiCall<DayBaseResponse<DayNullResult>> saveSetting(@QueryMap Map<String, Object> param);

    /**
     * 允许请人充值
     *
     * @return 充值状态实体类
     */
    @ApiPath("/api/v3/rtc/salesCall/accept")
    ApiCall<DayBaseResponse<DayChargeStatusModel>> acceptSalesCall(@QueryMap Map<String, Object> param);

    /**
     * 拒绝请人充值
     *
     * @return 空返回
     */
    @ApiPath("/api/v3/rtc/salesCall/refuse")
    ApiCall<DayBaseResponse<DayNullResult>> refuseSalesCall(@QueryMap Map<String, Object> param);

    /**
     * 创建请人充值通话
     *
     * @return 空返回
     */
    @ApiPath("/api/v3/rtc/salesCall/create")
    ApiCall<DayBaseResponse<DayNullResult>> createSalesCall(@QueryMap Map<String, Object> param);

    /**
     * 发起通话邀请
     *
     * @return 通话状态实体类
     */
    @ApiPath("/api/v1/rtc/channel/invite")
    ApiCall<DayBaseResponse<DayChannelModel>> inviteToChannel(@QueryMap Map<String, Object> param);

    /**
     * 取消通话邀请
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/rtc/channel/cancelInvite")
    ApiCall<DayBaseResponse<DayNullResult>> cancelInvite(@QueryMap Map<String, Object> param);

    /**
     * 拒绝通话邀请
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/rtc/channel/rejectInvite")
    ApiCall<DayBaseResponse<DayNullResult>> rejectInvite(@QueryMap Map<String, Object> param);

    /**
     * 接受通话邀请
     *
     * @return 接听实体类
     */
    @ApiPath("/api/v1/rtc/channel/acceptInvite")
    ApiCall<DayBaseResponse<DayAnswerCallModel>> acceptInvite(@QueryMap Map<String, Object> param);

    /**
     * 通话事件推送
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/rtc/channelEvent/push")
    ApiCall<DayBaseResponse<DayNullResult>> pushChannelEvent(@QueryMap Map<String, Object> param);

    /**
     * 开始智能配队
     *
     * @return 配队状态实体类
     */
    @ApiPath("/api/v1/rtc/queue/match")
    ApiCall<DayBaseResponse<DayMatchStateModel>> matchQueue(@QueryMap Map<String, Object> param);

    /**
     * 取消智能配队
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/rtc/queue/cancel")
    ApiCall<DayBaseResponse<DayNullResult>> cancelMatchQueue(@QueryMap Map<String, Object> param);

    /**
     * 智能配队状态
     *
     * @return 智能配队状态
     */
    @ApiPath("/api/v1/rtc/queue/getInfo")
    ApiCall<DayBaseResponse<DayMatchQueueModel>> getMatchQueueInfo();

    /**
     * 智能配队队列
     *
     * @return 智能配队队列
     */
    @ApiPath("/api/v1/rtc/queue/getIndex")
    ApiCall<DayBaseResponse<DayMatchQueueModel>> getMatchQueueIndex();

    /**
     * 填写资料
     *
     * @return 空返回
     */
    @ApiPath("/api/v2/ums/info/completeUserInfo")
    ApiCall<DayBaseResponse<DayNullResult>> completeUserInfo(@QueryMap Map<String, Object> param);

    /**
     * 随机查询字典数据
     *
     * @return 字典数据
     */
    @ApiPath("/api/v1/sys/dictData/queryDictDataListByRandom")
    ApiCall<DayBaseResponse<List<DaySpeedHeadModel>>> queryRandomDictList(@QueryMap Map<String, Object> param);

    /**
     * 用户菜单
     *
     * @return 菜单
     */
    @ApiPath("/api/v1/app/menu/queryMenu")
    ApiCall<DayBaseResponse<DayUserFuncModel>> queryUserMenu(@QueryMap Map<String, String> map);

    /**
     * 发送im消息
     *
     * @return 发送结果
     */
    @ApiPath("/api/v1/im/message/send")
    ApiCall<DayBaseResponse<Object>> sendImMessage(@QueryMap Map<String, Object> map);

    /**
     * 关注用户
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/ums/relation/userFollowUser")
    ApiCall<DayBaseResponse<DayNullResult>> followUser(@QueryMap Map<String, Object> map);

    /**
     * 取消关注用户
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/ums/relation/userUnFollowUser")
    ApiCall<DayBaseResponse<DayNullResult>> unfollowUser(@QueryMap Map<String, Object> map);

    /**
     * 黑名单用户
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/ums/relation/userBlacklistUser")
    ApiCall<DayBaseResponse<DayNullResult>> blacklistUser(@QueryMap Map<String, String> map);

    /**
     * 取消黑名单用户
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/ums/relation/userUnBlacklistUser")
    ApiCall<DayBaseResponse<DayNullResult>> unblacklistUser(@QueryMap Map<String, String> map);

    /**
     * 聊天页面礼物
     *
     * @return 礼物
     */
    @ApiPath("/api/v1/up/item/queryByPage")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayGiftModel>>> queryGiftPage(@QueryMap Map<String, Object> map);

    /**
     * 赠送礼物
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/up/item/giveItem")
    ApiCall<DayBaseResponse<DayNullResult>> giveGift(@QueryMap Map<String, Object> map);

    /**
     * 关系判断
     *
     * @return 关系状态列表
     */
    @ApiPath("/api/v1/ums/relation/states")
    ApiCall<DayBaseResponse<List<DayRelationModel>>> queryRelationStates(@QueryMap Map<String, Object> map);

    /**
     * im翻译
     *
     * @return 翻译实体类
     */
    @ApiPath("/api/v1/im/message/translate")
    ApiCall<DayBaseResponse<DayTranslationModel>> translateMessage(@QueryMap Map<String, String> map);

    /**
     * 创建信息推送
     *
     * @return 空返回
     */
    @ApiPath("/api/v3/rtm/strategyMessage/create")
    ApiCall<DayBaseResponse<DayNullResult>> createStrategyMessage(@QueryMap Map<String, Object> map);

    /**
     * 回复信息推送
     *
     * @return 空返回
     */
    @ApiPath("/api/v3/rtm/strategyMessage/reply")
    ApiCall<DayBaseResponse<DayNullResult>> replyStrategyMessage(@QueryMap Map<String, Object> map);

    /**
     * 短视频列表
     *
     * @return 短视频
     */
    @ApiPath("/api/v1/provider/video/queryByPageParam")
    ApiCall<DayBaseResponse<DayBasePageListModel<DayShortVideoModel>>> queryShortVideoPage(@QueryMap Map<String, Object> param);

    /**
     * im界面主播信息查询
     *
     * @return 主播信息
     */
    @ApiPath("/api/v1/provider/info/getInfoOnIm")
    ApiCall<DayBaseResponse<DayProviderChatModel>> getImProviderInfo(@QueryMap Map<String, String> param);

    /**
     * 通话时查询主播信息
     *
     * @return 主播信息
     */
    @ApiPath("/api/v1/provider/info/infoByCalling")
    ApiCall<DayBaseResponse<DayProviderUserModel>> getCallingProviderInfo(@QueryMap Map<String, String> param);

    /**
     * 邀请时查询主播信息
     *
     * @return 主播信息
     */
    @ApiPath("/api/v1/provider/info/infoByInvite")
    ApiCall<DayBaseResponse<DayProviderUserModel>> queryInviteProviderInfo(@QueryMap Map<String, String> param);

    /**
     * 视频页查询主播信息
     *
     * @return 主播信息
     */
    @ApiPath("/api/v1/provider/info/getInfoOnVideo")
    ApiCall<DayBaseResponse<DayShortProviderModel>> getShortVideoProviderInfo(@QueryMap Map<String, String> param);

    /**
     * 查询主播主页
     *
     * @return 主播信息
     */
    @ApiPath("/api/v4/provider/info/selectProviderIndex")
    ApiCall<DayBaseResponse<DayProviderModel>> queryProviderIndex(@QueryMap Map<String, String> param);

    /**
     * 用户余额
     *
     * @return 用户余额实体类
     */
    @ApiPath("/api/v1/wallet/info/getUserBalance")
    ApiCall<DayBaseResponse<DayUserBalanceModel>> getUserBalance();

    /**
     * 匹配卡片页
     *
     * @return 匹配实体类
     */
    @ApiPath("/api/v1/rtc/card/getMatchCardPage")
    ApiCall<DayBaseResponse<DayMatchModel>> queryMatchCardPage();

    /**
     * 关闭通话
     *
     * @return 空返回
     */
    @ApiPath("/api/v1/rtc/channel/close")
    ApiCall<DayBaseResponse<DayNullResult>> closeChannel(@QueryMap Map<String, Object> map);

    /**
     * 查询主播在线信息
     *
     * @return 在线状态列表
     */
    @ApiPath("/api/v1/provider/state/list")
    ApiCall<DayBaseResponse<List<DayImOnlineModel>>> queryProviderOnlineStates(@QueryMap Map<String, Object> map);

    /**
     * 查询字典集合
     *
     * @return 字典
     */
    @ApiPath("/api/v1/sys/dictData/queryDictCollectionByType")
    ApiCall<DayBaseResponse<DayCopyWritingModel>> queryDictCollection(@QueryMap Map<String, String> map);

    /**
     * 查询tab菜单
     *
     * @return 菜单
     */
    @ApiPath("/api/v2/app/menu/treeMenu")
    ApiCall<DayBaseResponse<List<DayCalledTabModel>>> queryCalledTabMenu(@QueryMap Map<String, Object> map);

    /**
     * 查询设置
     *
     * @return 设置
     */
    @ApiPath("/api/v2/app/menu/treeMenu")
    ApiCall<DayBaseResponse<List<DaySettingNewModel>>> queryTreeMenu(@QueryMap Map<String, Object> map);

    /**
     * 查询字典
     *
     * @return 字典
     */
    @ApiPath("/api/v2/sys/dictData/queryDictListByType")
    ApiCall<DayBaseResponse<List<DayDictionaryModel>>> queryDictListByType(@QueryMap Map<String, String> map);

    /**
     * 获取Rtm Token
     *
     * @return Rtm Token
     */
    @ApiPath("/api/v2/rtm/token")
    ApiCall<DayBaseResponse<DayRtmLoginModel>> getRtmToken();

    /**
     * 获取用户主页面信息
     *
     * @return 主页面信息
     */
    @ApiPath("/api/v2/ums/info/getUserSelfIndex")
    ApiCall<DayBaseResponse<DaySelfUserModel>> getSelfUserInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取推荐主播信息
     *
     * @return 推荐主播信息
     */
    @ApiPath("/api/v1/provider/info/infoByRecommend")
    ApiCall<DayBaseResponse<DayRecommendProviderInfoModel>> queryRecommendProviderInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取推荐主播
     *
     * @return 推荐主播
     */
    @ApiPath("/api/v1/rtc/recommend/info")
    ApiCall<DayBaseResponse<DayRecommendProviderModel>> queryRecommendProvider(@QueryMap Map<String, Object> map);

    /**
     * 获取app更新信息
     *
     * @return app更新实体类
     */
    @ApiPath("/api/v1/app/upInfo/getAppUpInfo")
    ApiCall<DayBaseResponse<DayAppUpgradeModel>> getAppUpgradeInfo();

    /**
     * 绑定账号
     *
     * @return 登录实体类
     */
    @ApiPath("/api/v2/ums/account/bind/accountBind")
    ApiCall<DayBaseResponse<DayLoginModel>> bindAccount(@QueryMap Map<String, Object> param);

}
