/*
 * Public fields pair an OkHttp Request with key, nonce, data and isFile.
 */
package com.dallario.streamap.day_model;

import okhttp3.Request;

public class DayBaseRequestModel {

    public Request request;
    public String key;
    public String nonce;
    public String data;
    public boolean isFile;
}
