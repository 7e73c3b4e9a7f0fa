/*
 * Same flow as the delete action but for editing: the Integer position given to invoke selects a
 * message from the adapter's chat list, and the listener's onEditMessage receives it.
 */
package com.torraro.shopping.feature.chat.adapter;

import com.torraro.shopping.feature.chat.model.ChatContentModel;

import kotlin.jvm.functions.Function1;

public final class ChatAdapterEditMessageAction implements Function1 {
    public final ChatAdapter adapter;

    public ChatAdapterEditMessageAction(ChatAdapter chatAdapter) {
        this.adapter = chatAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens outside the try, so a null argument throws to the caller.
        int position = (Integer) obj;
        try {
            ChatContentModel model = adapter.lstChat.get(position);
            adapter.iDeleteOrEdit.onEditMessage(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
