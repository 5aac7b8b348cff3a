package com.netease.nim.attachment;

import com.netease.nim.entity.GiftModel;

/**
 * A gift sent in a conversation or a call; its SVGA animation plays on arrival.
 */
public class GiftAttachment extends CustomAttachment {
    private final GiftModel giftModel;

    public GiftAttachment(GiftModel giftModel) {
        super(TYPE_GIFT);
        this.giftModel = giftModel;
    }

    public GiftModel getGiftModel() {
        return giftModel;
    }

    @Override
    protected Object data() {
        return giftModel;
    }
}
