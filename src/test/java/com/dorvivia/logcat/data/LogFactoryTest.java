/*
 * Checks that parseLogLine splits a logcat line into time, level, tag, pid and message, and
 * returns null for a banner line that is not a log entry.
 */
package com.dorvivia.logcat.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LogFactoryTest {

    @Test
    public void parsesATimeLineAndRefusesAnythingElse() {
        // The tag contains a space, the pid is padded with spaces and the message holds
        // parentheses, so the assertions need all three to come through intact.
        LogInfo info = LogFactory.parseLogLine("12-16 18:56:25.123 E/Room Manager(  4924): socket (re)connect failed");
        assertEquals("12-16 18:56:25.123", info.getTime());
        assertEquals("E", info.getLevel());
        assertEquals("Room Manager", info.getTag());
        assertEquals(4924, info.getPid());
        assertEquals("socket (re)connect failed", info.getMessage());

        // A line without the time prefix yields null rather than a partial LogInfo.
        assertNull(LogFactory.parseLogLine("--------- beginning of main"));
    }
}
