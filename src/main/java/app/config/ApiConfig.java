package app.config;

/**
 * API 和客户端配置常量类
 * 统一管理应用标识、API 地址、日志配置等配置信息
 *
 * 统一管理以下配置：
 * - 应用标识（APP_ID, CHANNEL）
 * - API 地址（BASE_URL, TRACE_RECORD_URL）
 * - 日志和调试配置（loggingEnabled, debugEnabled）
 */
public class ApiConfig {
    /** 应用唯一标识，用于统计和追踪 */
    public static String APP_ID = "YOUR_APP_ID";

    /** 渠道号，标识应用的分发渠道 */
    public static String CHANNEL = "1001";

    /** 服务器基础地址 */
    public static String BASE_URL = "https://api.service.example";

    /** 追踪记录上报接口地址 */
    public static String TRACE_RECORD_URL = BASE_URL + "/api/v1/trace/record/sendTraceRecord";

    /** 是否启用日志输出 true 开启日志，false 禁用日志 */
    public static boolean loggingEnabled = false;

    /** 是否启用调试模式 true 开启调试，false 关闭调试 */
    public static boolean debugEnabled = false;

    /** System property that points the app at another backend. */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    /** Points the app at the backend named by the system property, if set. */
    public static void applyBaseUrlProperty() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            return;
        }
        BASE_URL = url;
        TRACE_RECORD_URL = BASE_URL + "/api/v1/trace/record/sendTraceRecord";
    }
}
