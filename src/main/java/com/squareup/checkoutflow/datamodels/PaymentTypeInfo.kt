/*
 * Models the payment details that the checkout flow passes around as parcelable sealed types:
 * card-style PaymentInfo and CashPaymentInfo both carry a tendered Money and a RemainingAmount,
 * and each optional part is a Has/No pair. Each Has variant parcels its one value, Money by Java
 * serialization and TextModel as a Parcelable, while each No singleton writes a filler int 1 that
 * its creator reads back and discards before returning the singleton. The two outer data classes
 * write their fields in a fixed order, and their creators read them back in that same order. Each
 * nested part is written with writeParcelable, so the class name stored with it picks the right
 * subclass creator on the way back.
 */
package com.squareup.checkoutflow.datamodels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel

/**
 * Only PaymentInfo and CashPaymentInfo extend this, so a when over a PaymentTypeInfo only needs
 * those two branches.
 */
sealed class PaymentTypeInfo : Parcelable {
  /**
   * Represents any remaining charged amount owed after tender.
   */
  abstract val remainingAmount: RemainingAmount

  /**
   * Represents the amount of money that is tendered.
   */
  abstract val tenderedAmount: Money

  /**
   * Nested parts are written with writeParcelable, which stores the concrete class name, so one
   * field of this type can hold either variant after a round trip.
   */
  sealed class RemainingAmount : Parcelable {
    data class HasRemainingAmount(
      val remainingAmount: Money
    ) : RemainingAmount() {
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // writeSerializable accepts Money, so Money is Serializable, and createFromParcel casts
        // the value back from readSerializable.
        parcel.writeSerializable(remainingAmount)
      }

      override fun describeContents(): Int {
        return 0
      }

      /**
       * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
       * by reflection when unparceling this class.
       */
      companion object CREATOR : Parcelable.Creator<HasRemainingAmount> {
        override fun createFromParcel(parcel: Parcel): HasRemainingAmount {
          return HasRemainingAmount(parcel.readSerializable() as Money)
        }

        override fun newArray(size: Int): Array<HasRemainingAmount?> {
          return arrayOfNulls(size)
        }
      }
    }

