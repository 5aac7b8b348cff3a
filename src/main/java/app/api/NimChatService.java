/*
 * Declares two asynchronous NIM SDK operations returning InvocationFuture: loading all recent
 * contacts, and inserting a local message attributed to a given account.
 */
package app.api;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface NimChatService {
    /**
     * 获取所有最近联系人列表
     */
    InvocationFuture<List<RecentContact>> getRecentContacts();

    /**
     * 插入一条本地消息
     */
    InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount);
}
