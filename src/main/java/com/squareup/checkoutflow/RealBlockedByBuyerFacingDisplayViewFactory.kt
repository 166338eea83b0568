/*
 * Registers BlockedByBuyerFacingDisplayDialog with its dialog factory in a POS view builder.
 */
package com.squareup.checkoutflow

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealBlockedByBuyerFacingDisplayViewFactory @Inject constructor() :
  AbstractPosViewBuilder(
    bindDialog(
      BlockedByBuyerFacingDisplayDialog::class,
      ::BlockedByBuyerFacingDisplayDialogFactory
    )
  ),
  BlockedByBuyerFacingDisplayViewFactory
