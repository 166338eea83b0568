/*
 * Picks which onboarding banner to show. Each Kind carries string resource ids, and the methods
 * resolve them against the Resources passed in; NONE marks that no banner is shown.
 */
package com.squareup.onboarding

import android.content.res.Resources
import com.squareup.sdk.reader.api.R

data class BannerButton(val kind: Kind) {

  fun callToAction(resources: Resources) = resources.getString(kind.callToAction)
  fun subtitle(resources: Resources) = resources.getString(kind.subtitle)
  /**
   * Only LINK_BANK_ACCOUNT_ON_WEB has a url resource, so every other kind returns null here.
   */
  fun url(resources: Resources) = kind.url?.let {resources.getString(it)}
  val isPresent = kind != Kind.NONE

  enum class Kind(
    internal val callToAction: Int,
    internal val subtitle: Int,
    internal val url: Int?
  ) {
    /**
     * NONE uses 0 for both text ids, and 0 is not a valid resource id. Callers should check
     * isPresent before asking for callToAction or subtitle.
     */
    NONE(0, 0, null),

    ACTIVATE_ACCOUNT(
        callToAction = R.string.activation_account_title,
        subtitle = R.string.activation_call_to_action_no_free_reader,
        url = null
    ),

    FINALIZE_ACCOUNT_SETUP(
        callToAction = R.string.finalize_account_setup,
        subtitle = R.string.world_finish_account_subtitle,
        url = null
    ),

    LINK_BANK_ACCOUNT_IN_APP(
        callToAction = R.string.add_bank_account,
        subtitle = R.string.bank_call_to_action,
        url = null
    ),

    LINK_BANK_ACCOUNT_ON_WEB(
        callToAction = R.string.add_bank_account,
        subtitle = R.string.bank_call_to_action,
        url = R.string.link_bank_account_url
    ),

    ACCESS_FUNDS(
        callToAction = R.string.access_funds_cta,
        subtitle = R.string.access_funds_message,
        url = null
    )
  }
}
