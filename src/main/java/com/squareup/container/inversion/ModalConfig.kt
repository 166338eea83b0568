package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironmentKey

/** How the views beneath a container's modals should behave: [modalsAreShowing] while any is up. */
class ModalConfig {
  var modalsAreShowing: Boolean = false

  companion object : ViewEnvironmentKey<ModalConfig>(ModalConfig::class) {
    override val default: ModalConfig get() = ModalConfig()
  }
}
