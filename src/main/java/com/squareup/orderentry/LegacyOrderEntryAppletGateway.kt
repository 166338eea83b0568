package com.squareup.orderentry

import com.squareup.ui.main.HistoryFactory
import io.reactivex.Observable
import shadow.flow.History

/**
 * Access to the order entry applet, for builds where the applet may not exist.
 */
interface LegacyOrderEntryAppletGateway {
  fun activateApplet()
  /**
   * Check this before other calls. NoOrderEntryAppletGateway throws from activateApplet,
   * historyForFavoritesEditor and historyFactoryForMode.
   */
  fun hasOrderEntryApplet(): Boolean
  fun isSelected(): Observable<Boolean>
  fun selectApplet()
  fun hasFavoritesEditor(): Boolean
  fun historyForFavoritesEditor(currentHistory: History): History
  fun historyFactoryForMode(mode: LegacyOrderEntryMode): HistoryFactory

  companion object {
    /**
     * Intent extra key for the screen to open.
     */
    const val INTENT_SCREEN_EXTRA = "REGISTER"
  }
}
