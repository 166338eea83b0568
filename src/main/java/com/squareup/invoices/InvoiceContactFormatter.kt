/*
 * Builds the multi-line text shown for an invoice contact, in this order: name, company, email,
 * phone, then address lines. Lines that are null or blank are skipped and the rest are joined with
 * newlines. The name can be turned into a link that calls back into a NameClickableState.
 */
@file:JvmName("InvoiceContactFormatter")

package com.squareup.invoices

import android.content.Context
import android.view.View
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.AddressFormatter
import com.squareup.crm.models.util.RolodexProtoHelper
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.LinkSpan
import com.squareup.util.filterNotNullOrBlank
import com.squareup.util.joinToCharSequence

fun InvoiceContact?.formatForDisplay(
  context: Context? = null,
  phoneNumberHelper: PhoneNumberHelper,
  merchantCountryCode: CountryCode,
  nameClickableState: NameClickableState = NameClickableState.Unclickable
): CharSequence {
  // A missing contact yields a single newline instead of an empty string.
  if (this == null) {
    return "\n"
  }
  val address = buyer_billing_address?.toAddress()
  val phoneNumber = phoneNumberHelper.parseNumber(buyer_phone_number)

  val lines = mutableListOf<CharSequence?>(
      buyer_name?.showClickable(context?.applicationContext, nameClickableState),
      buyer_company_name,
      buyer_email,

    // include phone country code if different than merchant country code
    phoneNumberHelper.formatNumber(phoneNumber, phoneNumber.countryCode != merchantCountryCode)
  )

  lines.addAll(AddressFormatter.formatForShippingDisplay(address))

  // For example, a contact with name "A" and email "b@c", whose other lines are null or blank,
  // gives "A\nb@c", with no empty lines left for the missing fields.
  return lines.filterNotNullOrBlank().joinToCharSequence("\n")
}

private fun GlobalAddress.toAddress(): Address = RolodexProtoHelper.toAddress(this)

private fun CharSequence.showClickable(
  context: Context?,
  nameClickableState: NameClickableState
): CharSequence {
  // Without a context, or when the state is Unclickable, the name is returned unchanged as plain
  // text.
  return if (nameClickableState is NameClickableState.Clickable && context != null) {
    LinkSpan.Builder(context)
        .clickableSpan(object : LinkSpan(context.resources.getColor(R.color.marin_blue)) {
          override fun onClick(widget: View) {
            nameClickableState.onClicked()
          }
        })
        .clickableText(this.toString())
        .asSpannable()
  } else {
    this
  }
}
