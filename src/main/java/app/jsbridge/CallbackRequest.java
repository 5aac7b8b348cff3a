/*
 * Pairs a request name with the consumer that receives its string reply, and never holds a null
 * consumer.
 */
package app.jsbridge;

import androidx.annotation.NonNull;

import callback.ValueConsumer;

public class CallbackRequest {

    /**
     * 请求名
     */
    @NonNull
    public final String name;

    /**
     * 回调函数
     */
    @NonNull
    public final ValueConsumer<String> consumer;

    public CallbackRequest(@NonNull String name, ValueConsumer<String> consumer) {
        this.name = name;
        // A null consumer is replaced by the shared no-op, so callers can invoke it without a
        // check.
        this.consumer = consumer != null ? consumer : JsBridge.EMPTY_CALLBACK;
    }

}
