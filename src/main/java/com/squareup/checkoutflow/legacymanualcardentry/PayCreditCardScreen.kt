/*
 * Describes the manual card entry screen as a navigation key. It sits under the tender scope key,
 * names its layout and carries its display data. doWriteToParcel and CREATOR must agree field by
 * field. readTenderScope reads the scope key back for both this screen and the gift card screen.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.LinkSpanData
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.tender.TenderScopeTreeKey
import dagger.Subcomponent

/** The tender is paid with a card keyed in by hand, as [data] shows it. */
@WithComponent(PayCreditCardScreen.Component::class)
class PayCreditCardScreen(
  @JvmField val tenderScope: TenderScopeTreeKey,
  @JvmField val data: ManualCardEntryScreenData
) : RegisterTreeKey(), LayoutScreen {
  override fun getParentKey(): Any = tenderScope

  override fun screenLayout() = R.layout.pay_credit_card_screen_view

  /**
   * The write order is scope, title, fees message, then the flag as 1 or 0. CREATOR reads in that
   * same order, so any change must be made on both sides.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(tenderScope as Parcelable, flags)
    dest.writeString(data.title)
    data.feesMessageData.writeToParcel(dest, flags)
    dest.writeInt(if (data.disableTenderAmountEdit) 1 else 0)
  }

  @Subcomponent
  interface Component {
    fun inject(view: PayCreditCardScreenView)
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PayCreditCardScreen(
          parcel.readTenderScope(),
          ManualCardEntryScreenData(
              parcel.readString()!!, LinkSpanData.CREATOR.createFromParcel(parcel), parcel.readInt() == 1
          )
      )
    }
  }
}

/** The tender scope key written first by the legacy manual card entry screens. */
internal fun Parcel.readTenderScope(): TenderScopeTreeKey =
  readParcelable<Parcelable>(TenderScopeTreeKey::class.java.classLoader) as TenderScopeTreeKey
