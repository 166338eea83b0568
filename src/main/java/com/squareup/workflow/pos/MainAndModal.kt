package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.Screen

/**
 * A fixed set of two screen layers: a MAIN screen and a MODAL screen on top.
 */
enum class MainAndModal {
  MAIN,
  MODAL;

  companion object {
    /**
     * Holds only MAIN, so top() returns this screen.
     */
    @JvmStatic fun onlyScreen(screen: Screen<*, *>): Map<MainAndModal, Screen<*, *>> =
      mapOf(MAIN to screen)

    /**
     * mapOf keeps insertion order, MAIN first, which matters to matches.
     */
    @JvmStatic fun stack(
      main: Screen<*, *>,
      modal: Screen<*, *>
    ): Map<MainAndModal, Screen<*, *>> = mapOf(MAIN to main, MODAL to modal)

    /**
     * Holds only MODAL, with no MAIN entry.
     */
    @JvmStatic fun partial(modal: Screen<*, *>): Map<MainAndModal, Screen<*, *>> =
      mapOf(MODAL to modal)
  }
}
