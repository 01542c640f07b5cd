/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo places a
 * ProgressSink between the body and the real sink. Each chunk written through it updates a
 * ProgressInfo whose total comes from contentLength. The update goes to the listener if one is
 * set; otherwise it is posted to the main handler as a pending event tied to this body.
 */
package com.lorretec;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody<T> extends RequestBody {
    public ProgressListener listener;
    public RequestBody body;
    public HttpRequestCallback<T> callback;

    public final class ProgressSink extends ForwardingSink {
        public ProgressInfo progressInfo;

        public ProgressSink(Sink sink) {
            super(sink);
            this.progressInfo = new ProgressInfo();
            this.progressInfo.totalSize = ProgressRequestBody.this.contentLength();
        }

        @Override
        public void write(Buffer buffer, long size) throws IOException {
            super.write(buffer, size);
            ProgressInfo.changeProgress(this.progressInfo, size, new ProgressInfo.Listener() {
                @Override
                public void onProgress(ProgressInfo progress) {
                    if (ProgressRequestBody.this.listener != null) {
                        ProgressRequestBody.this.listener.onProgress(progress);
                    } else {
                        HttpConfig.Holder.instance.mainHandler.post(new PendingEventRunnable(ProgressRequestBody.this, progress));
                    }
                }
            });
        }
    }

    public interface ProgressListener {
        void onProgress(ProgressInfo progress);
    }

    public ProgressRequestBody(RequestBody body, HttpRequestCallback<T> callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public long contentLength() {
        try {
            return this.body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // -1 tells OkHttp the length is unknown, and the ProgressInfo total then also reads
            // -1.
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));
        this.body.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through ProgressSink, so the last bytes are counted as
        // well as sent.
        bufferedSink.flush();
    }

}
