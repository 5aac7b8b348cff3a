package com.netease.nim.attachment;

/**
 * A tip line in the conversation (a system notice between messages).
 */
public class TipAttachment extends CustomAttachment {
    public static class TipModel {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }

    private final TipModel tipModel;

    public TipAttachment(TipModel tipModel) {
        super(TYPE_TIP);
        this.tipModel = tipModel;
    }

    public TipModel getTipModel() {
        return tipModel;
    }

    @Override
    protected Object data() {
        return tipModel;
    }
}
