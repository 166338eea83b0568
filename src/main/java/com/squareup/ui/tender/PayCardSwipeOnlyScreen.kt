/*
 * A stateless full-sheet screen in the tender scope that inflates pay_card_swipe_only_view and
 * supplies the component that injects PayCardSwipeOnlyView.
 */
package com.squareup.ui.tender

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/** The account takes no keyed-in cards: the seller swipes the card to charge it. */
@FullSheet
@WithComponent(PayCardSwipeOnlyScreen.Component::class)
object PayCardSwipeOnlyScreen : InTenderScope(), LayoutScreen {
  /**
   * The screen has no fields to write, so the creator is built from the object itself rather than
   * from parcel contents.
   */
  @JvmField val CREATOR: Parcelable.Creator<PayCardSwipeOnlyScreen> =
    ContainerTreeKey.PathCreator.forSingleton(PayCardSwipeOnlyScreen)

  override fun screenLayout(): Int = R.layout.pay_card_swipe_only_view

  @Subcomponent
  interface Component {
    fun inject(view: PayCardSwipeOnlyView)
  }
}
