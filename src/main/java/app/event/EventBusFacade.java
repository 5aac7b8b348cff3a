package app.event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 事件总线门面类
 * 提供简化的事件总线访问接口
 */
public class EventBusFacade {
    /**
     * One shared CompositeDisposable serves the whole process. It is created when the class loads.
     */
    public static final CompositeDisposable registry = new CompositeDisposable();

    /**
     * 注册事件订阅
     * @param subscription 订阅对象
     */
    public static void register(Disposable subscription) {
        // Null handles are ignored here and in unregister, so callers need no null check.
        if (subscription != null) {
            registry.add(subscription);
        }
    }

    /**
     * 注销事件订阅
     * @param subscription 订阅对象
     */
    public static void unregister(Disposable subscription) {
        if (subscription != null) {
            registry.remove(subscription);
        }
    }

}
