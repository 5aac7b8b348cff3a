/*
 * Resolves route strings and URIs. RouteRequest classifies the text into a numeric type, and
 * handleRequest then either opens a web page, hands off to a handler from the static routes table,
 * or reports NOT_IMPLEMENT. The navigate methods differ only in how they build the string and in
 * the default type they give scheme-less paths: 2 for navigateWithParams and navigateSimple, 3 for
 * navigate, and 1 for navigateToUri and navigateLink.
 */
package app.router;

import app.bridge.CacheReadHandler;
import app.bridge.CacheWriteHandler;
import app.bridge.CloseHandler;
import app.bridge.LocationHandler;
import app.bridge.OpenBrowserHandler;
import app.bridge.RecordPermissionHandler;
import app.bridge.RefreshHandler;
import app.bridge.ReloadHandler;
import app.bridge.SetTitleHandler;
import app.bridge.TrackEventHandler;
import app.bridge.ViewModelDataHandler;

import app.util.UrlUtils;

import app.video.WebPageActivity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_jsondata.DayRouteJson;

import java.util.Map;

public class Router {

    /**
     * Filled once when the class loads, with each path registered once through addCallback,
     * addInternal or addExternal.
     */
    public static final DayRouteJson routes = new DayRouteJson();
    static {
        routes.addCallback("/getStorage", new CacheReadHandler())
                .addCallback("/permission", new RecordPermissionHandler())
                .addCallback("/getLocation", new LocationHandler())
                .addInternal("/close", new CloseHandler())
                .addInternal("/showLoading", new SetTitleHandler())
                .addInternal("/hideLoading", new RefreshHandler())
                .addInternal("/setTitleBar", new ViewModelDataHandler())
                .addInternal("/setStorage", new CacheWriteHandler())
                .addInternal("/onStatistics", new TrackEventHandler())
                .addInternal("/markNeedUpdate", new ReloadHandler())
                .addExternal("/outerBrowser", new OpenBrowserHandler());
    }

    /**
     * 是否定义该路由
     *
     * @param path 路由的path
     * @param type 路由类型
     * @return 有定义
     */
    public static boolean hasRoute(String path, int type) {
        return routes.hit(path, type);
    }

    /**
     *  路由分发
     *
     * @param context 上下文
     * @param uri     活动路由
     * @param callback 结果回调
     */
    public static void dispatchAction(final Context context, Uri uri, @NonNull ResultCallback2 callback) {
        // Only the path selects the handler, so the route type is not checked here; the handler
        // still gets the full URI text and the query parameters parsed by UrlUtils.
        final String path = uri.getPath();
        RouteAction action = routes.getAction(path);
        if (action != null) {
            action.handle(context, uri.toString(), UrlUtils.parseQueryParams(uri), callback);
        } else {
            callback.onResult(DayResult.NOT_IMPLEMENT);
        }
    }

    /**
     * 路由跳转
     *
     * @param context        上下文
     * @param originUri      跳转路由
     * @param defaultHandler 保留策略
     * @param callback       路由返回结果
     */
    public static void handleRequest(Context context, String originUri, int defaultHandler, ResultCallback2 callback) {
        RouteRequest request = new RouteRequest(originUri, defaultHandler);
        // A missing callback is replaced by a base ResultCallback2 that ignores results, so the
        // branches below need no null checks.
        if (null == callback) callback = new ResultCallback2();

        // Branch order matters: invalid types stop first and type 0 opens a web page directly.
        // After that, a registered route wins over the web fallback, so an http URL whose path
        // matches a type 1 route is dispatched rather than opened.
        if (request.type <= -1) {
            // 非法请求
            callback.onResult(DayResult.NOT_IMPLEMENT);

        } else if (request.type == 0) {
            // 类型 0：直接打开网页
            WebPageActivity.startWithUrl(context, originUri);
            callback.onResult(DayResult.success(null));
        } else if (hasRoute(request.uri.getPath(), request.type)) {
            // 分发环节
            dispatchAction(context, request.uri, callback);

        } else if (RouteRequest.isWebRequest(request)) {
            // 打开网页
            WebPageActivity.startWithUrl(context, originUri);
            // Reached by type 1 http or https URIs whose path has no matching route.
            callback.onResult(DayResult.success(null));

        } else {
            // 未实现
            callback.onResult(DayResult.NOT_IMPLEMENT);
        }
    }

