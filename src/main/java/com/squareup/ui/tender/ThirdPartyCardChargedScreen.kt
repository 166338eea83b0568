package com.squareup.ui.tender

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/**
 * The split tender in edit was charged on a card outside the app: the seller records its amount,
 * with the same view as [PayThirdPartyCardScreen].
 */
@FullSheet
@WithComponent(ThirdPartyCardChargedScreen.Component::class)
object ThirdPartyCardChargedScreen : InTenderScope(), LayoutScreen {
  @JvmField val CREATOR: Parcelable.Creator<ThirdPartyCardChargedScreen> =
    ContainerTreeKey.PathCreator.forSingleton(ThirdPartyCardChargedScreen)

  override fun screenLayout(): Int = R.layout.pay_third_party_card_view

  @Subcomponent
  interface Component {
    fun inject(view: PayThirdPartyCardView)
  }
}
