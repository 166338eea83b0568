package com.squareup.http;

/**
 * Hears about each HTTP call: {@link #beforeCall} as it starts, then {@link #afterCall} or
 * {@link #afterError}, which get back the value that {@link #beforeCall} returned.
 */
public interface HttpProfiler<T> {
  T beforeCall();

  void afterCall(CallInformation call, long timeInMs, int statusCode, T data);

  void afterError(CallInformation call, Exception error, long timeInMs, T data);

  /** What is known of a call, for logging. */
  final class CallInformation {
    public final String method;
    /** "http" or "https". */
    public final String protocol;
    /** Scheme and host, everything before the path. */
    public final String baseUrl;
    public final String relativePath;
    public final long requestLength;
    /** -1 when the call failed. */
    public final long responseLength;
    public final String contentType;
    /** The trace id sent with the request, or null. */
    public final String speleoId;

    public CallInformation(String method, String protocol, String baseUrl, String relativePath,
        long requestLength, long responseLength, String contentType, String speleoId) {
      this.method = method;
      this.protocol = protocol;
      this.baseUrl = baseUrl;
      this.relativePath = relativePath;
      this.requestLength = requestLength;
      this.responseLength = responseLength;
      this.contentType = contentType;
      this.speleoId = speleoId;
    }
  }
}
