/*
 * Defines the events of the eGift card activation flow and converts them to and from bytes.
 * toByteString returns the bytes of the event's snapshot, and fromByteString reads such bytes back
 * as a marshalled Parcel holding one Parcelable.
 */
package com.squareup.egiftcard.activation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.toSnapshot
import com.squareup.protos.common.Money
import com.squareup.workflow.Snapshot
import kotlinx.android.parcel.Parcelize
import okio.ByteString

/**
 * Represents the different events in the eGift card activation workflow. All of these
 * events are Parcelable.
 */
sealed class ActivateEGiftCardEvent : Parcelable {
  @Parcelize object BackPressed : ActivateEGiftCardEvent()
  @Parcelize object ExitEntireFlow : ActivateEGiftCardEvent()
  @Parcelize data class InitEvent(
    val eGiftCardConfig: EGiftCardConfig
  ) : ActivateEGiftCardEvent()

  @Parcelize data class DesignSelected(val designId: String) : ActivateEGiftCardEvent()
  @Parcelize data class AmountSelected(val amount: Money) : ActivateEGiftCardEvent()
  @Parcelize object CustomAmount : ActivateEGiftCardEvent()
  @Parcelize data class EmailSelected(
    val email: String,
    val autoClose: Boolean
  ) : ActivateEGiftCardEvent()

  fun toByteString(): ByteString {
    return this.toSnapshot().bytes
  }

  /**
   * Inflates an [ActivateEGiftCardEvent] instance from the provided [ByteString].
   */
  companion object {
    @JvmStatic
    fun fromByteString(bytes: ByteString): ActivateEGiftCardEvent {
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the read position at the end of the data, so it must be rewound before
      // reading.
      parcel.setDataPosition(0)
      // Resolves the class through Snapshot's class loader; a null result throws
      // NullPointerException here.
      val event = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      // Throws ClassCastException if the parcel held some other Parcelable.
      return event as ActivateEGiftCardEvent
    }
  }
}
