package com.torraro.shopping.feature.chat.socket;

/**
 * Receives the success or the error reply of one socket request, with the reply's arguments.
 */
public interface SocketListener {
    void onSuccess(Object... args);

    void onFailure(Object... args);
}
