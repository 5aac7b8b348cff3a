package app.http;

import com.dallario.streamap.day_model.DayErrorItem;

/**
 * A result callback pair; failures arrive as a DayErrorItem instead of a code and a message.
 */
public interface ResultListener<T> {

    /**
     * 返回结果
     *
     * @param t
     */
    public void onSuccess(T t);

    /**
     * 请求失败
     *
     * @param errorItem
     */
    public void onError(DayErrorItem errorItem);
}
