/*
 * Keeps two maps from Type to Subscription lists, one normal and one sticky, and empties them on
 * unregister. notifySubscribers walks every subscription while locking the map, then passes the
 * map to removeSubscriptions. removeSubscriptions drops each subscription and each key whose list
 * ends up empty. Both map fields start as null, and each path returns early on a null map.
 */
package app.event;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 订阅注册表
 * 管理事件订阅和取消订阅
 */
public class SubscriptionRegistry {
    
    /**
     * 普通订阅列表
     */
    public HashMap<Type, List<Subscription>> subscriptions;
    
    /**
     * 粘性订阅列表
     */
    public HashMap<Type, List<Subscription>> stickySubscriptions;
    
    /**
     * 单例实例
     */
    public static SubscriptionRegistry instance;

    /**
     * 移除指定的订阅
     * @param subscriptionMap 订阅映射表
     */
    public static void removeSubscriptions(HashMap<Type, List<Subscription>> subscriptionMap) {
        if (subscriptionMap == null) {
            return;
        }
        Iterator<Entry<Type, List<Subscription>>> iterator = subscriptionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<Type, List<Subscription>> entry = iterator.next();
            // For a HashMap this lookup returns the same list as entry.getValue().
            List<Subscription> subscriptions = subscriptionMap.get(entry.getKey());
            if (subscriptions != null) {
                Iterator<Subscription> subscriptionsIterator = subscriptions.iterator();
                while (subscriptionsIterator.hasNext()) {
                    Subscription subscription = subscriptionsIterator.next();
                    // 获取订阅者并移除订阅
                    subscription.getSubscriber();
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // the list is being walked.
                    subscriptionsIterator.remove();
                }
                // The inner loop always empties a non-null list, so its key is dropped through the
                // outer iterator. Keys mapped to a null list stay in the map.
                if (subscriptions.size() == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 获取单例实例
     * @return SubscriptionRegistry 实例
     */
    public static SubscriptionRegistry getInstance() {
        if (instance == null) {
            instance = new SubscriptionRegistry();
        }
        return instance;
    }

    /**
     * 遍历所有订阅后清理映射表
     */
    public static void notifySubscribers(Object obj, HashMap<Type, List<Subscription>> subscriptionMap) {
        // Returns early when obj or the map is null or the map is empty. An empty map would have
        // nothing to remove anyway.
        if (obj == null || subscriptionMap == null || subscriptionMap.size() == 0) {
            return;
        }
        synchronized (subscriptionMap) {
            Iterator<Type> iterator = subscriptionMap.keySet().iterator();
            while (iterator.hasNext()) {
                for (Subscription subscription : subscriptionMap.get(iterator.next())) {
                    subscription.getSubscriber();
                }
            }
        }
        // Removal runs after the lock is released and takes no lock of its own.
        removeSubscriptions(subscriptionMap);
    }

    public final void unsubscribeAll() {
        removeSubscriptions(subscriptions);
        removeSubscriptions(stickySubscriptions);
    }

    public void unregister(Object obj) {
        SubscriptionRegistry.notifySubscribers(obj,subscriptions);
        SubscriptionRegistry.notifySubscribers(obj,stickySubscriptions);
        // This clears both maps whatever obj is, even when notifySubscribers returned early.
        unsubscribeAll();
    }

    /**
     * As a non-static inner class, each Subscription holds a reference to its enclosing registry.
     */
    public class Subscription {
        public TypeToken2 subscriber;
        public TypeToken2 getSubscriber(){
            return this.subscriber;
        };
    }
}