    /**
     * 跳转
     *
     * @param context 上下文
     * @param path    路由路径
     * @param params  路由参数
     * @param h5Call2  路由回调
     */
    public static void navigateWithParams(Context context, String path, Map<String, String> params, ResultCallback2 h5Call2) {
        String originUri = path;
        // Parameters are merged only when both the path and the map are non-empty; navigateSimple
        // passes null, so its path goes through unchanged.
        if (!TextUtils.isEmpty(path) && params != null && !params.isEmpty()) {
            originUri = UrlUtils.buildUri(path, params).toString();
        }
        handleRequest(context, originUri, 2, h5Call2);
    }

    /**
     * 跳转
     *
     * @param context 上下文
     * @param path    路由路径
     * @param h5Call2  路由回调
     */
    public static void navigate(Context context, String path, ResultCallback2 h5Call2) {
        handleRequest(context, path, 3, h5Call2);
    }

    /**
     * 跳转
     *
     * @param context 上下文
     * @param path    路由路径
     * @param h5Call2  路由回调
     */
    public static void navigateSimple(Context context, String path, ResultCallback2 h5Call2) {
        navigateWithParams(context, path, null, h5Call2);
    }

    /**
     * 路由跳转
     *
     * @param ctx       上下文
     * @param uri       路由
     * @param h5ResultCallback2 路由跳转结果回调
     */
    public static void navigateToUri(final Context ctx, Uri uri, @NonNull ResultCallback2 h5ResultCallback2) {
        // A null uri becomes a null string, which RouteRequest marks as type -1, so the callback
        // gets NOT_IMPLEMENT.
        final String url = uri != null ? uri.toString() : null;

        handleRequest(ctx, url, 1, h5ResultCallback2);
    }

    /**
     * 路由跳转
     *
     * @param ctx       上下文
     * @param url       跳转路由
     * @param h5ResultCallback2 路由跳转结果回调
     */
    public static void navigateLink(Context ctx, String url, ResultCallback2 h5ResultCallback2) {
        handleRequest(ctx, url, 1, h5ResultCallback2);
    }

    public static class RouteRequest {
        public Uri uri;
        public int type = -1; // 路由类型，-1 表示无效

        public RouteRequest(String originUri, int defaultHandler) {
            if (TextUtils.isEmpty(originUri)) {
                return;
            }
            uri = Uri.parse(originUri);
            String scheme = uri.getScheme();
            if (null != scheme && scheme.startsWith("/")) {
                uri = Uri.parse("huiyuan://r" + originUri).buildUpon().scheme(null).authority(null).build();
                scheme = uri.getScheme();
            }
            if (isHttpScheme(scheme)) {
                if (UrlUtils.isNonNull(uri.getHost())) {
                    // http / https scheme
                    type = 1;
                } else {
                    type = 0;
                }

            } else if (!TextUtils.isEmpty(uri.getPath())){
                if (TextUtils.isEmpty(scheme)) {
                    // 非标
                    type = defaultHandler;
                } else if (defaultHandler < 2 || !"huiyuan".equals(scheme)) {
                    // 其他 scheme 不处理
                } else {
                    // huiyuan
                    type = 2;
                }
            }
        }

        public static boolean isHttpScheme(String scheme) {
            return null != scheme && (scheme.equals("http") || scheme.equals("https"));
        }

        /**
         * Needs uri to be set, which holds whenever type is not -1; handleRequest calls it only
         * for types 1 and above.
         */
        public final boolean isWebUri() {
            String scheme = uri.getScheme();
            return isHttpScheme(scheme);
        }

        /**
         * 请求的 uri 是否为 http / https
         */
        public static boolean isWebRequest(RouteRequest request) {
            return request.isWebUri();
        }
    }
}
