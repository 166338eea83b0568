/*
 * A singleton key for a screen in the activity applet. It inflates the bill history detail layout
 * and declares the Dagger subcomponent that its view injects itself from.
 */
package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import dagger.Subcomponent

/** The transaction selected in the history, in full. */
object BillHistoryDetailScreen : InActivityAppletScope(), LayoutScreen {
  override fun screenLayout(): Int = R.layout.bill_history_detail_view

  @SingleIn(BillHistoryDetailScreen::class)
  @Subcomponent interface Component {
    fun inject(view: BillHistoryDetailView)
  }

  /**
   * A parcel restores the same singleton object, so the screen carries no state of its own through
   * saving and restoring.
   */
  @JvmField val CREATOR: Parcelable.Creator<BillHistoryDetailScreen> =
    ContainerTreeKey.PathCreator.forSingleton(BillHistoryDetailScreen)
}
