/*
 * Wraps a response body so that each read of its source posts a ProgressInfo event on the default
 * EventBus with the running byte total, the declared length and an end flag, while type and length
 * pass straight through.
 */
package com.dormera.teacher.api;

import java.io.IOException;

import com.dormera.teacher.bean.event.ProgressInfo;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody originalBody;

    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.originalBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return originalBody.contentType();
    }

    @Override
    public long contentLength() {
        return originalBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so the byte counter lives across calls to source() and the
        // underlying source is wrapped a single time.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrap(originalBody.source()));
        }
        return bufferedSource;
    }

    private Source wrap(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // The end-of-stream result of -1 adds nothing: reads of 8192, 2048 and then -1 on
                // a 10240-byte body post totals 8192, 10240 and 10240, the last with done set.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;


                ProgressInfo progressInfo = new ProgressInfo();
                progressInfo.setBytesRead(totalBytesRead);
                progressInfo.setContentLength(originalBody.contentLength());
                progressInfo.setDone(bytesRead == -1);
                EventBus.getDefault().post(progressInfo);
                return bytesRead;
            }
        };
    }
}
