package com.torraro.shopping.feature.chat.socket;

import android.text.TextUtils;

import com.torraro.shopping.core.data.singleton.AppSingleton;
import com.torraro.shopping.feature.chat.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import timber.log.Timber;

/**
 * The app's one connection to the chat server at AppSingleton.chatUrl (socket.io client 1.x, so a
 * socket.io 2.x server). On every connect it logs in with the HTTP login's credentials. Each server
 * event in SERVER_EVENTS, and the connection's own events under the names below, is posted on
 * EventBus as a MessageEvent (mSocketEvent = name, args = the event's arguments); the screens send
 * their requests on mSocket or through the methods here.
 * <p>
 * Client to server: login {accessKey, panelistid, authorization}; getRecent(search, offset,
 * limit); searchPeople(search, offset, limit); searchHistory(user_id, user_type, offset, limit);
 * getHistory(chat_id, chat_type, offset, limit); sendMessage(chat_id, chat_type, content, type);
 * editMessage(message_id, content); deleteMessage(message_id); setMessageRead(chat_type,
 * [message_id]); getUnreadMsgCount(); deleteHistory(chat_id, chat_type).
 */
public class SocketIO {
    /** Server events passed on to the screens. */
    private static final String[] SERVER_EVENTS = {
            "onLoginSuccess",
            "onGetRecentSuccess", "onGetRecentError",
            "onSearchPeopleSuccess", "onSearchPeopleError",
            "onSearchHistorySuccess", "onSearchHistoryError",
            "onGetHistorySuccess", "onGetHistoryError",
            "onSendMessageSuccess", "newMessage",
            "onEditMessageSuccess", "onEditMessageError", "messageEdited",
            "onDeleteMessageSuccess", "onDeleteMessageError", "messageDeleted",
            "onSetMessageReadSuccess", "messageReadSuccess",
            "onGetUnreadMsgCountSuccess",
            "onMemberOnline", "onMemberLogout"
    };
    /** Reconnect tries after a lost connection before "EVENT_OVER_RECONNECT" is posted. */
    private static final int RECONNECTION_ATTEMPTS = 5;

    private static SocketIO instance;
    public static Socket mSocket;

    /** Handlers of the deleteHistory replies, attached once per socket by the conversation list. */
    public Emitter.Listener onDeleteRecentSuccess;
    public Emitter.Listener onDeleteRecentError;

    private String url;
    private volatile boolean login;
    /** The member's own chat user id, from "onLoginSuccess" {user_id, name}. */
    private volatile int userId;

    public static synchronized SocketIO getInstance() {
        if (instance == null) {
            instance = new SocketIO();
        }
        return instance;
    }

    public Socket getMSocket() {
        return mSocket;
    }

    public boolean isConnected() {
        return mSocket != null && mSocket.connected();
    }

    public boolean isLogin() {
        return login;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Connects to AppSingleton.chatUrl (a new socket when the URL changed since the last call);
     * the login is sent once the connection is open, and "onLoginSuccess" follows.
     */
    public synchronized void connectAndLogin() {
        String chatUrl = AppSingleton.INSTANCE.getChatUrl();
        if (TextUtils.isEmpty(chatUrl)) {
            Timber.d("Socket no chat url");
            return;
        }
        if (mSocket == null || !chatUrl.equals(url)) {
            if (mSocket != null) {
                mSocket.off();
                mSocket.disconnect();
            }
            try {
                IO.Options options = new IO.Options();
                options.reconnectionAttempts = RECONNECTION_ATTEMPTS;
                mSocket = IO.socket(chatUrl, options);
            } catch (URISyntaxException e) {
                Timber.e("Socket bad chat url %s", chatUrl);
                mSocket = null;
                return;
            }
            url = chatUrl;
            login = false;
            onDeleteRecentSuccess = null;
            onDeleteRecentError = null;
            mSocket.on(Socket.EVENT_CONNECT, args -> emitLogin());
            mSocket.on("onLoginSuccess", args -> {
                login = true;
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    userId = ((JSONObject) args[0]).optInt("user_id");
                }
                // The unread badge is counted again for the member just logged in.
                getUnRead();
            });
            mSocket.on(Socket.EVENT_DISCONNECT, args -> {
                login = false;
                post("disconnect", args);
            });
            mSocket.on(Socket.EVENT_ERROR, args -> post("error", args));
            mSocket.on(Socket.EVENT_CONNECT_ERROR, args -> post("error", args));
            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, args -> post("timeout", args));
            mSocket.on(Socket.EVENT_RECONNECT_FAILED, args -> post("EVENT_OVER_RECONNECT", args));
            for (String event : SERVER_EVENTS) {
                mSocket.on(event, args -> post(event, args));
            }
        }
        mSocket.connect();
    }

    private void emitLogin() {
        JSONObject credentials = new JSONObject();
        try {
            credentials.put("accessKey", AppSingleton.INSTANCE.getAccessKey());
            credentials.put("panelistid", AppSingleton.INSTANCE.getPanelistid());
            credentials.put("authorization", AppSingleton.INSTANCE.getAuthorization());
        } catch (JSONException e) {
            Timber.e(e);
        }
        mSocket.emit("login", credentials);
    }

    private static void post(String event, Object[] args) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.mSocketEvent = event;
        messageEvent.args = args;
        EventBus.getDefault().post(messageEvent);
    }

    /** The answer arrives as "onGetUnreadMsgCountSuccess" with the count. */
    public void getUnRead() {
        if (mSocket != null) {
            mSocket.emit("getUnreadMsgCount");
        }
    }

    /** messageType 0 is text, 1 an image URL. */
    public void sendChat(int chatId, int chatType, String content, int messageType) {
        if (mSocket != null) {
            mSocket.emit("sendMessage", chatId, chatType, content, messageType);
        }
    }

    public void editMessage(int messageId, String content) {
        if (mSocket != null) {
            mSocket.emit("editMessage", messageId, content);
        }
    }
}
