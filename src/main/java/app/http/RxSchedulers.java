/*
 * Supplies a transformer for compose() that subscribes upstream work on the IO scheduler and
 * delivers results on the Android main thread.
 */
package app.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * api Rx线程调度器
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return applySchedulers(upstream);
            }
        };
    }

    // The raw types here are why the class suppresses unchecked and rawtypes warnings.
    public static ObservableSource applySchedulers(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
