/*
 * Lazily creates one shared Dispatcher from DispatchManager.create() and returns it.
 * Double-checked locking on the public lock object lets creation happen at most once. The volatile
 * field makes the new instance visible to all threads.
 */
package app.client;

import dispatch.DispatchManager;
import dispatch.Dispatcher;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 客户端持有器
 * 提供单例模式的 Dispatcher 实例
 */
@AnyThread
public final class ClientHolder {
    
    /**
     * 同步锁对象
     */
    @NonNull
    public static final Object lock = new Object();

    /**
     * Dispatcher 客户端实例
     */
    @Nullable
    public static volatile Dispatcher client;

    /**
     * 获取 Dispatcher 客户端实例
     * 使用双重检查锁定模式创建单例
     * 
     * @return Dispatcher 客户端实例
     */
    @NonNull
    public static Dispatcher getClient() {
        if (client == null) {
            synchronized (lock) {
                if (client == null) {
                    client = DispatchManager.create();
                }
            }
        }
        return client;
    }
}
