package com.torraro.shopping.feature.chat.model;

/**
 * One conversation of the recent list (Gson; the JSON keys are the field names): the other member
 * (user_id, user_type, name), the last message and the caller's unread count in it.
 */
public class ChatRecentModel {
    public int chat_id;
    public int chat_type;
    public int user_id;
    public int user_type;
    public String name;
    /** Last message, HTML. */
    public String content;
    /** Time of the last message, "yyyy-MM-dd HH:mm:ss". */
    public String created_at;
    public int unread_count;
    /** 1 online, 0 offline. */
    public int online_status;
}
