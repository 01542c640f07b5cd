/*
 * Adapts EventBus's Logger to a two-method sink by routing the three-argument Logger.log to
 * logWithThrowable. Implementors therefore supply only log and logWithThrowable. ConsoleLogSink
 * writes "[level] message" to standard output and, for the throwable variant, also prints the
 * stack trace there.
 */
package com.lorretec;

import java.util.logging.Level;
import org.greenrobot.eventbus.Logger;

public interface LogSink extends Logger {
    void log(Level level, String message);

    void logWithThrowable(Level level, String message, Throwable throwable);

    @Override
    default void log(Level level, String message, Throwable throwable) {
        logWithThrowable(level, message, throwable);
    }

    public class ConsoleLogSink implements LogSink {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void logWithThrowable(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            // A null throwable raises NullPointerException here, after the message line has
            // already been printed.
            throwable.printStackTrace(System.out);
        }
    }
}
