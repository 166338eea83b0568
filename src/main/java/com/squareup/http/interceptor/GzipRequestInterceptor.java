package com.squareup.http.interceptor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;

/**
 * Gzips the body of requests that carry the "X-Square-Gzip: true" header, which service methods
 * set to ask for it. The marker header is taken off and "Content-Encoding: gzip" put on instead.
 */
public class GzipRequestInterceptor implements Interceptor {
  static final String GZIP_HEADER = "X-Square-Gzip";

  @Inject GzipRequestInterceptor() {
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    if (!"true".equals(request.header(GZIP_HEADER))) {
      return chain.proceed(request);
    }
    Request.Builder builder = request.newBuilder().removeHeader(GZIP_HEADER);
    RequestBody body = request.body();
    if (body != null && request.header("Content-Encoding") == null) {
      builder.header("Content-Encoding", "gzip").method(request.method(), gzip(body));
    }
    return chain.proceed(builder.build());
  }

  /** The body compressed at once, so its length is known. */
  private static RequestBody gzip(final RequestBody body) throws IOException {
    final Buffer compressed = new Buffer();
    try (OutputStream out = new GZIPOutputStream(compressed.outputStream())) {
      Buffer plain = new Buffer();
      body.writeTo(plain);
      out.write(plain.readByteArray());
    }
    final byte[] bytes = compressed.readByteArray();
    return new RequestBody() {
      @Override public MediaType contentType() {
        return body.contentType();
      }

      @Override public long contentLength() {
        return bytes.length;
      }

      @Override public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
      }
    };
  }
}
