/*
 * String codes for the two chat actions, kick and shut up.
 */
package com.lanrelix.live.room.data;

public class ChatAction {

    public static final String CHAT_KICK = "kick";

    public static final String CHAT_SHUTUP = "shut_up";
}
