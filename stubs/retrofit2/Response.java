// Stand-in for Retrofit's Response: the HTTP response with its converted body, or its error body.
package retrofit2;

import okhttp3.ResponseBody;

public final class Response<T> {
  private final okhttp3.Response rawResponse;
  private final T body;
  private final ResponseBody errorBody;

  private Response(okhttp3.Response rawResponse, T body, ResponseBody errorBody) {
    this.rawResponse = rawResponse;
    this.body = body;
    this.errorBody = errorBody;
  }

  static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
    return new Response<>(rawResponse, body, null);
  }

  static <T> Response<T> error(ResponseBody body, okhttp3.Response rawResponse) {
    if (rawResponse.isSuccessful()) throw new IllegalArgumentException("rawResponse should not be successful");
    return new Response<>(rawResponse, null, body);
  }

  public okhttp3.Response raw() {
    return rawResponse;
  }

  public int code() {
    return rawResponse.code();
  }

  public String message() {
    return rawResponse.message();
  }

  /** True for a 2xx status. */
  public boolean isSuccessful() {
    return rawResponse.isSuccessful();
  }

  /** The converted body of a successful response; null otherwise. */
  public T body() {
    return body;
  }

  /** The body of an unsuccessful response, read into memory; null otherwise. */
  public ResponseBody errorBody() {
    return errorBody;
  }

  @Override public String toString() {
    return rawResponse.toString();
  }
}
