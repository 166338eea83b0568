/*
 * Attaches the current session token to each request passing through as an Authorization header,
 * reading the token from its provider on every call so a new or cleared session takes effect
 * without rebuilding the interceptor.
 */
package com.squareup.http.interceptor;

import com.squareup.http.AuthorizationHeaders;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds auth info to a request. */
public class AuthHttpInterceptor implements Interceptor {
  private final Provider<String> sessionTokenProvider;

  @Inject AuthHttpInterceptor(Provider<String> sessionTokenProvider) {
    this.sessionTokenProvider = sessionTokenProvider;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String sessionToken = sessionTokenProvider.get();
    // A null token leaves the request as it is; otherwise header() replaces any Authorization
    // value already on it.
    if (sessionToken != null) {
      Request.Builder requestBuilder = request.newBuilder();
      requestBuilder.header("Authorization",
          AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken));
      request = requestBuilder.build();
    }
    return chain.proceed(request);
  }
}
