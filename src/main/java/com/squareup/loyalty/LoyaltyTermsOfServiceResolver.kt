package com.squareup.loyalty

import android.os.Parcelable
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.util.Res
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Generates various UI-friendly representations of a [LoyaltyTermsOfService] object, depending on
 * the consent flow being performed.
 */
interface LoyaltyTermsOfServiceResolver {
  /**
   * Maybe returns [LoyaltyTermsOfService] for [loyaltyEvent], or null if there is none.
   */
  fun getTermsOfService(loyaltyEvent: MaybeLoyaltyEvent.LoyaltyEvent): LoyaltyTermsOfService?

  /**
   * Returns a terms-of-service object with its copy ready to be shown to a user, using [locale]
   * and [res] to build the copy.
   */
  fun withCopy(
    loyaltyTermsOfService: LoyaltyTermsOfService,
    locale: Locale,
    res: Res
  ): TermsOfServiceWithCopy

  /**
   * [LoyaltyTermsOfService] allows flexible styling of the terms of conditions. This class provides
   * UI-friendly copy depending on the precise style.
   */
  sealed class TermsOfServiceWithCopy(
    open val consent: LoyaltyTermsOfService
  ) : Parcelable {

    /** A simple text, preceded by a "check box" clickable span. */
    @Parcelize
    data class CheckboxWithMiddleText(
      override val consent: LoyaltyTermsOfService,
      val checkboxText: String,
      val middleText: String
    ) : TermsOfServiceWithCopy(consent)

    /** Simple rich text (without check box, but can still includes links). */
    @Parcelize
    data class BlockText(
      override val consent: LoyaltyTermsOfService,
      val text: String
    ) : TermsOfServiceWithCopy(consent)
  }
}
