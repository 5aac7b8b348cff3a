/*
 * Base for custom message attachments. Each subclass fixes a type code and supplies data(), and
 * toJson wraps both as {"type": code, "data": tree}, with Gson turning the subclass's object into
 * a JSON tree from its fields.
 */
package com.netease.nim.attachment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom message attachment; it travels as {"type": type, "data": {...}}.
 */
public abstract class CustomAttachment implements MsgAttachment {
    public static final int TYPE_GIFT = 1;
    public static final int TYPE_AVCHAT = 2;
    public static final int TYPE_TIP = 3;

    public final int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    protected abstract Object data();

    @Override
    public String toJson(boolean send) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", new Gson().toJsonTree(data()));
        return json.toString();
    }
}
