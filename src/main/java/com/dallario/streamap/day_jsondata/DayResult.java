/*
 * Models a call result as a code, message, display message and data, with factory methods and
 * conversion to JSON or a map.
 */
package com.dallario.streamap.day_jsondata;

import app.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class DayResult {

    public static final String SUCCESS = "200";
    public static final String FAIL = "1000";
    public static final String CANCEL = "1001";

    public Object data;
    public String code;
    public String msg;
    public String displayMsg;

    public DayResult(String code) {
        this.code = code;
    }

    /**
     * Shared instances with public fields; a change to one is seen by every holder.
     */
    public static final DayResult ILLEGAL_PARAMS = new DayResult("ILLEGAL_PARAMS");
    public static final DayResult NOT_IMPLEMENT = new DayResult("NOT_IMPLEMENT");

    public static DayResult failStr(String code, String msg) {
        DayResult res = new DayResult(code);
        res.msg = msg;
        return res;
    }

    /**
     * 一般错误
     *
     * @param msg 错误描述
     * @return 结果的json字符串
     */
    public static String failStr(String msg) {
        // Unlike the two-argument form, this one always uses FAIL and returns the JSON string
        // rather than the object.
        DayResult res = new DayResult(DayResult.FAIL);
        res.msg = msg;
        return res.toJsonStr();
    }


    public static DayResult success(Object data) {
        DayResult res = new DayResult(DayResult.SUCCESS);
        res.data = data;
        return res;
    }

    public String toJsonStr() {
        return JsonUtils.toJson(this);
    }

    public Map<String, Object> toMap() {
        // Null fields are left out, so a result built with only a code yields a one-entry map.
        Map<String, Object> kvs = new HashMap<>();
        if (code != null) {
            kvs.put("code", code);
        }

        if (data != null) {
            kvs.put("data", data);
        }

        if (msg != null) {
            kvs.put("msg", msg);
        }

        if (displayMsg != null) {
            kvs.put("displayMsg", displayMsg);
        }
        return kvs;
    }
}
