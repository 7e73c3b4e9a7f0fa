/*
 * Plain holder pairing a socket event name with its arguments.
 */
package com.torraro.shopping.feature.chat;

public class MessageEvent {
    public String mSocketEvent;
    public Object[] args;
}
