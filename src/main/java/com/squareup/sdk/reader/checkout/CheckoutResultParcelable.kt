/*
 * Wraps a CheckoutResult in a Parcelable so it can be passed as an Intent extra under a fixed key
 * and rebuilt on the receiving side. writeToParcel and the private write helpers lay fields down
 * in a fixed sequence. readCheckoutResultFromParcel and its read helpers consume them in exactly
 * that sequence through the CheckoutResult and Tender builders, so a change on one side must be
 * mirrored on the other. Money is written as a long amount followed by the currency enum name,
 * dates as ISO 8601 strings, and optional values behind marker ints.
 */
package com.squareup.sdk.reader.checkout

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.squareup.sdk.reader.ReaderSdkConversionUtils
import java.util.Date

/**
 * The private constructor means instances come only from writeCheckoutResultToIntent or CREATOR,
 * and the wrapped result is read back only through readCheckoutResultFromIntent.
 */
class CheckoutResultParcelable private constructor(
  private val result: CheckoutResult
) :
        Parcelable {

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // The field order here is the wire format: location id, total money, client id, optional
    // transaction id, creation date, tip money, then tenders.
    with(dest) {
      /* CheckoutResult */
      writeString(result.locationId)
      writeMoneyParcelable(result.totalMoney)
      writeString(result.transactionClientId)
      // The marker int written here is 0 when the value is present and 1 when it is null, which
      // matches readOptionalString.
      writeNullableString(result.transactionId)
      writeString(ReaderSdkConversionUtils.ISO_8601.format(result.createdAt))
      writeMoneyParcelable(result.totalTipMoney)

      /* Tenders */
      val tenders = result.tenders
      // Each entry is written as a marker int followed by its data. For example, three entries
      // with the middle one null give 3, 1, tender, 0, 1, tender, and reading them back yields two
      // tenders.
      writeInt(tenders.size)
      for (tender in tenders) {
        if (tender != null) {
          writeInt(1)
          writeTenderToParcel(tender)
        } else {
          writeInt(0)
        }
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    private const val CHECKOUT_RESULT_EXTRA_KEY = "com.squareup.reader.sdk.CHECKOUT_RESULT"

    @JvmStatic
    fun writeCheckoutResultToIntent(
      result: CheckoutResult,
      intent: Intent
    ) {
      val wrapper = CheckoutResultParcelable(result)
      intent.putExtra(CHECKOUT_RESULT_EXTRA_KEY, wrapper)
    }

    @JvmStatic
    fun readCheckoutResultFromIntent(intent: Intent): CheckoutResult {
      // Throws NullPointerException when the intent has no extra under the key.
      val wrapper: CheckoutResultParcelable = intent.getParcelableExtra(CHECKOUT_RESULT_EXTRA_KEY)!!
      return wrapper.result
    }

    /**
     * Android finds the creator through a static field named CREATOR, which is why this is a
     * JvmField.
     */
    @JvmField
    var CREATOR: Parcelable.Creator<CheckoutResultParcelable> = object : Parcelable.Creator<CheckoutResultParcelable> {
      override fun createFromParcel(source: Parcel): CheckoutResultParcelable = CheckoutResultParcelable(
          readCheckoutResultFromParcel(source)
      )

      override fun newArray(size: Int): Array<CheckoutResultParcelable?> = arrayOfNulls(size)
    }

    /**
     * Builder arguments are evaluated left to right, so the three reads consume the location id,
     * total money and client id in the order they were written.
     */
    private fun readCheckoutResultFromParcel(parcel: Parcel): CheckoutResult = with(parcel) {
      /* CheckoutResult */
      val builder = CheckoutResult.newBuilder(
          readString()!!,
          readMoney(),
          readString()!!)
              .apply {
                readOptionalString()?.let { transactionId(it) }
              }
              .createdAt(readDate())
              .totalTipMoney(readMoney())

      /* Tenders */
      readTenders().forEach { builder.addTender(it) }

      builder.build()
    }

    private fun Parcel.readDate(): Date {
      val isoString = readString()!!
      return ReaderSdkConversionUtils.parseISO8601Date(isoString)
    }

    private fun Parcel.readMoney(): Money {
      val amount = readLong()
      // valueOf throws IllegalArgumentException when the name matches no CurrencyCode constant.
      val currency = CurrencyCode.valueOf(readString()!!)
      return Money(amount, currency)
    }

    private fun Parcel.readTenders(): Set<Tender> {
      fun Parcel.readTender(): Tender {
        val type = Tender.Type.valueOf(readString()!!)
        val amountMoney = readMoney()

        val baseBuilder: Tender.Builder = when (type) {
          // For card tenders the tender id comes right after the amount, followed by the card
          // details, in the same order writeTenderToParcel uses.
          Tender.Type.CARD -> Tender.newCardTenderBuilder(readString()!!, amountMoney, readCardDetails())
          Tender.Type.CASH -> Tender.newCashTenderBuilder(amountMoney, readCashDetails())
          Tender.Type.OTHER -> Tender.newOtherTenderBuilder(amountMoney)
        }

        val tender = baseBuilder
            .createdAt(readDate())
            .tipMoney(readMoney())
            .build()
        return tender
      }

      val tenders = mutableListOf<Tender>()
      val size = readInt()
      if (size > 0) {
        for (i in 1..size) {
          // Entries whose marker is not 1 are skipped without reading any data. Collecting into a
          // set drops tenders that compare equal.
          val hasTender = readInt() == 1
          if (hasTender) {
            tenders.add(readTender())
          }
        }
      }
      return tenders.toSet()
    }

    private fun Parcel.readCardDetails(): TenderCardDetails {
      val card = Card(Card.Brand.valueOf(readString()!!), readString()!!)
      val entryMethod = TenderCardDetails.EntryMethod.valueOf(readString()!!)
      val authorizationCode = readString()!!
      val applicationIdentifier = readString()!!
      val applicationName = readString()!!
      val cardReceiptDetails = when {
        // An absent CardReceiptDetails is written as three empty strings, so three empty reads
        // become null. A real receipt whose three fields are all empty also comes back as null.
        authorizationCode.isEmpty() && applicationIdentifier.isEmpty() && applicationName.isEmpty() -> null
        else -> CardReceiptDetails(authorizationCode, applicationIdentifier, applicationName)
      }
      return TenderCardDetails.newBuilder(card, entryMethod, cardReceiptDetails).build()
    }

    private fun Parcel.readCashDetails(): TenderCashDetails {
      return TenderCashDetails.newBuilder(readMoney())
          .changeBackMoney(readMoney())
          .build()
    }

    // A leading 0 marks a present string, anything else a null one.
    private fun Parcel.readOptionalString(): String? {
      val hasValue = readInt() == 0
      return if (hasValue) readString() else null
    }

    private fun Parcel.writeTenderToParcel(tender: Tender) {
      writeString(tender.type.name)
      writeMoneyParcelable(tender.totalMoney)

      when (tender.type) {
        Tender.Type.CARD -> {
          writeString(tender.getTenderId())

          // Card details
          val cardDetails = tender.getCardDetails()
          writeString(cardDetails.card.brand.name)
          writeString(cardDetails.card.lastFourDigits)
          writeString(cardDetails.entryMethod.name)

          // Card receipt details
          val cardReceiptDetails = cardDetails.cardReceiptDetails
          writeString(cardReceiptDetails?.authorizationCode ?: "")
          writeString(cardReceiptDetails?.applicationIdentifier ?: "")
          writeString(cardReceiptDetails?.applicationPreferredName ?: "")
        }
        Tender.Type.CASH -> {
          // Cash details
          val cashDetails = tender.getCashDetails()
          writeMoneyParcelable(cashDetails.buyerTenderedMoney)
          writeMoneyParcelable(cashDetails.changeBackMoney)
        }
        else -> {
          // Other tender type has no details
        }
      }
      // The date and tip come after the type-specific block for every tender type, so the reader
      // reads them only after it has picked the base builder.
      writeString(ReaderSdkConversionUtils.ISO_8601.format(tender.createdAt))
      writeMoneyParcelable(tender.tipMoney)
    }

    private fun Parcel.writeNullableString(nullable: String?) {
      nullable?.let {
        writeInt(0)
        writeString(it)
      } ?: writeInt(1)
    }

    private fun Parcel.writeMoneyParcelable(money: Money) {
      writeLong(money.amount)
      writeString(money.currencyCode.name)
    }
  }
}
