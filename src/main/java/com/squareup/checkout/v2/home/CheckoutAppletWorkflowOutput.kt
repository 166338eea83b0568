/*
 * Lists the outputs the checkout applet workflow can emit, each asking to go to a legacy create
 * screen.
 */
package com.squareup.checkout.v2.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CheckoutAppletWorkflowOutput : Parcelable {
  @Parcelize
  object GoToLegacyCreateService : CheckoutAppletWorkflowOutput()

  @Parcelize
  object GoToLegacyCreateDiscount : CheckoutAppletWorkflowOutput()

  /**
   * Only this output carries data: a mode that defaults to Default.
   */
  @Parcelize
  data class GoToLegacyCreateItem(
    val mode: GoToLegacyCreateItemMode = GoToLegacyCreateItemMode.Default
  ) : CheckoutAppletWorkflowOutput()
}
