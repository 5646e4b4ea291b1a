/*
 * Runs logcat once in dump mode, parses each output line into a LogInfo and posts each parsed
 * entry to the Handler as a WHAT_LOGCAT_INFO message. start() must set the flag before run(), or
 * nothing is read. finish() stops reading at the next line.
 */
package com.dorvivia.logcat.read;

import android.os.Handler;

import com.dorvivia.logcat.data.LogFactory;
import com.dorvivia.logcat.data.LogInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadLogcatRunnable implements Runnable {
    public static final int WHAT_LOGCAT_INFO = 111;

    private Handler handler;
    /**
     * Volatile so that a finish() call from another thread is seen by the reading thread.
     */
    private volatile boolean isReading = false;

    public ReadLogcatRunnable(Handler h ) {
        this.handler = h;
    }

    @Override
    public void run() {
        readLogs();
    }

    public void start() {
        isReading = true;
    }

    public void finish() {
        isReading = false;
    }

    public boolean isReading() {
        return isReading;
    }

    public void readLogs() {
        Process p = null;
        BufferedReader reader = null;
        try {
            // -d dumps the current buffer and exits, so readLine returns null once the dump ends.
            p = Runtime.getRuntime().exec("logcat -d -v time");
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            // 读取标志为true时循环读取日志行，解析成功的行发送给handler
            while (isReading) {
                while ((line = reader.readLine()) != null) {
                    if (!isReading) {
                        break;
                    }
                    LogInfo temp = LogFactory.parseLogLine(line);
                    if (temp != null && handler != null) {
                        handler.sendMessage(handler.obtainMessage(WHAT_LOGCAT_INFO, temp));
                    }
                }
                // The outer loop runs at most once: it exits after the stream ends or after
                // finish() breaks the inner loop.
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 注意在finally语句块中关闭资源，防止异常发生时资源无法关闭
            if (p != null) {
                p.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
