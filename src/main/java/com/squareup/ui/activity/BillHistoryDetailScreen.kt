package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import dagger.Subcomponent

/** The transaction selected in the history, in full. */
object BillHistoryDetailScreen : InActivityAppletScope() {
  @Subcomponent interface Component

  @JvmField val CREATOR: Parcelable.Creator<BillHistoryDetailScreen> =
    ContainerTreeKey.PathCreator.forSingleton(BillHistoryDetailScreen)
}
