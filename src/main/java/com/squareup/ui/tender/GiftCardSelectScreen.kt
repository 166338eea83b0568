package com.squareup.ui.tender

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/** The seller picks how the gift card is given: scanned or keyed in, or one of the customer's on file. */
@FullSheet
@WithComponent(GiftCardSelectScreen.Component::class)
object GiftCardSelectScreen : InTenderScope(), LayoutScreen {
  @JvmField val CREATOR: Parcelable.Creator<GiftCardSelectScreen> =
    ContainerTreeKey.PathCreator.forSingleton(GiftCardSelectScreen)

  override fun screenLayout(): Int = R.layout.gift_card_select_view

  @Subcomponent
  interface Component {
    fun inject(view: GiftCardSelectView)
  }
}
