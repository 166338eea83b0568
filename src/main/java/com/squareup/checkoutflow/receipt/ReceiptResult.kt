/*
 * Models the outcomes a receipt step can report: a chosen receipt option, an email opt-in, or UI
 * events and exits that carry no data. The choice and opt-in results, and the selection,
 * destination and SMS-marketing types nested under them, implement Android's Parcelable by hand.
 * Each writes its fields to a Parcel and exposes a CREATOR that reads them back in the same order.
 * Nested values are written in one of two ways. With writeParcelable, the concrete class is
 * recorded, so a sealed subtype can be rebuilt. With the child's own writeToParcel, the reader
 * must call that exact child's CREATOR. Any change to one writer must be mirrored in its matching
 * reader.
 */
package com.squareup.checkoutflow.receipt

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.DIGITAL
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.FORMAL_PAPER
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.NO_RECEIPT
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.PAPER

/** Information about receipt options.  */
sealed class ReceiptResult {

  /**
   * The receipt option picked by the buyer. Each subclass passes a fixed ReceiptSelectionType to
   * the constructor, so the type can be read without a when over the subclasses.
   */
  sealed class ReceiptSelection(
    val receiptSelectionType: ReceiptSelectionType,
  ) : Parcelable {
    /**
     * Singleton meaning no receipt. Parceling it writes one int, and unparceling returns this same
     * instance, so identity checks and == still hold after a round trip.
     */
    object DeclineReceipt : ReceiptSelection(NO_RECEIPT) {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DeclineReceipt> {
        override fun createFromParcel(parcel: Parcel): DeclineReceipt {
          // Consumes the placeholder int so the parcel position ends up past this entry, keeping
          // reads of any following fields aligned.
          parcel.readInt()
          return DeclineReceipt
        }

        override fun newArray(size: Int): Array<DeclineReceipt?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
      ) {
        // Placeholder value, read back and discarded by CREATOR.
        parcel.writeInt(1)
      }
    }

    /**
     * Paper receipt singleton, encoded the same placeholder way as DeclineReceipt.
     */
    object PaperReceipt : ReceiptSelection(PAPER) {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PaperReceipt> {
        override fun createFromParcel(parcel: Parcel): PaperReceipt {
          parcel.readInt()
          return PaperReceipt
        }

        override fun newArray(size: Int): Array<PaperReceipt?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
      ) {
        // Placeholder value, read back and discarded by CREATOR.
        parcel.writeInt(1)
      }
    }

    /**
     * Formal paper receipt singleton, with the same placeholder encoding.
     */
    object FormalPaperReceipt : ReceiptSelection(FORMAL_PAPER) {
      @JvmField
      val CREATOR = object : Parcelable.Creator<FormalPaperReceipt> {
        override fun createFromParcel(parcel: Parcel): FormalPaperReceipt {
          parcel.readInt()
          return FormalPaperReceipt
        }

        override fun newArray(size: Int): Array<FormalPaperReceipt?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
      ) {
        // Placeholder value, read back and discarded by CREATOR.
        parcel.writeInt(1)
      }
    }

    /**
     * Receipt sent to an email or SMS destination. Equality compares only the destination, since
     * this is a data class.
     */
    data class DigitalReceipt(
      val digitalDestination: DigitalDestination,
    ) :
      ReceiptSelection(DIGITAL) {
      override fun describeContents() = 0
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
      ) {
        // writeParcelable stores the class name before the contents, which lets the CREATOR
        // rebuild whichever DigitalDestination subtype was written.
        parcel.writeParcelable(digitalDestination, flags)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalReceipt> {
          override fun createFromParcel(parcel: Parcel): DigitalReceipt {
            // The class loader from this class resolves the nested destination classes. The !!
            // throws a NullPointerException if the parcel held a null at this spot.
            return DigitalReceipt(parcel.readParcelable(DigitalReceipt::class.java.classLoader)!!)
          }

          override fun newArray(size: Int): Array<DigitalReceipt?> {
            return arrayOfNulls(size)
          }
        }
      }

      /**
       * Channel for a digital receipt. Both subtypes hold a Destination and differ only by class,
       * which writeParcelable preserves.
       */
      sealed class DigitalDestination : Parcelable {
        abstract val destination: Destination

        data class EmailDestination(
          override val destination: Destination,
        ) : DigitalDestination() {
          override fun describeContents() = 0
          override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
          ) {
            parcel.writeParcelable(destination, flags)
          }

          companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmailDestination> {
              override fun createFromParcel(parcel: Parcel): EmailDestination {
                // Must read exactly what writeToParcel wrote: a Destination written with
                // writeParcelable, so PrefilledInput or ManualInput comes back as the same
                // subtype.
                return EmailDestination(parcel.readParcelable(EmailDestination::class.java.classLoader)!!)
              }

              override fun newArray(size: Int): Array<EmailDestination?> {
                return arrayOfNulls(size)
              }
            }
          }
        }

        /**
         * SMS channel, encoded identically to EmailDestination. Only the class name stored by an
         * outer writeParcelable tells the two apart.
         */
        data class SmsDestination(
          override val destination: Destination,
        ) : DigitalDestination() {
          override fun describeContents() = 0
          override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
          ) {
            parcel.writeParcelable(destination, flags)
          }

          companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SmsDestination> {
              override fun createFromParcel(parcel: Parcel): SmsDestination {
                return SmsDestination(parcel.readParcelable(SmsDestination::class.java.classLoader)!!)
              }

              override fun newArray(size: Int): Array<SmsDestination?> {
                return arrayOfNulls(size)
              }
            }
          }
        }

        /**
         * Address text for a destination, either filled in ahead of time with an optional token or
         * typed by hand.
         */
        sealed class Destination : Parcelable {
          abstract val value: String

          data class PrefilledInput(
            override val value: String,
            val token: String?,
          ) : Destination() {
            override fun describeContents() = 0
            override fun writeToParcel(
              parcel: Parcel,
              flags: Int,
            ) {
              parcel.writeString(value)
              // Order is value, then token, and createFromParcel reads them in that same order.
              // writeString accepts null, so a null token round-trips as null.
              parcel.writeString(token)
            }

            companion object {
              @JvmField
              val CREATOR = object : Parcelable.Creator<PrefilledInput> {
                override fun createFromParcel(parcel: Parcel): PrefilledInput {
                  return PrefilledInput(parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int): Array<PrefilledInput?> {
                  return arrayOfNulls(size)
                }
              }
            }
          }

          /**
           * Address the user typed; only the value string is stored.
           */
          data class ManualInput(
            override val value: String,
          ) : Destination() {
            override fun describeContents() = 0
            override fun writeToParcel(
              parcel: Parcel,
              flags: Int,
            ) {
              parcel.writeString(value)
            }

            companion object {
              @JvmField
              val CREATOR = object : Parcelable.Creator<ManualInput> {
                override fun createFromParcel(parcel: Parcel): ManualInput {
                  return ManualInput(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ManualInput?> {
                  return arrayOfNulls(size)
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The final receipt choice, together with the SMS marketing outcome and an optional display
   * name.
   */
  data class ReceiptSelectionMade(
    val receiptSelection: ReceiptSelection,
    val smsMarketingResult: SmsMarketingResult,
    val displayName: String?,
  ) :
    ReceiptResult(),
    Parcelable {
    enum class SmsMarketingResult : Parcelable {
      NO_SMS_MARKETING,
      SMS_MARKETING_DECLINED,
      SMS_MARKETING_ACCEPTED,
      SMS_MARKETING_ALREADY_ACCEPTED,
      ;

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
      ) {
        // Stored by constant name rather than ordinal, so reordering the constants does not change
        // decoding, but renaming one does.
        parcel.writeString(name)
      }

      override fun describeContents() = 0

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmsMarketingResult> {
          override fun createFromParcel(parcel: Parcel): SmsMarketingResult {
            // valueOf throws IllegalArgumentException if the string matches no constant, and !!
            // throws if the string is null.
            return SmsMarketingResult.valueOf(parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<SmsMarketingResult?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int,
    ) {
      // Three fields in fixed order: the selection with its class name, the marketing result as a
      // bare name string, then the nullable display name. CREATOR reads them back in exactly this
      // order.
      parcel.writeParcelable(receiptSelection, flags)
      smsMarketingResult.writeToParcel(parcel, flags)
      parcel.writeString(displayName)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptSelectionMade> {
        override fun createFromParcel(parcel: Parcel): ReceiptSelectionMade {
          // Reads the selection first so the position is right for the enum name and the display
          // name that follow.
          return ReceiptSelectionMade(
            parcel.readParcelable(ReceiptSelectionMade::class.java.classLoader)!!,
            SmsMarketingResult.CREATOR.createFromParcel(parcel),
            parcel.readString(),
          )
        }

        override fun newArray(size: Int): Array<ReceiptSelectionMade?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Email destination the buyer opted into for receipts.
   */
  data class EmailReceiptOptIn(
    val emailDestination: EmailDestination,
  ) : ReceiptResult(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int,
    ) {
      // Writes the destination inline without a class name, so the read side calls
      // EmailDestination.CREATOR directly instead of readParcelable.
      emailDestination.writeToParcel(parcel, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<EmailReceiptOptIn> {
        override fun createFromParcel(parcel: Parcel): EmailReceiptOptIn {
          // This works only because the field is statically typed as EmailDestination. Switching
          // just one side to writeParcelable or readParcelable would misread the parcel.
          return EmailReceiptOptIn(EmailDestination.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EmailReceiptOptIn?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  // UI events
  object AddCardClicked : ReceiptResult()

  /**
   * Like AddCardClicked, this event carries no data and is not Parcelable.
   */
  object BuyerLanguageClicked : ReceiptResult()

  object UpdateCustomerClicked : ReceiptResult()

  /**
   * How the receipt step was left; both variants are data-less singletons.
   */
  sealed class ReceiptExited : ReceiptResult() {
    object ExitedAutomatically : ReceiptExited()

    object ExitedManually : ReceiptExited()
  }

  /**
   * Tag stored on each ReceiptSelection. The four subclasses use NO_RECEIPT, PAPER, FORMAL_PAPER
   * and DIGITAL.
   */
  enum class ReceiptSelectionType {
    UNSET,
    NO_RECEIPT,
    PAPER,
    FORMAL_PAPER,
    DIGITAL,
  }
}
