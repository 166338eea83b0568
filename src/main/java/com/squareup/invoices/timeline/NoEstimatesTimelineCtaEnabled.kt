/*
 * Decides whether an invoice timeline call to action may be shown. Every non-link target is
 * allowed, while link targets depend on a feature flag and on the kind of link.
 */
package com.squareup.invoices.timeline

import com.squareup.TimelineCtaEnabled
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToAction
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToActionLink.CallToActionLinkType
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToActionTarget
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_TIMELINE_CTA_LINKING
import javax.inject.Inject

class NoEstimatesTimelineCtaEnabled @Inject constructor(
  private val features: Features
) : TimelineCtaEnabled {

  override fun isEnabled(callToAction: CallToAction): Boolean {
    // A LINK target passes only when INVOICES_TIMELINE_CTA_LINKING is on and the link type is not
    // ESTIMATE, so an ESTIMATE link is rejected even with the flag on. Any other target returns
    // true without checking the flag.
    return when (callToAction.target) {
      CallToActionTarget.LINK -> {
        features.isEnabled(INVOICES_TIMELINE_CTA_LINKING) &&
          callToAction.call_to_action_link.link_type != CallToActionLinkType.ESTIMATE
      }
      else -> true
    }
  }
}
