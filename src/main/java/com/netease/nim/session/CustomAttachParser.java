package com.netease.nim.session;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.attachment.AVChatAttachment;
import com.netease.nim.attachment.CustomAttachment;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.attachment.TipAttachment;
import com.netease.nim.entity.GiftModel;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads a custom attachment {"type", "data"} back into a gift, call-record or tip attachment;
 * anything else gives null.
 */
public class CustomAttachParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            int type = object.get("type").getAsInt();
            JsonElement data = object.get("data");
            Gson gson = new Gson();
            switch (type) {
                case CustomAttachment.TYPE_GIFT:
                    return new GiftAttachment(gson.fromJson(data, GiftModel.class));
                case CustomAttachment.TYPE_AVCHAT:
                    return new AVChatAttachment(gson.fromJson(data, AVChatAttachment.AvModel.class));
                case CustomAttachment.TYPE_TIP:
                    return new TipAttachment(gson.fromJson(data, TipAttachment.TipModel.class));
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
