package com.squareup.checkoutflow.legacymanualcardentry

import android.os.Parcel
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.LinkSpanData
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.tender.TenderScope
import dagger.Subcomponent

/** The seller keys in a credit card for the amount due, in the legacy tender flow of [tenderScope]. */
class PayCreditCardScreen(
  @JvmField val tenderScope: TenderScope,
  @JvmField val screenData: ManualCardEntryScreenData
) : RegisterTreeKey() {
  override fun getParentKey(): Any = tenderScope

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeString(screenData.title)
    dest.writeParcelable(screenData.feesMessageData, flags)
    dest.writeInt(if (screenData.disableTenderAmountEdit) 1 else 0)
  }

  @Subcomponent
  interface Component

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PayCreditCardScreen(
          TenderScope.INSTANCE,
          ManualCardEntryScreenData(
              parcel.readString()!!,
              parcel.readParcelable(LinkSpanData::class.java.classLoader)!!,
              parcel.readInt() == 1
          )
      )
    }
  }
}
