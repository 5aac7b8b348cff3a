/*
 * Lazily builds one shared Retrofit instance. Its OkHttp client adds HeaderInterceptor to every
 * call, uses a 30-second read timeout, parses with Gson and returns RxJava2 types.
 */
package app.http;

import app.config.ApiConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * 请求接口类备注
 */
public class ApiClient {
    public final Retrofit retrofit;
    public static volatile ApiClient instance;
    /**
     * Read only when the client is constructed, so changing it after getInstance() has built the
     * instance does not affect that instance.
     */
    public static String baseUrl = ApiConfig.BASE_URL;

    public ApiClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Goes through getInstance() rather than this, so services come from the shared client even
     * when called on another instance.
     */
    public <T> T createService(final Class<T> service) {
        return ApiClient.getInstance().retrofit.create(service);
    }
}
