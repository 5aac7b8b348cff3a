/*
 * Process-wide event hub. post pushes any object into one serialized PublishSubject, and
 * getProvider returns that stream filtered to one class. The single instance is created lazily
 * with double-checked locking. The providers map is separate from the event stream, and clear
 * empties only that map.
 */
package app.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 对象注册表
 * 单例模式，用于事件分发
 */
public class ObjectRegistry {

    /**
     * 单例实例（volatile 保证多线程可见性）
     */
    public static volatile ObjectRegistry instance;
    
    /**
     * 事件主题
     */
    public final Subject<Object> eventSubject;
    
    /**
     * 对象提供者映射
     */
    public final Map<Class<?>, Object> providers;

    /**
     * 初始化事件主题和提供者映射
     */
    public ObjectRegistry() {
        // toSerialized lets several threads call post at once without breaking the Observer
        // contract.
        this.eventSubject = PublishSubject.create().toSerialized();
        this.providers = new ConcurrentHashMap<>();
    }

    /**
     * 获取单例实例（双重检查锁定）
     * 
     * @return ObjectRegistry 实例
     */
    public static ObjectRegistry getInstance() {
        if (instance == null) {
            synchronized (ObjectRegistry.class) {
                if (instance == null) {
                    instance = new ObjectRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 发布事件
     * 
     * @param object 要发布的对象
     */
    public void post(Object object) {
        // A PublishSubject keeps no history, so subscribers see only objects posted after they
        // subscribe.
        eventSubject.onNext(object);
    }

    /**
     * 清空所有提供者
     */
    public void clear() {
        synchronized (providers) {
            providers.clear();
        }
    }

    /**
     * 按类型获取事件主题中的事件
     * 
     * @param klass 对象类型
     * @param <T> 对象类型泛型
     * @return 对应类型的事件源
     */
    public <T> Observable<T> getProvider(Class<T> klass) {
        // ofType filters and casts, so a posted subclass instance also reaches observers of its
        // superclass.
        return eventSubject.ofType(klass);
    }
}
