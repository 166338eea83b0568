/*
 * The screen key for the history list names the layout to inflate and a subcomponent, scoped to
 * this screen, that injects the list view.
 */
package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import dagger.Subcomponent

/** The list of the transaction history, the activity applet's first screen. */
object TransactionsHistoryScreen : InActivityAppletScope(), LayoutScreen {
  override fun screenLayout(): Int = R.layout.transactions_history_view

  @SingleIn(TransactionsHistoryScreen::class)
  @Subcomponent interface Component {
    /**
     * The view calls this from its init, so the presenters it gets share this screen's scope.
     */
    fun inject(view: TransactionsHistoryView)
  }

  @JvmField val CREATOR: Parcelable.Creator<TransactionsHistoryScreen> =
    ContainerTreeKey.PathCreator.forSingleton(TransactionsHistoryScreen)
}
