/*
 * Wraps a file upload body so that each chunk OkHttp writes is counted and reported to an
 * ApiCallback as a percentage. writeTo places a counting ForwardingSink between the network sink
 * and the delegate body, and the length and media type come straight from the delegate.
 */
package app.callback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.File;
import java.io.IOException;

/**
 * 上传文件时回调进度的请求体
 */
public class ProgressRequestBody extends RequestBody {

    public final RequestBody delegate;
    public final ApiCallback<ResponseBody> progressListener;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(MediaType contentType, File file, ApiCallback<ResponseBody> progressListener) {
        this.delegate = RequestBody.create(contentType, file);
        this.progressListener = progressListener;
    }


    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counting sink is buffered so the delegate writes through it; the flush afterwards
        // pushes the last buffered bytes through the counter so they are reported too.
        bufferedSink = Okio.buffer(wrapCountingSink(sink));
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    public final Sink wrapCountingSink(Sink sink) {
        return new ForwardingSink(sink) {
            long contentLength = 0;
            long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Inside this anonymous class contentLength() resolves to the outer body's method,
                // not the field, so the delegate's length is fetched on the first write and
                // cached; a length of zero is fetched again on every write.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    progressListener.reportProgress(bytesWritten, contentLength);
                }
            }
        };
    }



}
