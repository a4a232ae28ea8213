// Stand-in for RxEasyHttp's request.BaseBodyRequest<R>: a request with a body, a form of its params,
// or multipart (params plus files) once params(key, stream|bytes, fileName, progress) added a file.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private final List<FilePart> files = new ArrayList<>();

    protected BaseBodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, InputStream stream, String fileName, ProgressResponseCallBack callBack) {
        files.add(new FilePart(key, stream, null, fileName, callBack));
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, byte[] bytes, String fileName, ProgressResponseCallBack callBack) {
        files.add(new FilePart(key, null, bytes, fileName, callBack));
        return (R) this;
    }

    /** The body: form of the params, or multipart when files were added. */
    protected RequestBody body() throws IOException {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (FilePart file : files) {
            multipart.addFormDataPart(file.key, file.fileName, file.body());
        }
        return multipart.build();
    }

    @Override
    protected Request.Builder buildRequest(HttpUrl target) throws IOException {
        return new Request.Builder().url(target).post(body());
    }

    private static final class FilePart {
        final String key;
        final String fileName;
        final ProgressResponseCallBack callBack;
        InputStream stream;
        byte[] bytes;

        FilePart(String key, InputStream stream, byte[] bytes, String fileName, ProgressResponseCallBack callBack) {
            this.key = key;
            this.stream = stream;
            this.bytes = bytes;
            this.fileName = fileName;
            this.callBack = callBack;
        }

        RequestBody body() throws IOException {
            if (bytes == null) {
                if (stream == null) {
                    throw new IOException("没有可上传的文件：" + fileName);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                try {
                    while ((n = stream.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    stream.close();
                }
                bytes = out.toByteArray();
                stream = null;
            }
            String type = fileName != null ? URLConnection.guessContentTypeFromName(fileName) : null;
            return new ProgressBody(MediaType.parse(type != null ? type : "application/octet-stream"), bytes, callBack);
        }
    }

    /** The file's bytes, telling the progress callback (on the main thread) as they are written. */
    private static final class ProgressBody extends RequestBody {
        private final MediaType type;
        private final byte[] bytes;
        private final ProgressResponseCallBack callBack;

        ProgressBody(MediaType type, byte[] bytes, ProgressResponseCallBack callBack) {
            this.type = type;
            this.bytes = bytes;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return bytes.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = bytes.length;
            int written = 0;
            do {
                int n = Math.min(64 * 1024, bytes.length - written);
                sink.write(bytes, written, n);
                written += n;
                if (callBack != null) {
                    final long done = written;
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponseProgress(done, total, done == total);
                        }
                    });
                }
            } while (written < bytes.length);
        }
    }
}
