/*
 * Holds everything a receipt flow needs as one immutable value: payment identifiers and completion
 * state, button and display flags, country and buyer locale, and the receipt, payment-type and
 * printed-receipt data. Nested sealed types use explicit cases for SMS marketing, the customer
 * tied to the payment, prefilled email and phone destinations, and email opt-in. Most nested cases
 * are Parcelable, so they can be written to a Parcel on their own.
 */
package com.squareup.checkoutflow.receipt

import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.model.resources.TextModel
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

data class ReceiptProps(
  val serverId: String?,
  val paymentId: String?,
  val isPaymentComplete: Boolean,
  val canClickAnywhereToContinue: Boolean,
  val showCustomerButton: Boolean,
  val showAddCardButton: Boolean,
  val countryCode: CountryCode,
  val displayName: String?,
  val supportsSms: Boolean,
  val smsMarketingConfig: SmsMarketingConfig,
  val buyerLocale: Locale,
  val shouldSkipReceiptSelection: Boolean,
  val paymentTypeInfo: PaymentTypeInfo,
  val receiptInfo: ReceiptInfo,
  val customerForPayment: CustomerForPayment,
  val emailReceiptDefaults: EmailReceiptDefaults,
  val smsReceiptDefaults: SmsReceiptDefaults,
  val showCcpaNotice: Boolean,
  val emailOptInConfig: EmailOptInConfig,
  val printedReceiptData: PrintedReceiptData?
) {
  /**
   * Only the enabled case carries tokens, and both may be null, so enabling marketing does not
   * guarantee either token is known.
   */
  sealed class SmsMarketingConfig {
    object SmsMarketingDisabled : SmsMarketingConfig()

    @Parcelize
    data class SmsMarketingEnabled(
      val contactToken: String?,
      val paymentToken: String?
    ) : SmsMarketingConfig(), Parcelable
  }

  /**
   * HasCustomer still allows a null contact, so matching it does not prove contact details exist.
   */
  sealed class CustomerForPayment : Parcelable {
    @Parcelize
    object NoCustomer : CustomerForPayment()

    @Parcelize
    data class HasCustomer(val customerContact: Contact?) : CustomerForPayment()
  }

  sealed class EmailReceiptDefaults : Parcelable {
    /**
     * Null by default, meaning no prefilled address; only the two cases holding an address
     * override it, so callers can read one property without matching on the case.
     */
    open val maybeEmailAddress: String? = null

    @Parcelize
    data class ObfuscatedEmailReceiptDefault(
      val obfuscatedEmailAddress: String,
      val emailId: String
    ) : EmailReceiptDefaults() {
      @IgnoredOnParcel
      override val maybeEmailAddress: String = obfuscatedEmailAddress
    }

    @Parcelize
    object NoEmailReceiptDefault : EmailReceiptDefaults()

    @Parcelize
    data class ValidEmailReceiptDefault(val emailAddress: String) : EmailReceiptDefaults() {
      @IgnoredOnParcel
      override val maybeEmailAddress: String = emailAddress
    }
  }

  sealed class SmsReceiptDefaults : Parcelable {
    open val maybePhoneNumber: String? = null

    @Parcelize
    data class ObfuscatedSmsReceiptDefault(
      val obfuscatedPhoneNumber: String,
      val phoneId: String
    ) : SmsReceiptDefaults() {
      @IgnoredOnParcel
      override val maybePhoneNumber: String = obfuscatedPhoneNumber
    }

    @Parcelize
    object NoSmsReceiptDefault : SmsReceiptDefaults()

    @Parcelize
    data class ValidSmsReceiptDefault(val phoneNumber: String) : SmsReceiptDefaults() {
      @IgnoredOnParcel
      override val maybePhoneNumber: String = phoneNumber
    }
  }

  /**
   * ShowEmailOptIn supplies the checkbox label as a TextModel.
   */
  sealed class EmailOptInConfig : Parcelable {
    @Parcelize
    object NoEmailOptIn : EmailOptInConfig()

    @Parcelize
    data class ShowEmailOptIn(val checkboxCopy: TextModel<CharSequence>) : EmailOptInConfig()
  }
}
