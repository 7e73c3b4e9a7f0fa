/*
 * Runnable that, when run, makes the held chat row's message text no longer selectable.
 */
package com.torraro.shopping.feature.chat.adapter;

public final class ChatViewHolderSelectionReset implements Runnable {
    public final ChatAdapter.ChatViewHolder holder;

    public ChatViewHolderSelectionReset(ChatAdapter.ChatViewHolder chatViewHolder) {
        this.holder = chatViewHolder;
    }

    @Override
    public final void run() {
        holder.tvChat.setTextIsSelectable(false);
    }
}
