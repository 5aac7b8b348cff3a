/*
 * Holds one web request's url, method and Gson JSON parameters.
 */
package com.dallario.streamap.day_jsondata;

import com.google.gson.JsonObject;

public class DayWebRequest {
    public String url;
    public String method;
    public JsonObject params;
}
