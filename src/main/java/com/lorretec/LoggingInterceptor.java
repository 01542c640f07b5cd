/*
 * Wraps okhttp's HttpLoggingInterceptor and sends its lines to a java.util.logging Logger named by
 * the tag. setPrintLevel chooses how much of each call is logged, and the level field chooses the
 * logger level each line is written at.
 */
package com.lorretec;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Logs each call under a tag, at the chosen detail and java.util.logging level, through okhttp's logging interceptor. */
public class LoggingInterceptor implements Interceptor {
    /**
     * The names match HttpLoggingInterceptor.Level one to one, since setPrintLevel converts by
     * name.
     */
    public enum LogLevel {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    public Level level = Level.INFO;
    public final Logger logger;
    public final HttpLoggingInterceptor delegate;

    public LoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
        delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // level is read on every line, so changing the field takes effect from the next
                // message.
                logger.log(level, message);
            }
        });
    }

    public void setPrintLevel(LogLevel printLevel) {
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(printLevel.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
