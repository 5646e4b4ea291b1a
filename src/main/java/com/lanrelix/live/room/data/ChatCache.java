/*
 * Process-wide singleton holding the room's chat history along with chat, admin and link-mic
 * flags, so every screen reads and writes one shared state through getInstance.
 */
package com.lanrelix.live.room.data;

import java.util.ArrayList;
import java.util.List;

public class ChatCache {

    private final static ChatCache instance = new ChatCache();

    /**
     * getChatMessages hands out this list itself, so changes made by callers show up here, and the
     * reverse.
     */
    private final List<ChatMessage> chatMessages = new ArrayList<>();

    /**
     * All flags start false and the link-mic type starts at 0 until set.
     */
    private boolean isChatEnable;

    private boolean isLinkMicEnable;

    private boolean isAdmin;

    private boolean isLinkMicing;

    private int linkMicType;

    private ChatCache() {
    }

    public static ChatCache getInstance() {
        return instance;
    }

    public void addChatMessage(ChatMessage message) {
        chatMessages.add(message);
    }

    /**
     * Clears first, so a null or empty argument leaves the history empty rather than unchanged.
     */
    public void setChatMessages(List<ChatMessage> messages) {
        clearChatMessage();
        if (messages != null && !messages.isEmpty()) {
            chatMessages.addAll(messages);
        }
    }

    public void clearChatMessage() {
        chatMessages.clear();
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public boolean isChatEnable() {
        return isChatEnable;
    }

    public void setChatEnable(boolean isChatEnable) {
        this.isChatEnable = isChatEnable;
    }

    public boolean isLinkMicEnable() {
        return isLinkMicEnable;
    }

    public void setLinkMicEnable(boolean isLinkMicEnable) {
        this.isLinkMicEnable = isLinkMicEnable;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isLinkMicing() {
        return isLinkMicing;
    }

    public void setLinkMicing(boolean isLinkMicing) {
        this.isLinkMicing = isLinkMicing;
    }

    /**
     * Reports 0 whenever link-mic is off, whatever type was last stored; for example,
     * setLinkMicType(2) followed by setLinkMicing(false) gives 0.
     */
    public int getLinkMicType() {
        if (!isLinkMicing()) {
            return 0;
        }
        return linkMicType;
    }

    public void setLinkMicType(int linkMicType) {
        this.linkMicType = linkMicType;
    }
}
