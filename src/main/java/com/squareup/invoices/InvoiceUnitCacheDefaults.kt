/*
 * Builds fallback invoice-unit data: display details, money metrics, reminder settings, invoice
 * defaults and a default template. Every money amount is zero in the caller's currency, and the
 * default message text comes from Res. The builders keep no state, so they can be called in any
 * order. Two private helpers, zeroAmountMoney and defaultMetricValue, supply the zero money values
 * that the analytics and metric builders share.
 */
package com.squareup.invoices

import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.inv_template.TemplatePaymentRequest
import com.squareup.protos.client.invoice.DeliveryMethod.EMAIL
import com.squareup.protos.client.invoice.FileAttachmentMetadata.MimeType.JPEG
import com.squareup.protos.client.invoice.GetMetricsResponse.Metric
import com.squareup.protos.client.invoice.GetMetricsResponse.Metric.Value.ValueType.MONEY_VALUE
import com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.MetricType.ACCEPTED_ESTIMATE_MONEY
import com.squareup.protos.client.invoice.MetricType.DRAFT_MONEY
import com.squareup.protos.client.invoice.MetricType.OUTSTANDING_MONEY
import com.squareup.protos.client.invoice.MetricType.PAID_MONEY
import com.squareup.protos.client.invoice.MetricType.PENDING_ESTIMATE_MONEY
import com.squareup.protos.client.invoice.PaymentRequestDefaults
import com.squareup.protos.client.invoice.UnitAnalytics
import com.squareup.protos.client.invoice.UnitMetadata
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import java.util.Arrays

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes, which is well within Int range. It is passed to
 * max_total_size_bytes as the combined size cap for all attachments.
 */
private const val MAX_ATTACHMENTS_TOTAL_SIZE_BYTES: Int = 10 * 1024 * 1024
private const val MAX_ATTACHMENT_COUNT: Int = 10
/**
 * Character cap passed as custom_message_char_limit in defaultAutomaticReminderSettings.
 */
private const val MAX_REMINDER_CHARACTERS: Int = 1000
/**
 * Reminder-count cap passed as automatic_reminder_count_limit in defaultAutomaticReminderSettings.
 */
private const val MAX_REMINDER_COUNT: Int = 5

/**
 * Sets both has_invoices and has_estimates to true. Attachments are limited to JPEG, at most 10
 * files and 10,485,760 bytes in total. The three analytics totals are zero in currencyCode. The
 * blocked SMS recipient list is empty, and the reminder settings come from
 * defaultAutomaticReminderSettings.
 */
internal fun defaultUnitMetadataDisplayDetails(
  res: Res,
  currencyCode: CurrencyCode
): UnitMetadataDisplayDetails {
  return UnitMetadataDisplayDetails.Builder()
      .unit_metadata(
          UnitMetadata.Builder()
              .default_message(res.getString(R.string.invoice_default_message))
              .build()
      )
      .has_invoices(true)
      .has_estimates(true)
      .limits(
          InvoiceFileAttachmentsLimits.Builder()
              .max_count(MAX_ATTACHMENT_COUNT)
              .max_total_size_bytes(MAX_ATTACHMENTS_TOTAL_SIZE_BYTES)
              .allowed_mime_type(Arrays.asList(JPEG))
              .build()
      )
      .analytics(
          UnitAnalytics.Builder()
              .recent_paid_money(zeroAmountMoney(currencyCode))
              .total_draft_money(zeroAmountMoney(currencyCode))
              .total_unpaid_money(zeroAmountMoney(currencyCode))
              .build()
      )
      .invoice_automatic_reminder_settings(defaultAutomaticReminderSettings())
      .blocked_sms_recipients(listOf())
      .build()
}

/**
 * Returns five metrics in a fixed order: paid, outstanding, draft, pending estimate, accepted
 * estimate. Each metric gets its own value built by defaultMetricValue. For example, with USD
 * every entry holds Money(amount = 0, currency_code = USD) with the MONEY_VALUE type.
 */
