/*
 * Retrofit interface whose methods each return an RxJava Observable for one call: a POST to any
 * URL with a JSON body that yields the raw ResponseBody, a multipart upload, the block/follow
 * state lookup, block and unblock, and the purchase acknowledgement. Repository builds the map
 * bodies these take.
 */
package app.repository;

import com.dallario.streamap.day_model.DayBaseBlockAndFollowModel;
import com.dallario.streamap.day_model.DayBaseFileModel;
import com.dallario.streamap.day_model.DayBaseResponse;
import com.dallario.streamap.day_model.DayNullResult;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Endpoints used outside AppApiService: the web page's POST proxy and upload, the block/follow
 * state and block toggles, and the server step that settles a store purchase.
 */
public interface ApiService {

    @POST
    Observable<ResponseBody> postRequest(@Url String url, @Body JsonObject params);

    /**
     * Each MultipartBody.Part in the list becomes one part of a single multipart request.
     */
    @Multipart
    @POST("/api/v1/sys/file/upload")
    Observable<DayBaseResponse<List<DayBaseFileModel>>> uploadFiles(@Part List<MultipartBody.Part> parts);

    @POST("/api/v1/ums/relation/blockAndFollowState")
    Observable<DayBaseResponse<DayBaseBlockAndFollowModel>> getBlockAndFollowStatus(@Body Map<String, Object> params);

    @POST("/api/v1/ums/relation/userBlacklistUser")
    Observable<DayBaseResponse<DayNullResult>> blockUser(@Body Map<String, Object> params);

    @POST("/api/v1/ums/relation/userUnBlacklistUser")
    Observable<DayBaseResponse<DayNullResult>> unblockUser(@Body Map<String, Object> params);

    @POST("/api/v1/pay/google/acknowledge")
    Observable<DayBaseResponse<DayNullResult>> acknowledgeOrder(@Body Map<String, Object> params);
}
