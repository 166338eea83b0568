package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import dagger.Subcomponent

/** Settling the tips of many tenders at once. */
object BulkSettleScope : InActivityAppletScope() {
  @Subcomponent interface Component

  @JvmField val CREATOR: Parcelable.Creator<BulkSettleScope> =
    ContainerTreeKey.PathCreator.forSingleton(BulkSettleScope)
}
