package com.squareup.activity.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.sdk.reader.api.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.scrubber.PhoneNumberScrubber
import com.squareup.ui.activity.IssueReceiptScreenRunner
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Device
import com.squareup.widgets.SelectableEditText
import shadow.com.squareup.coordinators.Coordinator

/**
 * A new receipt of one tender: its amount in the buyer's language, an email address and a phone
 * number to send it to (each send button on only for a valid one), and printing when a receipt
 * printer is on.
 */
class IssueReceiptCoordinator(
  private val runner: IssueReceiptScreenRunner,
  private val tenderId: String,
  private val device: Device,
  private val phoneNumberScrubber: PhoneNumberScrubber,
  private val countryCodeProvider: MerchantCountryCodeProvider,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {

  override fun attach(view: View) {
    super.attach(view)
    val tender = runner.tender(tenderId)
    val res = buyerLocaleOverride.buyerRes
    view.findViewById<TextView>(R.id.issue_receipt_title).text = res.phrase(R.string.issue_receipt_title)
        .put("amount", buyerLocaleOverride.buyerMoneyFormatter.format(tender.amount))
        .format()

    val email = view.findViewById<EditText>(R.id.issue_receipt_email)
    val emailButton = view.findViewById<Button>(R.id.issue_receipt_email_button)
    val phone = view.findViewById<SelectableEditText>(R.id.issue_receipt_sms)
    val smsButton = view.findViewById<Button>(R.id.issue_receipt_sms_button)
    val printButton = view.findViewById<Button>(R.id.issue_receipt_print_button)

    phone.addTextChangedListener(ScrubbingTextWatcher(phoneNumberScrubber, phone))
    phone.hint = runner.exampleNumber(countryCodeProvider.countryCode)
    emailButton.isEnabled = false
    smsButton.isEnabled = false
    email.addTextChangedListener(OnChanged { emailButton.isEnabled = runner.isValidEmail(it) })
    phone.addTextChangedListener(OnChanged { smsButton.isEnabled = runner.isValidPhone(it) })
    emailButton.setOnClickListener { runner.sendEmailReceipt(tenderId, email.text.toString()) }
    smsButton.setOnClickListener { runner.sendSmsReceipt(tenderId, phone.text.toString()) }

    printButton.visibility = if (runner.canPrint()) View.VISIBLE else View.GONE
    printButton.setOnClickListener { runner.printReceipt(tenderId) }
    // A phone's screen is the receipt alone, so the email field takes focus; a tablet's shows the
    // bill beside it, and no field does until tapped.
    if (device.isPhone) email.requestFocus()
  }

  private class OnChanged(private val onChanged: (CharSequence) -> Unit) : EmptyTextWatcher() {
    override fun afterTextChanged(s: android.text.Editable) = onChanged(s)
  }

  class Factory(
    private val device: Device,
    private val phoneNumberScrubber: PhoneNumberScrubber,
    private val countryCodeProvider: MerchantCountryCodeProvider,
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(runner: IssueReceiptScreenRunner, tenderId: String) = IssueReceiptCoordinator(
        runner, tenderId, device, phoneNumberScrubber, countryCodeProvider, buyerLocaleOverride
    )
  }
}
