package com.squareup.cdp.messages

/** The opt-out rules specifying which destinations forward data. */
public data class Integrations(
  /**
   * The names of destinations that should not receive message data. By default, any destination
   * can receive data.
   */
  val optOutDestinations: Set<String> = emptySet()
) {
  companion object {
    /**
     * The opt-out set is empty, so no destination is excluded.
     */
    val ALL_DESTINATIONS: Integrations = Integrations()
  }
}
