/*
 * Fallback gateway for builds without the order entry applet: queries report no applet and no
 * favorites editor, selecting does nothing, and calls that need the applet throw
 * UnsupportedOperationException.
 */
package com.squareup.orderentry

import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.HistoryFactory
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.flow.History

@ContributesBinding(ActivityScope::class)
class NoOrderEntryAppletGateway @Inject constructor() : LegacyOrderEntryAppletGateway {
  override fun hasOrderEntryApplet() = false
  override fun activateApplet(): Unit = appletNotAvailable()

  /**
   * Observable.never neither emits nor completes, so subscribers simply keep waiting and never see
   * a selection.
   */
  override fun isSelected(): Observable<Boolean> = Observable.never<Boolean>()
  override fun selectApplet() { }
  override fun historyFactoryForMode(mode: LegacyOrderEntryMode): HistoryFactory = appletNotAvailable()
  override fun hasFavoritesEditor() = false
  override fun historyForFavoritesEditor(currentHistory: History): History = appletNotAvailable()

  private fun appletNotAvailable(): Nothing {
    throw UnsupportedOperationException("Order Entry Applet is unavailable")
  }
}
