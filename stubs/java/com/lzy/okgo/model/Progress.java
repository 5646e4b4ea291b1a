package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress (the library is not on a registry): how much of a download is written.
 */
public class Progress {

    /** Bytes written so far. */
    public long currentSize;

    /** Bytes in all, or -1 while unknown. */
    public long totalSize = -1;

    /** currentSize / totalSize, 0 while the total is unknown. */
    public float fraction;

    public String filePath;

    public String fileName;
}
