/*
 * A dialog key with no state and a single instance; its creator restores that same instance from a
 * parcel.
 */
package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import dagger.Subcomponent

/** Adding the tips of the history's tenders failed. */
object TipSettlementFailedDialogScreen : InActivityAppletScope() {
  @Subcomponent interface Component

  @JvmField val CREATOR: Parcelable.Creator<TipSettlementFailedDialogScreen> =
    ContainerTreeKey.PathCreator.forSingleton(TipSettlementFailedDialogScreen)
}
