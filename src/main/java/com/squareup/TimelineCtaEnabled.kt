package com.squareup

import com.squareup.protos.client.invoice.InvoiceTimeline.CallToAction

/** Whether a call to action on an invoice's timeline is offered. */
interface TimelineCtaEnabled {
  fun isEnabled(callToAction: CallToAction): Boolean
}
