/*
 * Models the loyalty states checkout can show, and lets each state be saved to and restored from
 * an Android Parcel. Each subclass writes its own fields and supplies its own static CREATOR.
 * Nothing in the written bytes names the subclass, so the reader must use the CREATOR of the class
 * that wrote them. Objects write one placeholder int and restore as their single instance. Data
 * classes write the coupon count, then each coupon, then points, and their CREATOR reads them back
 * in that exact order.
 */
package com.squareup.checkout.v2.data.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.coupons.Coupon

/**
 * Sealed classes are abstract, and this one leaves every Parcelable method to its subclasses.
 */
sealed class LoyaltyData() : Parcelable {
  object NoLoyaltyStatus : LoyaltyData() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The 1 carries no data; it only gives createFromParcel something to read.
      out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoLoyaltyStatus> {
      override fun createFromParcel(parcel: Parcel): NoLoyaltyStatus {
        parcel.readInt()
        // The placeholder int is read and dropped, and the existing singleton is returned, so
        // identity checks still hold after a restore.
        return NoLoyaltyStatus
      }

      override fun newArray(size: Int) = arrayOfNulls<NoLoyaltyStatus>(size)
    }
  }

  /** An error occurred while retrieving the loyalty status. */
  object ErrorRetrievingLoyaltyStatus : LoyaltyData() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ErrorRetrievingLoyaltyStatus> {
      override fun createFromParcel(parcel: Parcel): ErrorRetrievingLoyaltyStatus {
        parcel.readInt()
        // Mirrors the single placeholder int written above.
        return ErrorRetrievingLoyaltyStatus
      }

      override fun newArray(size: Int) = arrayOfNulls<ErrorRetrievingLoyaltyStatus>(size)
    }
  }

  // 3 cases for no customer:
  data class NoCustomerEnrollToClaim(
    val points: Int
  ) : LoyaltyData() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Only points is written, so this case is one int, read straight back into the constructor.
      out.writeInt(points)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<NoCustomerEnrollToClaim> {
        override fun createFromParcel(parcel: Parcel) = NoCustomerEnrollToClaim(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<NoCustomerEnrollToClaim>(size)
      }
    }
  }

  data class NoCustomerCouponsAvailable(
    val coupons: List<Coupon>
  ) : LoyaltyData() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The count comes first so the reader knows how many coupons follow; two coupons write 2,
      // coupon, coupon.
      out.writeInt(coupons.size)
      coupons.forEach {
        out.writeSerializable(it)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<NoCustomerCouponsAvailable> {
        override fun createFromParcel(parcel: Parcel): NoCustomerCouponsAvailable {
          return NoCustomerCouponsAvailable(
              ArrayList<Coupon>().apply {
                // The range is built once, so the count is read a single time before the loop; a
                // count of 0 restores an empty list.
                for (i in 0 until parcel.readInt()) {
                  // Throws ClassCastException if the stream holds a different serialized type at
                  // this position.
                  add(parcel.readSerializable() as Coupon)
                }
              })
        }

        override fun newArray(size: Int) = arrayOfNulls<NoCustomerCouponsAvailable>(size)
      }
    }
  }

  object NoCustomerNothingAvailable : LoyaltyData() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Same placeholder scheme as the other singleton states.
      out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoCustomerNothingAvailable> {
      override fun createFromParcel(parcel: Parcel): NoCustomerNothingAvailable {
        parcel.readInt()
        return NoCustomerNothingAvailable
      }

      override fun newArray(size: Int) = arrayOfNulls<NoCustomerNothingAvailable>(size)
    }
  }

  // 2 cases for enrolled customer:
  data class EnrolledCustomerWithLoyalty(
    val coupons: List<Coupon>,
    val points: Int
  ) : LoyaltyData() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Coupons go before points; one coupon and 50 points write 1, coupon, 50.
      out.writeInt(coupons.size)
      coupons.forEach {
        out.writeSerializable(it)
      }
      out.writeInt(points)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<EnrolledCustomerWithLoyalty> {
        override fun createFromParcel(parcel: Parcel): EnrolledCustomerWithLoyalty {
          // Reading coupons into a local first guarantees they are consumed before points,
          // matching the write order.
          val coupons = ArrayList<Coupon>().apply {
            for (i in 0 until parcel.readInt()) {
              add(parcel.readSerializable() as Coupon)
            }
          }
          return EnrolledCustomerWithLoyalty(
              coupons,
              parcel.readInt()
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<EnrolledCustomerWithLoyalty>(size)
      }
    }
  }

  object EnrolledCustomerNothingAvailable : LoyaltyData() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<EnrolledCustomerNothingAvailable> {
      override fun createFromParcel(parcel: Parcel): EnrolledCustomerNothingAvailable {
        // Discards the placeholder and returns the singleton.
        parcel.readInt()
        return EnrolledCustomerNothingAvailable
      }

      override fun newArray(size: Int) = arrayOfNulls<EnrolledCustomerNothingAvailable>(size)
    }
  }
}
