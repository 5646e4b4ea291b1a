/*
 * Gift entry identified by id and user, with a settable count, send size, list index and
 * last-modified time, and comparable to other entries.
 */
package com.lanrelix.common.widget.gift.bean;

public interface GiftIdentify extends Comparable<GiftIdentify> {

    int getId();

    int getUserId();

    int getGiftCount();

    void setGiftCount(int count);

    long getGiftDuration();

    long getLastModified();

    void setLastModified(long count);

    int getIndex();

    void setIndex(int index);

    void setSendGiftSize(int size);

    int getSendGiftSize();

}
