// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk.msg.attachment).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** An image message's file. */
public class ImageAttachment implements MsgAttachment {
    private final String path;
    private final String displayName;

    public ImageAttachment(File file, String displayName) {
        this.path = file == null ? null : file.getPath();
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Only the path goes out; NIM's image JSON also holds url and size.
     */
    @Override
    public String toJson(boolean send) {
        return "{\"path\":\"" + (path == null ? "" : path) + "\"}";
    }
}
