/*
 * Models a loyalty reward tier and lets it travel through an Android Parcel. A Tier writes its
 * three strings in a fixed order and then its TierState, and CREATOR reads them back in that same
 * order. TierState is a sealed class with two kinds of subtype. Redeemable, Redeemed and
 * NotEnoughPoints are singletons that each write one int marker. RedeemedQuantity carries the
 * applied coupon tokens and the redeemed text, and it rejects an empty token list.
 */
package com.squareup.loyaltycheckin

import android.os.Parcel
import android.os.Parcelable

data class Tier(
  val name: String,
  val couponDefinitionToken: String,
  val pointsText: String,
  val tierState: TierState
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The write order here must match the read order in createFromParcel. Swapping any two lines
    // on one side alone would load each string into the wrong field.
    parcel.writeString(name)
    parcel.writeString(couponDefinitionToken)
    parcel.writeString(pointsText)
    // writeParcelable records the concrete state class, so readParcelable can choose that
    // subclass's CREATOR when the Tier is read back.
    parcel.writeParcelable(tierState, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Tier> {
      // Each !! turns a null string or state that was read back into a NullPointerException,
      // instead of building a Tier with null fields.
      override fun createFromParcel(parcel: Parcel) = Tier(
          parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
          parcel.readParcelable<TierState>(Tier::class.java.classLoader)!!
      )

      override fun newArray(size: Int) = arrayOfNulls<Tier>(size)
    }
  }

  /**
   * Represents the state of a Tier.
   */
  sealed class TierState : Parcelable {

    override fun describeContents() = 0

    object Redeemable : TierState() {

      @JvmField
      val CREATOR: Parcelable.Creator<Redeemable> = object : Parcelable.Creator<Redeemable> {
        override fun createFromParcel(parcel: Parcel): Redeemable {
          // Reads and discards the marker int written by writeToParcel, so the parcel position
          // advances past this state's data.
          parcel.readInt()
          return Redeemable
        }

        override fun newArray(size: Int): Array<Redeemable?> {
          return arrayOfNulls(size)
        }
      }

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // The singleton has no data, but it still writes exactly one int, which its CREATOR
        // consumes.
        parcel.writeInt(
            1
        )
      }
    }

    @Deprecated("Use RedeemedQuantity when feature flag on")
    object Redeemed : TierState() {
      @JvmField
      val CREATOR: Parcelable.Creator<Redeemed> = object : Parcelable.Creator<Redeemed> {
        override fun createFromParcel(parcel: Parcel): Redeemed {
          // Same one-int layout as Redeemable: the marker is read and dropped.
          parcel.readInt()
          return Redeemed
        }

        override fun newArray(size: Int): Array<Redeemed?> {
          return arrayOfNulls(size)
        }
      }

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeInt(
            1
        )
      }
    }

    object NotEnoughPoints : TierState() {

      @JvmField
      val CREATOR: Parcelable.Creator<NotEnoughPoints> = object : Parcelable.Creator<NotEnoughPoints> {
        override fun createFromParcel(parcel: Parcel): NotEnoughPoints {
          // Same one-int layout as the other singletons: the marker is read and dropped.
          parcel.readInt()
          return NotEnoughPoints
        }

        override fun newArray(size: Int): Array<NotEnoughPoints?> {
          return arrayOfNulls(size)
        }
      }

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeInt(
            1
        )
      }
    }

    /**
     * Represents the state of a reward tier that has already been redeemed one or more times.
     *
     * [appliedCouponTokens] are the tokens of each coupon that was applied; it must not be empty.
     *
     * [redeemedText] is a string describing that the coupon was redeemed.
     */
    data class RedeemedQuantity(
      val appliedCouponTokens: List<String>,
      val redeemedText: String
    ) : TierState() {

      init {
        // check throws IllegalStateException on an empty list. This covers direct construction and
        // unparcelling at createFromParcel alike.
        check(appliedCouponTokens.isNotEmpty())
      }

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // The list is written first and the text second, matching the argument order read back in
        // createFromParcel.
        parcel.writeStringList(appliedCouponTokens)
        parcel.writeString(redeemedText)
      }

      override fun describeContents() = 0

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemedQuantity> {
          // If an empty token list was written, the init check fails during this read.
          override fun createFromParcel(parcel: Parcel) = RedeemedQuantity(
              parcel.createStringArrayList()!!, parcel.readString()!!
          )

          override fun newArray(size: Int) = arrayOfNulls<RedeemedQuantity>(size)
        }
      }
    }
  }
}
