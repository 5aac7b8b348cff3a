/*
 * Thin wrapper over ApiService that turns plain arguments into request bodies. Ids go into a fresh
 * HashMap under the keys the endpoints read, and a null JSON object is replaced before sending. No
 * threading or error handling is added; each method returns the service's Observable unchanged.
 */
package app.repository;

import com.dallario.streamap.day_model.DayBaseBlockAndFollowModel;
import com.dallario.streamap.day_model.DayBaseFileModel;
import com.dallario.streamap.day_model.DayBaseResponse;
import com.dallario.streamap.day_model.DayNullResult;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Builds the request bodies for {@link ApiService}.
 */
public class Repository {

    /**
     * Every call goes through this service.
     */
    public final ApiService service;

    public Repository(ApiService service) {
        this.service = service;
    }

    /**
     * Same as calling the constructor.
     */
    public static Repository create(ApiService service) {
        return new Repository(service);
    }

    /** POSTs the page's params to its URL; a null params object is sent as {}. */
    public Observable<ResponseBody> postRequest(String url, JsonObject params) {
        // Builds a new empty JsonObject on each call with null params, so the request body is
        // never missing.
        return service.postRequest(url, params != null ? params : new JsonObject());
    }

    public Observable<DayBaseResponse<List<DayBaseFileModel>>> uploadFiles(List<MultipartBody.Part> parts) {
        return service.uploadFiles(parts);
    }

    public Observable<DayBaseResponse<DayBaseBlockAndFollowModel>> getBlockAndFollowStatus(String userId) {
        // The body is {"toUserId": userId}; a null userId stays in the map as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        return service.getBlockAndFollowStatus(params);
    }

    /** type 0 blocks the user, any other value lifts the block. */
    public Observable<DayBaseResponse<DayNullResult>> blockUser(int type, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        // blockUser(0, "42") calls the block endpoint and blockUser(1, "42") the unblock one; both
        // send {"toUserId": "42"}.
        return type == 0 ? service.blockUser(params) : service.unblockUser(params);
    }

    public Observable<DayBaseResponse<DayNullResult>> acknowledgeOrder(String orderId, String accountId) {
        Map<String, Object> params = new HashMap<>();
        // Both ids travel in one body, e.g. {"orderId": "A1", "accountId": "7"}.
        params.put("orderId", orderId);
        params.put("accountId", accountId);
        return service.acknowledgeOrder(params);
    }
}
