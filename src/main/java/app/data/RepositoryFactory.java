/*
 * Wires the HTTP service built by ApiClient and the NIM message services into RemoteApiImpl and
 * ImMessageImpl, then hands both to DayRepository.init. Because init keeps the first repository,
 * later calls still look up these services but return that same instance.
 */
package app.data;

import api.service.ImMessageImpl;
import api.service.RemoteApiImpl;

import app.api.AppApiService;
import app.api.NimChatService;
import app.api.StreamApi;
import app.http.ApiClient;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class RepositoryFactory {
    public static DayRepository create() {
        // 创建api实例;
        StreamApi api = RemoteApiImpl.getInstance(ApiClient.getInstance().createService(AppApiService.class));
        NimChatService messageService = ImMessageImpl.getInstance(NIMClient.getService(MsgService.class), NIMClient.getService(MsgServiceObserve.class));
        return DayRepository.init(api, messageService);
    }
}
