package com.torraro.shopping.feature.chat.model;

/**
 * A person one can chat with, as the chat server lists them, and the chatMemberModel argument of
 * the chat screen (Gson; the JSON keys are the field names).
 */
public class ChatMemberModel {
    public int user_id;
    public int user_type;
    public String name;
}
