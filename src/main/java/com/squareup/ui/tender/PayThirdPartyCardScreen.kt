package com.squareup.ui.tender

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.FullSheet
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.status.OtherTenderType
import com.squareup.ui.WithComponent
import dagger.Subcomponent

/**
 * Records a card payment taken outside the app (a card terminal of another processor) as an
 * other tender of [tenderType], with the seller's [note].
 */
@FullSheet
@WithComponent(PayThirdPartyCardScreen.Component::class)
class PayThirdPartyCardScreen(
  @JvmField val tenderType: OtherTenderType,
  @JvmField val note: String
) : InTenderScope(), LayoutScreen {
  override fun screenLayout(): Int = R.layout.pay_third_party_card_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeByteArray(tenderType.encode())
    dest.writeString(note)
  }

  @Subcomponent
  interface Component {
    fun inject(view: PayThirdPartyCardView)
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PayThirdPartyCardScreen(OtherTenderType.ADAPTER.decode(parcel.createByteArray()!!), parcel.readString()!!)
    }
  }
}
