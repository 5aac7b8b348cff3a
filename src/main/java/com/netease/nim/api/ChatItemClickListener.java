package com.netease.nim.api;

import android.view.View;

import com.netease.nim.holder.ChatViewHolderBase;

/**
 * A tap on a part of a message row (portrait, translate button...), identified by the view's id.
 */
public interface ChatItemClickListener {
    void onClickListener(View v, ChatViewHolderBase holder);
}
