/*
 * Immutable value for one parsed logcat line. LogFactory fills it from its regex groups, and
 * toString puts the fields back in the `time level/tag(pid): message` shape.
 */
package com.dorvivia.logcat.data;

/**
 * One logcat line: time, level (V D I W E F A), tag, process id and message.
 */
public class LogInfo {

    private final String time;
    private final String level;
    private final String tag;
    private final int pid;
    private final String message;

    public LogInfo(String time, String level, String tag, int pid, String message) {
        this.time = time;
        this.level = level;
        this.tag = tag;
        this.pid = pid;
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public String getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public int getPid() {
        return pid;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Not always the input text: "E/AndroidRuntime( 1234):" comes back as
        // "E/AndroidRuntime(1234): " with the padding removed and one space after the colon.
        return time + " " + level + "/" + tag + "(" + pid + "): " + message;
    }
}
