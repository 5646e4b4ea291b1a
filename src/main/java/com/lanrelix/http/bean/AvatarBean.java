package com.lanrelix.http.bean;

/**
 * Answer of avatarUpdate. Nothing of it is read: the caller keeps the URL it uploaded.
 */
public class AvatarBean {
}
