package com.squareup.cdphelper

import com.squareup.cdp.messages.CdpMessage
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.toConsentCategory

private const val CONSENT_CATEGORY_ID_CDP_TRAIT = "event_category_id"

/**
 * For [Track] [CdpMessage]s, set the consent category; for other message types the category is ignored
 */
fun CdpMessage.categorize(consentCategory: ConsentCategory): CdpMessage {
  return when (this) {
    is CdpMessage.Track -> {
      // Properties are copied into a mutable map, so the original message is left unchanged; any
      // category id already present is overwritten.
      val mutTraits = properties.toMutableMap()
      mutTraits[CONSENT_CATEGORY_ID_CDP_TRAIT] = consentCategory.categoryId
      copy(properties = mutTraits)
    }
    else -> this
  }
}

/**
 * Returns consent category if [CdpMessage] is [Track] and has a consent category
 */
fun CdpMessage.maybeCategory(): ConsentCategory? {
  // An absent or non-String category property yields null.
  return when (this) {
    is CdpMessage.Track -> (properties[CONSENT_CATEGORY_ID_CDP_TRAIT] as? String)?.toConsentCategory()
    else -> null
  }
}