internal fun defaultInvoiceMetrics(currencyCode: CurrencyCode): List<Metric> {
  return mutableListOf<Metric>().apply {
    add(
        Metric.Builder()
            .metric_type(PAID_MONEY)
            .value(defaultMetricValue(currencyCode))
            .build()
    )
    add(
        Metric.Builder()
            .metric_type(OUTSTANDING_MONEY)
            .value(defaultMetricValue(currencyCode))
            .build()
    )
    add(
        Metric.Builder()
            .metric_type(DRAFT_MONEY)
            .value(defaultMetricValue(currencyCode))
            .build()
    )
    add(
        Metric.Builder()
            .metric_type(PENDING_ESTIMATE_MONEY)
            .value(defaultMetricValue(currencyCode))
            .build()
    )
    add(
        Metric.Builder()
            .metric_type(ACCEPTED_ESTIMATE_MONEY)
            .value(defaultMetricValue(currencyCode))
            .build()
    )
  }
}

/**
 * Allows at most 5 automatic reminders and 1000 characters of custom message, with no default
 * reminders configured.
 */
internal fun defaultAutomaticReminderSettings(): InvoiceAutomaticReminderSettings {
  return InvoiceAutomaticReminderSettings.Builder()
      .automatic_reminder_count_limit(MAX_REMINDER_COUNT)
      .custom_message_char_limit(MAX_REMINDER_CHARACTERS)
      .default_reminder(listOf())
      .build()
}

/**
 * Uses an empty title and the localized default message. Both relative_send_on and the single
 * payment request's relative_due_on are 0. Only credit or debit cards are accepted, delivery is by
 * email, and shipping, tipping, buyer-entered instruments and automatic reminders are all off.
 */
internal fun defaultInvoiceDefaults(res: Res): InvoiceDefaults {
  return InvoiceDefaults.Builder()
      .title("")
      .message(res.getString(R.string.invoice_default_message))
      .buyer_entered_instrument_enabled(false)
      .relative_send_on(0)
      .shipping_enabled(false)
      .payment_request_defaults(
          listOf(
              PaymentRequestDefaults.Builder()
                  .relative_due_on(0)
                  .tipping_enabled(false)
                  .build()
          )
      )
      .automatic_reminders_enabled(false)
      .automatic_reminder_config(listOf())
      .accepted_tender_types(
          AcceptedTenderTypes.Builder()
              .credit_or_debit_card(true)
              .gift_card(false)
              .bank_transfer(false)
              .build()
      )
      .delivery_method(EMAIL)
      .build()
}

/**
 * Returns a single-element list whose template is marked is_default. It mirrors
 * defaultInvoiceDefaults: an empty name, the localized default message as the description, send
 * and due offsets of 0, email delivery, card-only tenders, and one payment request with an empty
 * reminders list.
 */
internal fun defaultInvoiceTemplates(res: Res): List<InvoiceTemplate> {
  return listOf(
      InvoiceTemplate.Builder()
          .is_default(true)
          .invoice_name("")
          .invoice_description(res.getString(R.string.invoice_default_message))
          .buyer_entered_instrument_enabled(false)
          .relative_send_on(0)
          .buyer_entered_shipping_address_enabled(false)
          .delivery_method(EMAIL)
          .payment_requests(listOf(
              TemplatePaymentRequest.Builder()
                  .relative_due_on(0)
                  .tipping_enabled(false)
                  .reminders(listOf())
                  .build()
          ))
          .accepted_tender_types(
              AcceptedTenderTypes.Builder()
                  .credit_or_debit_card(true)
                  .gift_card(false)
                  .bank_transfer(false)
                  .build()
          )
          .build()
  )
}

/**
 * Both the analytics fields and every metric value use this helper, so all of them share the
 * caller's currency with amount 0L.
 */
private fun zeroAmountMoney(currencyCode: CurrencyCode): Money {
  return Money.Builder()
      .currency_code(currencyCode)
      .amount(0L)
      .build()
}

/**
 * Sets value_type to MONEY_VALUE alongside money_value, so the type field names the field that
 * holds the data.
 */
private fun defaultMetricValue(currencyCode: CurrencyCode): Metric.Value {
  return Metric.Value.Builder()
      .money_value(zeroAmountMoney(currencyCode))
      .value_type(MONEY_VALUE)
      .build()
}
