package com.netease.nim.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message row of the chat panel; it knows its message and can redraw itself after the message
 * changed (a translation, a reply flag).
 */
public abstract class ChatViewHolderBase extends RecyclerView.ViewHolder {
    public IMMessage message;

    public ChatViewHolderBase(@NonNull View itemView) {
        super(itemView);
    }

    public IMMessage getMessage() {
        return message;
    }

    public void bind(IMMessage message) {
        this.message = message;
        refresh();
    }

    /** Redraws the row from its message. */
    protected abstract void refresh();

    public void refreshCurrentItem() {
        if (message != null) {
            refresh();
        }
    }
}
