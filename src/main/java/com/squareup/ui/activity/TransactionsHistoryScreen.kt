package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import dagger.Subcomponent

/** The list of the transaction history, the activity applet's first screen. */
object TransactionsHistoryScreen : InActivityAppletScope() {
  @Subcomponent interface Component

  @JvmField val CREATOR: Parcelable.Creator<TransactionsHistoryScreen> =
    ContainerTreeKey.PathCreator.forSingleton(TransactionsHistoryScreen)
}
