package app.config;

/**
 * 应用信息类
 * 包含应用的配置信息，如应用标识、渠道、版本号、设备信息等
 */
public class AppInfo {

    /** 应用标识 */
    public static String appId = ApiConfig.APP_ID;

    /** 渠道号 */
    public static String channel = ApiConfig.CHANNEL;

    /** 平台类型 */
    public static String platform = "1";

    /** SDK 版本号 */
    public static String sdkVersion = "2.0.0";

    /** 协议版本号 */
    public static String protocolVersion = "1";

    /** 用户访问令牌 */
    public static String token = "";

    /** 广告 ID */
    public static String adId = "";

    /** 用户会话 ID */
    public static String sessionId;

    /** 用户 Token */
    public static String userToken = "";

    /** 渠道代码 */
    public static String channelCode;

    /** 扩展信息 */
    public static String extra = "";

    /** 构建号 */
    public static String buildNumber = "";

    /** 设备品牌 */
    public static String brand;

    /** 设备型号 */
    public static String model;

    /** 设备 ID */
    public static String deviceId;

    /** 操作系统版本 */
    public static String osVersion;

    /** 屏幕宽度 */
    public static int screenWidth;

    /** 屏幕高度 */
    public static int screenHeight;

    /** 屏幕尺寸 */
    public static String screenSize;

    /** 网络类型 */
    public static String networkType;

    /** 运营商 */
    public static String carrier;

    /** 语言 */
    public static String language;

    /** 国家 */
    public static String country;

    /** 地区 */
    public static String region;

    /** 时区 */
    public static String timezone;

    /** Android ID */
    public static String androidId;
}
