package com.squareup.settingsv2

import com.squareup.protos.client.ClientAction

/**
 * Pages can exit for one of the following reasons.
 * <p>
 * - [InternalDeepLinkRequested] represents a request to follow the given [ClientAction].
 * - [Exited] represents the page exiting completely.
 * - [BackPressed] represents the case in which the app user "backed" out of the page.
 */
public sealed class SettingsPageOutput {
  /**
   * This is the only case that carries data. Because it is a data class, equality compares the
   * ClientAction.
   */
  public data class InternalDeepLinkRequested(
    val clientAction: ClientAction
  ) : SettingsPageOutput()
  public object Exited : SettingsPageOutput()
  public object BackPressed : SettingsPageOutput()
}
