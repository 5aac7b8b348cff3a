/*
 * Custom attachment of type TYPE_AVCHAT whose payload is an AvModel carrying a description; data()
 * returns that model, so CustomAttachment.toJson serializes it under the "data" key.
 */
package com.netease.nim.attachment;

/**
 * The record of a video call in the conversation.
 */
public class AVChatAttachment extends CustomAttachment {
    public static class AvModel {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }

    private final AvModel avModel;

    public AVChatAttachment(AvModel avModel) {
        super(TYPE_AVCHAT);
        this.avModel = avModel;
    }

    public AvModel getAvModel() {
        return avModel;
    }

    @Override
    protected Object data() {
        return avModel;
    }
}
