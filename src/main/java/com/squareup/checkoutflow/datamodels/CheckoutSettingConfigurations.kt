/*
 * Models the receipt, tip and signature settings of checkout as three sealed Parcelable
 * hierarchies, each with an enabled data class holding settings and a disabled singleton. Each
 * enabled variant writes its fields to a Parcel in a fixed order, and its CREATOR reads them back
 * in exactly that order, so writeToParcel and createFromParcel must be edited together. Each
 * disabled object writes one int, which its CREATOR reads and discards before returning the
 * singleton. Nullable values use either an explicit presence int or Parcel's own null handling for
 * serializable and string values.
 */
package com.squareup.checkoutflow.datamodels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption

class CheckoutSettingConfigurations {

  sealed class ReceiptConfiguration : Parcelable {
    data class ReceiptEnabled(
      val supportsSms: Boolean,
      val autoCompleteTimeoutOverride: Long?
    ) : ReceiptConfiguration() {
      override fun describeContents(): Int { return 0 }

      override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (supportsSms) 1 else 0)
        // A presence flag comes before the optional long: null writes only 0, while 5000 writes 1
        // and then the long 5000. The reader checks the flag before it reads a long, which keeps
        // the positions aligned.
        if (autoCompleteTimeoutOverride == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)
          out.writeLong(autoCompleteTimeoutOverride)
        }
      }

      companion object {
        @JvmField final val CREATOR: Parcelable.Creator<ReceiptEnabled> =
            object : Parcelable.Creator<ReceiptEnabled> {
          // Reads fields in write order. The parcel parameter is nullable, but the code
          // dereferences it with !!, so a null parcel throws.
          override fun createFromParcel(parcel: Parcel?) =
              ReceiptEnabled(
                  parcel!!.readInt() != 0,
                  if (parcel.readInt() == 0) null else parcel.readLong()
              )
          override fun newArray(size: Int) = arrayOfNulls<ReceiptEnabled>(size)
        }
      }
    }

    object ReceiptDisabled : ReceiptConfiguration() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        // The marker int gives the object a non-empty payload. createFromParcel consumes it, so
        // later reads from the same parcel start at the right position.
        out.writeInt(1)
      }

      @JvmField final val CREATOR: Parcelable.Creator<ReceiptDisabled> =
          object : Parcelable.Creator<ReceiptDisabled> {
            override fun createFromParcel(parcel: Parcel): ReceiptDisabled {
              parcel.readInt()
              return ReceiptDisabled
            }
            override fun newArray(size: Int) = arrayOfNulls<ReceiptDisabled>(size)
          }
    }
  }

  sealed class TipConfiguration : Parcelable {
    data class TipEnabled(
      val autoGratuity: PaymentTypeInfo.AutoGratuity,
      val cardLinkedDiscountedAmount: PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount,
      val isUsingCustomAmounts: Boolean,
      val tipOptions: List<TipOption>,
      val customTipMaxMoney: Money,
      val preAuthPreferred: Boolean,
      val separateTipAndSigScreenSetting: Boolean,
      val tipOnReceiptSetting: Boolean
    ) : TipConfiguration() {
      /**
       * Custom amounts with a positive max ask for tips regardless of the preset options.
       * Otherwise the result depends only on the presets. For example, custom amounts on with max
       * 0 and no options gives false, and custom amounts off with two options gives true. The !!
       * throws if the amount is null.
       */
      val asksForTips: Boolean = if (isUsingCustomAmounts && customTipMaxMoney.amount!! > 0L) {
        true
      } else {
        tipOptions.isNotEmpty()
      }
      override fun describeContents(): Int { return 0 }

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(autoGratuity, flags)
        out.writeParcelable(cardLinkedDiscountedAmount, flags)
        out.writeInt(if (isUsingCustomAmounts) 1 else 0)
        // The list is written with its size first, so the reader knows how many serializable
        // TipOption entries to read back.
        out.writeInt(tipOptions.size)
        tipOptions.forEach { out.writeSerializable(it) }
        out.writeSerializable(customTipMaxMoney)
        out.writeInt(if (preAuthPreferred) 1 else 0)
        out.writeInt(if (separateTipAndSigScreenSetting) 1 else 0)
        out.writeInt(if (tipOnReceiptSetting) 1 else 0)
      }

      companion object {
        @JvmField final val CREATOR: Parcelable.Creator<TipEnabled> =
            object : Parcelable.Creator<TipEnabled> {
          override fun createFromParcel(parcel: Parcel?): TipEnabled {
            // TipEnabled's class loader resolves the nested parcelable classes. The !! throws if a
            // null was written in that slot.
            val autoGratuity = parcel!!.readParcelable<PaymentTypeInfo.AutoGratuity>(TipEnabled::class.java
              .classLoader)!!
            val cardLinkedDiscountedAmount = parcel.readParcelable<PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount>(
              TipEnabled::class.java.classLoader
            )!!
            val isUsingCustomAmounts = parcel.readInt() != 0
            val tipOptionSize = parcel.readInt()
            // The reader reads exactly the count written earlier. A mismatch would shift every
            // field after the list.
            val tipOptions = (0 until tipOptionSize).map {
              parcel.readSerializable() as TipOption
            }
            val customTipMaxMoney = parcel.readSerializable() as Money
            val preAuthPreferred = parcel.readInt() != 0
            val separateTipAndSigScreenSetting = parcel.readInt() != 0
            val tipOnReceiptSetting = parcel.readInt() != 0
            return TipEnabled(
                autoGratuity,
                cardLinkedDiscountedAmount,
                isUsingCustomAmounts,
                tipOptions,
                customTipMaxMoney,
                preAuthPreferred,
                separateTipAndSigScreenSetting,
                tipOnReceiptSetting
            )
          }
          override fun newArray(size: Int) = arrayOfNulls<TipEnabled>(size)
        }
      }
    }

    object TipDisabled : TipConfiguration() {
      override fun describeContents(): Int { return 0 }

      override fun writeToParcel(out: Parcel, flags: Int) {
        // Same single-int marker as the other disabled objects, and createFromParcel discards it.
        out.writeInt(1)
      }

      @JvmField final val CREATOR: Parcelable.Creator<TipDisabled> =
          object : Parcelable.Creator<TipDisabled> {
            override fun createFromParcel(parcel: Parcel): TipDisabled {
              parcel.readInt()
              return TipDisabled
            }
            override fun newArray(size: Int) = arrayOfNulls<TipDisabled>(size)
          }
    }

    /**
     * Lets callers get an auto-gratuity without checking the variant: TipDisabled, or any other
     * non-enabled variant, maps to NoAutoGratuity.
     */
    fun toAutoGratuity(): PaymentTypeInfo.AutoGratuity = when (this) {
      is TipEnabled -> autoGratuity
      else -> PaymentTypeInfo.AutoGratuity.NoAutoGratuity
    }
  }

  sealed class SignatureConfiguration : Parcelable {
    data class SignatureEnabled(
      val merchantIsAllowedToNSR: Boolean,
      val merchantOptedInToNSR: Boolean,
      val showSignatureForCardNotPresent: Boolean,
      val showSignatureForCardOnFile: Boolean,
      val signatureOptionalMaxMoney: Money?,
      val businessName: String?,
      val refundPolicy: String?
    ) : SignatureConfiguration() {
      override fun describeContents(): Int { return 0 }

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (merchantIsAllowedToNSR) 1 else 0)
        out.writeInt(if (merchantOptedInToNSR) 1 else 0)
        out.writeInt(if (showSignatureForCardNotPresent) 1 else 0)
        out.writeInt(if (showSignatureForCardOnFile) 1 else 0)
        // signatureOptionalMaxMoney may be null, and writeSerializable encodes null. The reader's
        // cast to Money? accepts it back.
        out.writeSerializable(signatureOptionalMaxMoney)
        out.writeString(businessName)
        out.writeString(refundPolicy)
      }

      companion object {
        @JvmField final val CREATOR: Parcelable.Creator<SignatureEnabled> =
            object : Parcelable.Creator<SignatureEnabled> {
          // Four boolean ints, the nullable Money, then the two nullable strings, in the same
          // order as writeToParcel.
          override fun createFromParcel(parcel: Parcel?) =
              SignatureEnabled(
                  parcel!!.readInt() != 0,
                  parcel.readInt() != 0,
                  parcel.readInt() != 0,
                  parcel.readInt() != 0,
                  parcel.readSerializable() as Money?,
                  parcel.readString(),
                  parcel.readString()
              )
          override fun newArray(size: Int) = arrayOfNulls<SignatureEnabled>(size)
        }
      }
    }

    object SignatureDisabled : SignatureConfiguration() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        // Marker int, paired with the readInt that is discarded in this object's CREATOR.
        out.writeInt(1)
      }

      @JvmField final val CREATOR: Parcelable.Creator<SignatureDisabled> =
          object : Parcelable.Creator<SignatureDisabled> {
            override fun createFromParcel(parcel: Parcel): SignatureDisabled {
              parcel.readInt()
              return SignatureDisabled
            }
            override fun newArray(size: Int) = arrayOfNulls<SignatureDisabled>(size)
          }
    }
  }
}
