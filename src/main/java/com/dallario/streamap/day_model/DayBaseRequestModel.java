package com.dallario.streamap.day_model;

import request.HttpRequest;

/**
 * These are plain public fields with no checks. Each starts as null or false.
 */
public class DayBaseRequestModel {

    public HttpRequest request;
    public String key;
    public String nonce;
    public String data;
    public boolean isFile;
}
