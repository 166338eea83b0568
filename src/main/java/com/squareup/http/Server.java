package com.squareup.http;

/**
 * The server that the SDK's calls go to: its base URL (a setting, ending in '/') and whether it
 * is the production server.
 */
public class Server {
  private final String baseUrl;
  private final boolean production;

  public Server(String baseUrl, boolean production) {
    this.baseUrl = baseUrl;
    this.production = production;
  }

  /** The URL that calls are resolved against. */
  public String getUrl() {
    return baseUrl;
  }

  /** The URL this server was set up with. */
  public String getBaseUrl() {
    return baseUrl;
  }

  public boolean isProduction() {
    return production;
  }

  @Override public String toString() {
    return "Server{" + getUrl() + (production ? ", production}" : "}");
  }
}
