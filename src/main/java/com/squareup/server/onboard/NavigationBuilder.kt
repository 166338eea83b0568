/*
 * Fills a Navigation.Builder for a panel. The back flag and the timeout settings are aliased onto
 * the builder's fields, an exit dialog is built from a nested DialogBuilder, and each button call
 * appends one NavigationButton. The constructor is internal, so instances can only be created
 * inside this module.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.Navigation
import com.squareup.protos.client.onboard.NavigationButton
import com.squareup.protos.client.onboard.NavigationButton.Style
import com.squareup.protos.client.onboard.NavigationButton.Style.BACK_ARROW
import com.squareup.protos.client.onboard.NavigationButton.Style.PRIMARY
import com.squareup.protos.client.onboard.NavigationButton.Style.SECONDARY
import com.squareup.protos.client.onboard.NavigationButton.Style.X_MARK
import com.squareup.util.alias

@PanelDsl
class NavigationBuilder internal constructor() {
  internal val builder: Navigation.Builder = Navigation.Builder()

  var canGoBack: Boolean? by alias(builder::can_go_back)
  var timeoutMillis: Int? by alias(builder::timeout_millis)
  var timeoutAction: String? by alias(builder::timeout_action)

  /**
   * Sets the defaults before any configuration runs: going back is allowed and the timeout is 0.
   * Callers can overwrite both afterwards.
   */
  init {
    canGoBack = true
    timeoutMillis = 0
  }

  fun exitDialog(configure: DialogBuilder.() -> Unit) {
    // Each call replaces any exit dialog set by an earlier call.
    builder.exit_dialog = DialogBuilder()
        .apply(configure)
        .builder
        .build()
  }

  /**
   * Buttons are appended, so repeated calls add more buttons rather than replacing earlier ones.
   */
  private fun button(
    style: Style,
    label: String? = null,
    action: String
  ): Boolean = builder.navigation_buttons.add(NavigationButton(style, label, action))

  fun primaryButton(
    label: String,
    action: String
  ) = button(PRIMARY, label, action)

  fun secondaryButton(
    label: String,
    action: String
  ) = button(SECONDARY, label, action)

  /**
   * The arrow and X buttons carry an empty label, and their action defaults to "back".
   */
  fun backButton(action: String = "back") = button(BACK_ARROW, "", action)

  fun xButton(action: String = "back") = button(X_MARK, "", action)
}
