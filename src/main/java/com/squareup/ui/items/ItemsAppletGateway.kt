package com.squareup.ui.items

import javax.inject.Inject

/**
 * Entry points into the Items Applet for other applets and features.
 */
interface ItemsAppletGateway {

  /**
   * Activates the Items Applet.
   */
  fun activateItemsApplet()

  /**
   * Activates the Services section of the Items Applet.
   */
  fun activateServicesSection()

  /**
   * Goes back to the Items Applet while keeping the current history.
   */
  fun goBackToItemsAppletWithHistoryPreserved()

  /**
   * Every entry point throws UnsupportedOperationException. Bind this only where callers never
   * reach the Items Applet.
   */
  class NoItemsAppletGateway @Inject constructor() : ItemsAppletGateway {
    override fun activateItemsApplet() {
      noItemsAppletAccess()
    }

    override fun activateServicesSection() {
      noItemsAppletAccess()
    }

    override fun goBackToItemsAppletWithHistoryPreserved() {
      noItemsAppletAccess()
    }

    private fun noItemsAppletAccess() {
      throw UnsupportedOperationException("Cannot launch the Items Applet from device without an Items Applet")
    }
  }

  companion object {
    const val INTENT_SCREEN_EXTRA: String = "ITEMS"
  }
}
