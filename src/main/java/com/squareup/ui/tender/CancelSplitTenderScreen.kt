package com.squareup.ui.tender

import android.os.Parcelable
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogFactory
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen

/** Asks whether to cancel a split tender sale; the tender scope's runner gives its screen. */
@DialogScreen(CancelSplitTenderTransactionDialogFactory::class)
object CancelSplitTenderScreen : InTenderScope() {
  @JvmField val CREATOR: Parcelable.Creator<CancelSplitTenderScreen> =
    ContainerTreeKey.PathCreator.forSingleton(CancelSplitTenderScreen)
}
