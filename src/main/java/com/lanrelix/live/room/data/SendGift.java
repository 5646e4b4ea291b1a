/*
 * Records one gift sent by one user as a GiftIdentify. The gift and sender ids come from the
 * wrapped Gift and UserBean, while count, size, index and timestamp are mutable fields that
 * callers set. Only the duration is derived. Instances compare by timestamp, oldest first, and
 * clone is a shallow copy that shares the same Gift and UserBean.
 */
package com.lanrelix.live.room.data;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.widget.gift.bean.GiftIdentify;
import com.lanrelix.http.bean.Gift;

public class SendGift implements GiftIdentify, Cloneable {
    private Gift gift;
    private UserBean userBean;
    private long modified;
    private int index;
    private int size;
    private int count;
    private long gifDuration;

    public SendGift(Gift gift, UserBean userBean) {
        this(gift, userBean, 1);
    }

    public SendGift(Gift gift, UserBean userBean, int count) {
        this.gift = gift;
        this.userBean = userBean;
        // The duration is swftime, raised to at least 2, times 1000: a swftime of 0.5 gives 2000
        // and 3.5 gives 3500. gift must not be null here.
        gifDuration = (long) (Math.max(gift.getSwftime(), 2f) * 1000);
        // size and count both start at the sent count, which is 1 with the two-argument
        // constructor, and they then change separately through their setters.
        size = count;
        this.count = count;
    }

    public Gift getGift() {
        return gift;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    @Override
    public int getId() {
        return gift.getId();
    }

    @Override
    public int getUserId() {
        return userBean.getUid();
    }

    @Override
    public int getGiftCount() {
        return count;
    }

    @Override
    public void setGiftCount(int count) {
        this.count = count;
    }

    @Override
    public int getSendGiftSize() {
        return size;
    }

    @Override
    public void setSendGiftSize(int size) {
        this.size = size;
    }

    @Override
    public long getGiftDuration() {
        return gifDuration;
    }

    public void setGifDuration(long gifDuration) {
        this.gifDuration = gifDuration;
    }

    @Override
    public long getLastModified() {
        return modified;
    }

    @Override
    public void setLastModified(long modified) {
        this.modified = modified;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int compareTo(GiftIdentify another) {
        return Long.compare(getLastModified(), another.getLastModified());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
