package com.squareup.cdp

/**
 * An [Endpoint] holds the base url of a CDP server.
 */
public data class Endpoint(val url: String) {
  /**
   * Any other base url can still be passed to the constructor.
   */
  public companion object {
    /** The url for the staging environment. */
    public val Staging = Endpoint("https://staging.analytics.example")

    /** The url for the production environment. */
    public val Production = Endpoint("https://analytics.example")
  }
}
