// Part of the Retrofit stand-in: the Call that a service method returns, run on an OkHttp call.
package retrofit2;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Sends a service method's request through an OkHttp call made on first use and turns the raw
 * response into a Response.
 */
final class OkHttpCall<T> implements Call<T> {
  private final ServiceMethod serviceMethod;
  private final Object[] args;
  private volatile boolean canceled;
  private okhttp3.Call rawCall;
  private boolean executed;

  OkHttpCall(ServiceMethod serviceMethod, Object[] args) {
    this.serviceMethod = serviceMethod;
    this.args = args;
  }

  @Override public synchronized Request request() {
    try {
      return rawCall().request();
    } catch (IOException e) {
      throw new RuntimeException("Unable to create request.", e);
    }
  }

  private synchronized okhttp3.Call rawCall() throws IOException {
    if (rawCall == null) {
      rawCall = serviceMethod.retrofitCallFactory().newCall(serviceMethod.toRequest(args));
    }
    return rawCall;
  }

  private okhttp3.Call startCall() throws IOException {
    okhttp3.Call call;
    synchronized (this) {
      if (executed) throw new IllegalStateException("Already executed.");
      executed = true;
      call = rawCall();
    }
    if (canceled) call.cancel();
    return call;
  }

  @Override public Response<T> execute() throws IOException {
    return parseResponse(startCall().execute());
  }

  @Override public void enqueue(final Callback<T> callback) {
    okhttp3.Call call;
    try {
      call = startCall();
    } catch (IOException | RuntimeException e) {
      callback.onFailure(this, e);
      return;
    }
    call.enqueue(new okhttp3.Callback() {
      @Override public void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {
        Response<T> response;
        try {
          response = parseResponse(rawResponse);
        } catch (Throwable e) {
          callback.onFailure(OkHttpCall.this, e);
          return;
        }
        callback.onResponse(OkHttpCall.this, response);
      }

      @Override public void onFailure(okhttp3.Call call, IOException e) {
        callback.onFailure(OkHttpCall.this, e);
      }
    });
  }

  @SuppressWarnings("unchecked")
  private Response<T> parseResponse(okhttp3.Response rawResponse) throws IOException {
    ResponseBody rawBody = rawResponse.body();
    int code = rawResponse.code();
    // Both results keep the raw response with its body still attached, whereas Retrofit passes it
    // on with its body swapped for an empty one.
    if (code < 200 || code >= 300) {
      return Response.error(buffer(rawBody), rawResponse);
    }
    if (code == 204 || code == 205) {
      rawBody.close();
      return Response.success(null, rawResponse);
    }
    // Unlike Retrofit, which hands the converter the live body, this stub reads any body not
    // marked streaming into memory before converting it.
    ResponseBody body = serviceMethod.streaming ? rawBody : buffer(rawBody);
    return Response.success((T) serviceMethod.responseConverter.convert(body), rawResponse);
  }

  /** The body read into memory, with the connection freed. */
  private static ResponseBody buffer(ResponseBody body) throws IOException {
    final MediaType contentType = body.contentType();
    final byte[] bytes = body.bytes();
    final Buffer buffer = new Buffer().write(bytes);
    return new ResponseBody() {
      @Override public MediaType contentType() {
        return contentType;
      }

      @Override public long contentLength() {
        return bytes.length;
      }

      @Override public BufferedSource source() {
        return buffer;
      }
    };
  }

  @Override public synchronized boolean isExecuted() {
    return executed;
  }

  @Override public void cancel() {
    canceled = true;
    okhttp3.Call call;
    synchronized (this) {
      call = rawCall;
    }
    if (call != null) call.cancel();
  }

  @Override public boolean isCanceled() {
    return canceled;
  }

  @Override public Call<T> clone() {
    return new OkHttpCall<>(serviceMethod, args);
  }
}
