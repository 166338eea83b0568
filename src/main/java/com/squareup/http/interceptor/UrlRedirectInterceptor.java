package com.squareup.http.interceptor;

import com.squareup.ApiUrlSelector;
import com.squareup.http.Server;
import com.squareup.http.UrlRedirectSetting;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * While the redirect setting is on, sends the calls addressed to the server's base URL to the API
 * URL that the selector picked for this account instead; other calls, and all calls while it is
 * off or nothing is picked, go where they were addressed.
 */
public class UrlRedirectInterceptor implements Interceptor {
  private final Server server;
  private final ApiUrlSelector apiUrlSelector;
  private final UrlRedirectSetting urlRedirectSetting;

  @Inject public UrlRedirectInterceptor(Server server, ApiUrlSelector apiUrlSelector,
      UrlRedirectSetting urlRedirectSetting) {
    this.server = server;
    this.apiUrlSelector = apiUrlSelector;
    this.urlRedirectSetting = urlRedirectSetting;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    if (!urlRedirectSetting.isEnabled()) {
      return chain.proceed(request);
    }
    String apiUrl = apiUrlSelector.getApiUrl();
    String baseUrl = server.getBaseUrl();
    String url = request.url().toString();
    if (apiUrl == null || apiUrl.equals(baseUrl) || !url.startsWith(baseUrl)) {
      return chain.proceed(request);
    }
    String redirected = apiUrl + url.substring(baseUrl.length());
    return chain.proceed(request.newBuilder().url(redirected).build());
  }
}
