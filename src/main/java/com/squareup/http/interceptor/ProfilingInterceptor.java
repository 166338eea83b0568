/*
 * Wraps each HTTP call in a profiler session. It takes a token from beforeCall, times the call
 * with the monotonic elapsed-realtime clock, and then reports either afterCall with the status and
 * sizes or afterError with the exception, passing the same token back. getCallInformation splits
 * the request into method, scheme, host, path, body sizes, content type and trace header for both
 * reports.
 */
package com.squareup.http.interceptor;

import android.os.SystemClock;

import com.squareup.http.HttpProfiler;
import com.squareup.http.LoggingInterceptor;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Times how long an HTTP call takes, and informs the {@link HttpProfiler} object.
 */
public class ProfilingInterceptor implements LoggingInterceptor {
  private HttpProfiler profiler;

  @Inject ProfilingInterceptor(HttpProfiler<?> profiler) {
    this.profiler = profiler;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Object profilingToken = profiler.beforeCall();
    Request request = chain.request();
    long start = SystemClock.elapsedRealtime();
    try {
      Response response = chain.proceed(request);
      long stop = SystemClock.elapsedRealtime();
      // A missing response body counts as length 0, and contentLength itself can be -1 when the
      // size is unknown.
      HttpProfiler.CallInformation callInformation =
          getCallInformation(request, response.body() == null ? 0 : response.body().contentLength());
      profiler.afterCall(callInformation, stop - start, response.code(), profilingToken);
      return response;
    } catch (IOException e) {
      long stop = SystemClock.elapsedRealtime();
      // -1 marks the response size as unknown because no response arrived; the exception is
      // rethrown after it is reported.
      HttpProfiler.CallInformation callInformation = getCallInformation(request, -1);
      profiler.afterError(callInformation, e, stop - start, profilingToken);
      throw e;
    }
  }

  static HttpProfiler.CallInformation getCallInformation(Request request, long responseBodyLength)
      throws IOException {
    final String scheme = request.isHttps() ? "https" : "http";
    final String encodedPath = request.url().encodedPath();
    // Resolving the bare path against the URL drops its query and fragment, so cutting the path
    // off the end of the result leaves the scheme and host, plus any non-default port.
    final String urlString = request.url().resolve(encodedPath).toString();
    final String host = urlString.substring(0, urlString.length() - encodedPath.length());
    final long requestBodyLength = request.body() == null ? 0 : request.body().contentLength();

    final String contentTypeHeader = request.header("Content-Type");

    final String trace = request.header(RealSquareHeaders.SPELEO_HEADER_NAME);

    return new HttpProfiler.CallInformation(request.method(), scheme, host, encodedPath,
        requestBodyLength, responseBodyLength, contentTypeHeader, trace);
  }
}
