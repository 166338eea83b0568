/*
 * Holds the eGift card settings and turns them into and out of bytes through Android parcels.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order. fromByteString unmarshals the bytes into a parcel and reads a Parcelable from it, so it
 * needs bytes that hold a class name ahead of the fields.
 */
package com.squareup.egiftcard.activation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.toSnapshot
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.common.Money
import com.squareup.workflow.Snapshot
import okio.ByteString

data class EGiftCardConfig(
  var hostUnitToken: String,
  var enabledThemes: List<EGiftTheme>,
  var denominationAmounts: List<Money>,
  var minLoadAmount: Money,
  var maxLoadAmount: Money
) : Parcelable {
  fun toByteString(): ByteString {
    return toSnapshot().bytes()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    with(parcel) {
      writeString(hostUnitToken)
      // Each list is written after its size so that createFromParcel knows how many elements to
      // read. For example, two themes write 2 and then two serialized themes.
      writeInt(enabledThemes.size)
      for (theme in enabledThemes) writeSerializable(theme)
      writeInt(denominationAmounts.size)
      for (amount in denominationAmounts) writeSerializable(amount)
      writeSerializable(minLoadAmount)
      writeSerializable(maxLoadAmount)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EGiftCardConfig> {
      // The fields must be read in exactly the order writeToParcel wrote them, because a change on
      // either side shifts every later read.
      override fun createFromParcel(parcel: Parcel): EGiftCardConfig {
        return with(parcel) {
          val hostUnitToken = readString()!!

          val enabledThemesSize = readInt()
          val enabledThemes = MutableList(enabledThemesSize) { readSerializable() as EGiftTheme }

          val amountsSize = readInt()
          val amounts = MutableList(amountsSize) { readSerializable() as Money }

          val minLoadAmount = readSerializable() as Money
          val maxLoadAmount = readSerializable() as Money

          EGiftCardConfig(
              hostUnitToken, enabledThemes, amounts,
              minLoadAmount, maxLoadAmount
          )
        }
      }

      override fun newArray(size: Int): Array<EGiftCardConfig?> {
        return arrayOfNulls(size)
      }
    }

    fun fromByteString(str: ByteString): EGiftCardConfig {
      val parcel = Parcel.obtain().apply {
        val bytes = str.toByteArray()
        unmarshall(bytes, 0, bytes.size)
        // Rewinds the parcel, because unmarshall leaves the data position at the end of the bytes
        // it copied in.
        setDataPosition(0)
      }
      val parcelable =
        parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      return parcelable as EGiftCardConfig
    }
  }
}
