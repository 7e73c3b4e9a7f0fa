/*
 * Handles taps on an image message in the chat list: each instance is bound to one message and
 * passes that message's content string to the adapter's onClickedImage callback.
 */
package com.torraro.shopping.feature.chat.adapter;

import android.view.View;

import com.torraro.shopping.feature.chat.model.ChatContentModel;

public final class ChatAdapterImageClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final ChatContentModel model;

    public ChatAdapterImageClickListener(ChatAdapter chatAdapter, ChatContentModel chatContentModel) {
        this.adapter = chatAdapter;
        this.model = chatContentModel;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at tap time, so a null listener just ignores the tap.
        ChatAdapter.IDeleteOrEdit iDeleteOrEdit = adapter.iDeleteOrEdit;
        if (iDeleteOrEdit != null) {
            iDeleteOrEdit.onClickedImage(model.content);
        }
    }
}
