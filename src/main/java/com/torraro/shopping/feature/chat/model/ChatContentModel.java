package com.torraro.shopping.feature.chat.model;

import java.io.Serializable;

/**
 * One chat message as the chat server sends it (Gson; the JSON keys are the field names). name is
 * the sender's; user_id and user_type are the other member of the conversation as seen by the
 * receiver, so a message passed on as the chatMemberModel argument opens that conversation.
 */
public class ChatContentModel implements Serializable {
    public int id;
    public int chat_id;
    public int from_id;
    public int user_id;
    public int user_type;
    public String name;
    /** Text (HTML) or, for an image message, the uploaded image's URL. */
    public String content;
    /** 0 text, 1 image. */
    public int type;
    /** 0 unread, 1 read by the receiver. */
    public int status;
    /** "yyyy-MM-dd HH:mm:ss" */
    public String created_at;
}
