/*
 * Screen key carrying the amount of an instant deposit; the amount goes into the parcel as the
 * Money proto's encoded bytes, and CREATOR decodes it back.
 */
package com.squareup.ui.instantdeposits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.protos.common.Money
import com.squareup.ui.activity.InActivityAppletScope
import dagger.Subcomponent

/** How the instant deposit of [amount] went. */
class InstantDepositsResultScreen(val amount: Money) : InActivityAppletScope() {
  @Subcomponent interface Component

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeByteArray(Money.ADAPTER.encode(amount))
  }

  companion object {
    /**
     * Decoding mirrors the encode in doWriteToParcel; a null array fails at the !!.
     */
    @JvmField val CREATOR: Parcelable.Creator<InstantDepositsResultScreen> =
      ContainerTreeKey.PathCreator.fromParcel { InstantDepositsResultScreen(Money.ADAPTER.decode(it.createByteArray()!!)) }
  }
}
