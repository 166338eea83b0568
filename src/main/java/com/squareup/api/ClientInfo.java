package com.squareup.api;

import android.content.Intent;

/** Who sent an API request: its client id and, for a request from a web page, where to answer. */
public final class ClientInfo {
  static final String EXTRA_CLIENT_ID = "com.squareup.pos.CLIENT_ID";
  static final String EXTRA_BROWSER_APPLICATION_ID = "com.squareup.pos.BROWSER_APPLICATION_ID";
  static final String EXTRA_WEB_CALLBACK_URI = "com.squareup.pos.WEB_CALLBACK_URI";

  public final String clientId;
  /** The browser that opened a web request, null for an app's request. */
  public final String browserApplicationId;
  /** Where a web request's result goes, null for an app's request. */
  public final String webCallbackUri;

  public ClientInfo(String clientId, String browserApplicationId, String webCallbackUri) {
    this.clientId = clientId;
    this.browserApplicationId = browserApplicationId;
    this.webCallbackUri = webCallbackUri;
  }

  static ClientInfo from(Intent intent) {
    return new ClientInfo(intent.getStringExtra(EXTRA_CLIENT_ID),
        intent.getStringExtra(EXTRA_BROWSER_APPLICATION_ID),
        intent.getStringExtra(EXTRA_WEB_CALLBACK_URI));
  }

  public boolean isWebRequest() {
    return webCallbackUri != null;
  }

  void copyToIntent(Intent intent) {
    intent.putExtra(EXTRA_CLIENT_ID, clientId);
    if (browserApplicationId != null) {
      intent.putExtra(EXTRA_BROWSER_APPLICATION_ID, browserApplicationId);
    }
    if (webCallbackUri != null) intent.putExtra(EXTRA_WEB_CALLBACK_URI, webCallbackUri);
  }
}
