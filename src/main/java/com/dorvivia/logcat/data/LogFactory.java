package com.dorvivia.logcat.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses lines of `logcat -v time`, e.g. "01-02 10:11:12.345 E/AndroidRuntime( 1234): boom".
 */
public class LogFactory {

    private static final Pattern LINE = Pattern.compile(
            "^(\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\s+([VDIWEFA])/(.*?)\\(\\s*(\\d{1,9})\\): ?(.*)$");

    /**
     * Returns null for a line that is not a log entry, such as "--------- beginning of main".
     */
    public static LogInfo parseLogLine(String line) {
        if (line == null) {
            return null;
        }
        Matcher m = LINE.matcher(line);
        if (!m.matches()) {
            return null;
        }
        return new LogInfo(m.group(1), m.group(2), m.group(3).trim(), Integer.parseInt(m.group(4)), m.group(5));
    }
}
