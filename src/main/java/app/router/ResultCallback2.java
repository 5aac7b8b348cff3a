/*
 * Receives routing results; onResult does nothing unless a subclass overrides it.
 */
package app.router;

import com.dallario.streamap.day_jsondata.DayResult;

public class ResultCallback2 {

    /**
     * 处理路由结果
     *
     * @param result DayResult
     */
    public void onResult(DayResult result) {
    }
}