    object NoRemainingAmount : RemainingAmount() {
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // The int carries no data; it is written so that the object parcels as a non-empty value,
        // and the matching createFromParcel must consume it.
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<NoRemainingAmount> {
        override fun createFromParcel(parcel: Parcel): NoRemainingAmount {
          // Reading and discarding the filler keeps the parcel position in step; skipping it would
          // shift every field read after this one.
          parcel.readInt()
          return NoRemainingAmount
        }

        override fun newArray(size: Int): Array<NoRemainingAmount?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Same Has/No shape as RemainingAmount; PaymentInfo always holds one of these, with
   * NoAutoGratuity standing for the absent case instead of null.
   */
  sealed class AutoGratuity : Parcelable {
    data class HasAutoGratuity(val amount: Money) : AutoGratuity() {
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeSerializable(amount)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<HasAutoGratuity> {
        override fun createFromParcel(parcel: Parcel): HasAutoGratuity {
          return HasAutoGratuity(parcel.readSerializable() as Money)
        }

        override fun newArray(size: Int): Array<HasAutoGratuity?> {
          return arrayOfNulls(size)
        }
      }
    }

    object NoAutoGratuity : AutoGratuity() {
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int {
        return 0
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<NoAutoGratuity> {
        override fun createFromParcel(parcel: Parcel): NoAutoGratuity {
          parcel.readInt()
          return NoAutoGratuity
        }

        override fun newArray(size: Int): Array<NoAutoGratuity?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Card-style payment info, where each optional part is a non-null sealed value, so parcelling
   * never has to handle null fields.
   */
  data class PaymentInfo(
    override val remainingAmount: RemainingAmount,
    override val tenderedAmount: Money,
    val remainingBalance: RemainingBalance,
    val tipSelection: TipSelection,
    val autoGratuity: AutoGratuity,
    val cardLinkedDiscountedAmount: CardLinkedDiscountedAmount
  ) : PaymentTypeInfo() {

    sealed class RemainingBalance : Parcelable {
      data class HasRemainingBalance(
        val remainingBalanceText: TextModel<CharSequence>
      ) : RemainingBalance() {
        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          // The TextModel is written as a Parcelable with the same flags, so it is restored
          // through its own creator rather than by serialization.
          parcel.writeParcelable(remainingBalanceText, flags)
        }

        override fun describeContents(): Int {
          return 0
        }

        companion object CREATOR : Parcelable.Creator<HasRemainingBalance> {
          override fun createFromParcel(parcel: Parcel): HasRemainingBalance {
            // The !! throws NullPointerException if the parcel held null, so remainingBalanceText
            // must never be written as null.
            return HasRemainingBalance(
                parcel.readParcelable<TextModel<CharSequence>>(HasRemainingBalance::class.java.classLoader)!!
            )
          }

          override fun newArray(size: Int): Array<HasRemainingBalance?> {
            return arrayOfNulls(size)
          }
        }
      }

      object NoRemainingBalance : RemainingBalance() {
        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          parcel.writeInt(1)
        }

        override fun describeContents(): Int {
          return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoRemainingBalance> {
          override fun createFromParcel(parcel: Parcel): NoRemainingBalance {
            parcel.readInt()
            return NoRemainingBalance
          }

          override fun newArray(size: Int): Array<NoRemainingBalance?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    sealed class TipSelection : Parcelable {
      companion object {
        /**
         * A tip counts only when it is strictly positive: null gives NoTip, 0 gives NoTip, a
         * negative amount gives NoTip, and 150 gives HasTip(150). A Money whose amount is null
         * makes the !! throw NullPointerException.
         */
        fun create(tipAmount: Money?): TipSelection {
          return when {
            tipAmount != null && tipAmount.amount!!.let { it > 0 } -> {
              HasTip(
                  tipAmount
              )
            }
            else -> NoTip
          }
        }
      }

      data class HasTip(val tip: Money) : TipSelection() {
        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          parcel.writeSerializable(tip)
        }

        override fun describeContents(): Int {
          return 0
        }

        companion object CREATOR : Parcelable.Creator<HasTip> {
          override fun createFromParcel(parcel: Parcel): HasTip {
            return HasTip(parcel.readSerializable() as Money)
          }

          override fun newArray(size: Int): Array<HasTip?> {
            return arrayOfNulls(size)
          }
        }
      }

      /**
       * Also reached through create, so NoTip covers both a missing tip and a zero or negative
       * one.
       */
      object NoTip : TipSelection() {
        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          parcel.writeInt(1)
        }

        override fun describeContents(): Int {
          return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoTip> {
          override fun createFromParcel(parcel: Parcel): NoTip {
            parcel.readInt()
            return NoTip
          }

          override fun newArray(size: Int): Array<NoTip?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * Holds either a card-linked discount amount or NoDiscount; like the other parts, it is
     * parceled independently of the tip and gratuity.
     */
    sealed class CardLinkedDiscountedAmount : Parcelable {
      data class Discount(val amount: Money) : CardLinkedDiscountedAmount() {
        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          parcel.writeSerializable(amount)
        }

        override fun describeContents(): Int {
          return 0
        }

        companion object CREATOR : Parcelable.Creator<Discount> {
          override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(parcel.readSerializable() as Money)
          }

          override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
          }
        }
      }

      object NoDiscount : CardLinkedDiscountedAmount() {
        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          parcel.writeInt(1)
        }

        override fun describeContents(): Int {
          return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoDiscount> {
          override fun createFromParcel(parcel: Parcel): NoDiscount {
            parcel.readInt()
            return NoDiscount
          }

          override fun newArray(size: Int): Array<NoDiscount?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * Fields go out in this order: remainingAmount, tenderedAmount, remainingBalance,
     * tipSelection, autoGratuity, cardLinkedDiscountedAmount. createFromParcel reads them
     * positionally, so any change here must be mirrored there.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(remainingAmount, flags)
      // tenderedAmount is a raw Money and not a sealed wrapper, so it is serialized directly and
      // never has a No variant.
      parcel.writeSerializable(tenderedAmount)
      parcel.writeParcelable(remainingBalance, flags)
      parcel.writeParcelable(tipSelection, flags)
      parcel.writeParcelable(autoGratuity, flags)
      parcel.writeParcelable(cardLinkedDiscountedAmount, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
      override fun createFromParcel(parcel: Parcel): PaymentInfo {
        // Arguments are read in the exact order writeToParcel wrote them. Each nested read uses
        // PaymentInfo's class loader to resolve the stored subclass names, and each !! fails fast
        // on a null.
        return PaymentInfo(
            parcel.readParcelable<RemainingAmount>(PaymentInfo::class.java.classLoader)!!,
            parcel.readSerializable() as Money,
            parcel.readParcelable<RemainingBalance>(PaymentInfo::class.java.classLoader)!!,
            parcel.readParcelable<TipSelection>(PaymentInfo::class.java.classLoader)!!,
            parcel.readParcelable<AutoGratuity>(PaymentInfo::class.java.classLoader)!!,
            parcel.readParcelable<CardLinkedDiscountedAmount>(PaymentInfo::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<PaymentInfo?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Cash payment info carries only the remaining amount, the tendered cash, and whether change is
   * due; it has no tip, gratuity or discount parts.
   */
  data class CashPaymentInfo(
    override val remainingAmount: RemainingAmount,
    override val tenderedAmount: Money,
    val change: Change
  ) : PaymentTypeInfo() {

    /**
     * Either NoChange or HasChange with the amount to hand back; parceled the same way as the
     * other Has/No pairs.
     */
    sealed class Change : Parcelable {
      object NoChange : Change() {
        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          parcel.writeInt(1)
        }

        override fun describeContents(): Int {
          return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoChange> {
          override fun createFromParcel(parcel: Parcel): NoChange {
            parcel.readInt()
            return NoChange
          }

          override fun newArray(size: Int): Array<NoChange?> {
            return arrayOfNulls(size)
          }
        }
      }

      /**
       * The change Money is stored as given; nothing here checks that it is positive or that it
       * relates to tenderedAmount.
       */
      data class HasChange(val change: Money) : Change() {

        override fun writeToParcel(
          parcel: Parcel,
          flags: Int
        ) {
          parcel.writeSerializable(change)
        }

        override fun describeContents(): Int {
          return 0
        }

        companion object CREATOR : Parcelable.Creator<HasChange> {
          override fun createFromParcel(parcel: Parcel): HasChange {
            return HasChange(parcel.readSerializable() as Money)
          }

          override fun newArray(size: Int): Array<HasChange?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * Write order is remainingAmount, tenderedAmount, change, and it must match the read order in
     * createFromParcel below.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(remainingAmount, flags)
      parcel.writeSerializable(tenderedAmount)
      parcel.writeParcelable(change, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<CashPaymentInfo> {
      override fun createFromParcel(parcel: Parcel): CashPaymentInfo {
        // Reads the three fields in the order writeToParcel wrote them, and the !! throws
        // NullPointerException if a nested value came back null.
        return CashPaymentInfo(
            parcel.readParcelable<RemainingAmount>(CashPaymentInfo::class.java.classLoader)!!,
            parcel.readSerializable() as Money,
            parcel.readParcelable<Change>(CashPaymentInfo::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<CashPaymentInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
}
