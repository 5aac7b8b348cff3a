/*
 * Base RxJava observer that passes each item to onEvent and ignores completion. Stream errors and
 * exceptions thrown by onEvent are printed, not rethrown.
 */
package app.event;

import io.reactivex.observers.DisposableObserver;

/**
 * 事件观察者
 * 封装了事件接收和错误处理逻辑
 * 
 * @param <T> 事件类型
 */
public abstract class EventObserver<T> extends DisposableObserver<T> {
    
    @Override
    public void onComplete() {
        // 空实现
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            // A throwing onEvent does not end the subscription, so later items still arrive.
            e.printStackTrace();
        }
    }

    /**
     * 事件回调方法
     * 子类需要实现此方法来处理事件
     * 
     * @param t 事件对象
     */
    public abstract void onEvent(T t);
}
