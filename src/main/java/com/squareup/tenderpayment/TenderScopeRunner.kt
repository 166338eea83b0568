/*
 * Declares what the tender flow's scope runner exposes: the formatted total, handlers for tender
 * screen events, the cancel-split-tender dialog screen, online and offline availability hooks, and
 * builders for the action bar configuration.
 */
package com.squareup.tenderpayment

import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.workflow.pos.legacy.Screen
import shadow.mortar.Scoped

interface TenderScopeRunner : Scoped {
  val formattedTotal: CharSequence

  @Deprecated("Use TenderCompleter#completeTenderAndAuthorize(boolean)")
  fun completeTenderAndAdvance(shouldAuthorize: Boolean): Boolean

  @Deprecated("Use TenderCompleter#completeTenderAndAuthorize(boolean)")
  fun advanceToNextFlow(completeTenderResult: TenderCompleter.CompleteTenderResult): Boolean

  fun onScanOrEnterGiftCardClicked()

  fun onGiftCardOnFileSelected()

  fun onOrderNameCommitted()

  fun goBack()

  fun onCanceledOnFirstTenderScreen()

  /**
   * Returns the cancel-split-tender dialog as a legacy workflow Screen typed by that dialog's
   * screen data and events.
   */
  fun asCancelSplitTenderDialogScreen():
      Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event>

  fun availabilityOnline()

  fun availabilityOffline()

  fun buildActionBarConfigSplittable(
    upAsX: Boolean,
    onUpPressed: Runnable
  ): MarinActionBar.Config

  fun buildTenderActionBarConfig(
    upAsX: Boolean,
    onUpPressed: Runnable
  ): MarinActionBar.Config

  /**
   * Overload that also takes an explicit title; the other overloads leave the title choice to the
   * implementation.
   */
  fun buildTenderActionBarConfig(
    title: CharSequence,
    upAsX: Boolean,
    onUpPressed: Runnable
  ): MarinActionBar.Config

  fun buildTenderActionBarConfig(onUpPressed: Runnable): MarinActionBar.Config
}
