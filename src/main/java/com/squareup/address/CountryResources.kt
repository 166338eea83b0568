/*
 * Maps a country code to Android resource ids for country-specific text, drawables and string
 * arrays, plus a few plain values such as the phone code. Name, flag and phone-code lookups go
 * through the matching CountryFlagsAndNames entry. The picker lists take every
 * CountryFlagsAndNames entry, sort the entries with a comparator that reads names through
 * Resources, and map them back to codes. Every other method is a stateless when-expression whose
 * else branch catches unlisted countries. The object's only state is the read-only set of
 * countries with a card-entry disclaimer, so calls can come in any order.
 */
package com.squareup.address

import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.CountryCode.AU
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.FR
import com.squareup.CountryCode.GB
import com.squareup.CountryCode.IE
import com.squareup.CountryCode.JP
import com.squareup.CountryCode.US
import com.squareup.address.CountryFlagsAndNames.CountryByNameComparator
import com.squareup.address.CountryFlagsAndNames.MerchantCountryAwareCountryByNameComparator
import com.squareup.sdk.reader.api.R
import kotlin.jvm.JvmStatic

object CountryResources {

  /**
   * Returned when a country has no secondary institution number.
   */
  const val NO_SECONDARY_INSTITUTION_NUMBER = -1

  /**
   * Returns the string resource id stored on the matching CountryFlagsAndNames entry, not the
   * resolved name; callers still need Resources to get text.
   */
  @JvmStatic
  fun countryName(country: CountryCode?): Int {
    return CountryFlagsAndNames.forCountryCode(country).countryName
  }

  /**
   * Returns the flag drawable id held on the same CountryFlagsAndNames entry that countryName
   * reads.
   */
  @JvmStatic
  @DrawableRes
  fun flagId(country: CountryCode): Int {
    return CountryFlagsAndNames.forCountryCode(country).flagId
  }

  fun phoneCode(country: CountryCode): Int {
    return CountryFlagsAndNames.forCountryCode(country).phoneCode
  }

  /**
   * Returns country codes for picker widgets, ordered by [CountryByNameComparator].
   * The [Resources] are needed to access the `strings.xml` with the country names.
   */
  @JvmStatic
  fun countryCodesOrderedByNameWithPaymentFirst(resources: Resources): Array<CountryCode> {
    // The result has one code per CountryFlagsAndNames entry, in comparator order; the comparator
    // needs Resources because it sorts by the resolved names.
    return CountryFlagsAndNames.values()
        .sortedWith(CountryByNameComparator(resources))
        .map(CountryFlagsAndNames::countryCode)
        .toTypedArray()
  }

  /**
   * Returns country codes for picker widgets, ordered by
   * [MerchantCountryAwareCountryByNameComparator] for the given [merchantCountryCode].
   *
   * The [Resources] are needed to access the `strings.xml` with the country names.
   */
  @JvmStatic
  fun countryCodesOrderedByNameWithMerchantCountryFirstThenPayments(
    resources: Resources,
    merchantCountryCode: CountryCode,
  ): Array<CountryCode> {
    // Sorts the same entries as countryCodesOrderedByNameWithPaymentFirst; only the comparator
    // differs, since it is also given the merchant's country.
    return CountryFlagsAndNames.values()
        .sortedWith(MerchantCountryAwareCountryByNameComparator(resources, merchantCountryCode))
        .map(CountryFlagsAndNames::countryCode)
        .toTypedArray()
  }

  @JvmStatic
  fun countryCodesWithPayments(resources: Resources?): Array<CountryCode> {
    // Entries are dropped by hasPayments before sorting, so only payment countries are compared
    // and returned; resources is passed to the comparator as is, even when null.
    return CountryFlagsAndNames.values()
        .filter { it.countryCode.hasPayments }
        .sortedWith(CountryByNameComparator(resources))
        .map(CountryFlagsAndNames::countryCode)
        .toTypedArray()
  }

  @JvmStatic
  @StringRes fun billingPostalDisclaimer(country: CountryCode): Int {
    // AU gets its own help text; every other country shares the generic postal one.
    return when (country) {
      AU -> R.string.crm_cardonfile_verifypostal_help_text_au
      else -> R.string.crm_cardonfile_verifypostal_help_text
    }
  }

  @JvmStatic
  @StringRes fun billingMessage(country: CountryCode): Int {
    // For example, US gets the ZIP wording, GB the shared postcode wording, and JP, which has no
    // branch, falls to the generic postal message.
    return when (country) {
      US -> R.string.crm_cardonfile_verifyzip_message
      AU -> R.string.crm_cardonfile_verifypostcode_message_au
      CA, FR, GB, IE -> R.string.crm_cardonfile_verifypostcode_message
      else -> R.string.crm_cardonfile_verifypostal_message
    }
  }

  @JvmStatic
  @StringRes fun billingMessageNoCardName(country: CountryCode): Int {
    // Uses the same country grouping as billingMessage, so a change to one grouping usually
    // belongs in both.
    return when (country) {
      US -> R.string.crm_cardonfile_verifyzip_message_no_card_name
      AU -> R.string.crm_cardonfile_verifypostcode_message_au_no_card_name
      CA, FR, GB, IE -> R.string.crm_cardonfile_verifypostcode_message_no_card_name
      else -> R.string.crm_cardonfile_verifypostal_message_no_card_name
    }
  }

  @JvmStatic
  @StringRes fun agreeToSaveCardButtonText(country: CountryCode): Int {
    // Only AU gets its own button text.
    return when (country) {
      AU -> R.string.crm_cardonfile_verifypostal_button_au
      else -> R.string.crm_cardonfile_verifypostal_button
    }
  }

  @StringRes
  fun legalDocuments(country: CountryCode): Int {
    return when (country) {
      US -> R.string.activation_legal_documents_us
      CA -> R.string.activation_legal_documents_ca
      JP -> R.string.activation_legal_documents_jp
      else -> R.string.activation_legal_documents_other
    }
  }

  @StringRes
  fun legalDocumentsForHelperAndPrompt(country: CountryCode): Int {
    // Covers the same three countries as legalDocuments, with helper-prompt variants.
    return when (country) {
      US -> R.string.activation_legal_documents_helper_prompt_us
      CA -> R.string.activation_legal_documents_helper_prompt_ca
      JP -> R.string.activation_legal_documents_helper_prompt_jp
      else -> R.string.activation_legal_documents_helper_prompt_other
    }
  }

  @JvmStatic
  @ArrayRes
  fun legalUrlsId(country: CountryCode): Int {
    // Only US and CA have their own URL arrays; every other country, JP included, gets the shared
    // other array.
    return when (country) {
      US -> R.array.activation_legal_urls_us
      CA -> R.array.activation_legal_urls_ca
      else -> R.array.activation_legal_urls_other
    }
  }

  @JvmStatic
  @ArrayRes
  fun legalUrlNamesId(country: CountryCode): Int {
    // Unlike legalUrlsId, JP has its own names array here.
    return when (country) {
      US -> R.array.activation_legal_url_names_us
      CA -> R.array.activation_legal_url_names_ca
      JP -> R.array.activation_legal_url_names_jp
      else -> R.array.activation_legal_url_names_other
    }
  }

  @StringRes
  fun noReceiptId(country: CountryCode): Int {
    // US shows a no-thanks label; all other countries use the no-receipt label.
    return when (country) {
      US -> R.string.buyer_no_thanks
      else -> R.string.buyer_receipt_no_receipt
    }
  }

  @JvmStatic
  @StringRes fun smsReceiptDisclaimerId(country: CountryCode): Int {
    // AU and JP share one SMS disclaimer, and GB, IE and FR share another.
    return when (country) {
      US -> R.string.checkout_flow_sms_receipt_disclaimer_us
      GB, IE, FR -> R.string.checkout_flow_sms_receipt_disclaimer_gb_ie_fr
      CA -> R.string.checkout_flow_sms_receipt_disclaimer_canada
      AU,
      JP -> R.string.checkout_flow_sms_receipt_disclaimer_au_japan
      else -> R.string.checkout_flow_sms_receipt_disclaimer_default
    }
  }

  @JvmStatic
  @StringRes fun emailReceiptDisclaimerId(country: CountryCode): Int {
    // Unlike the SMS version, AU and JP each get their own email disclaimer.
    return when (country) {
      US -> R.string.checkout_flow_email_receipt_disclaimer_us
      GB, IE, FR -> R.string.checkout_flow_email_receipt_disclaimer_gb_ie_fr
      CA -> R.string.checkout_flow_email_receipt_disclaimer_canada
      AU -> R.string.checkout_flow_email_receipt_disclaimer_au
      JP -> R.string.checkout_flow_email_receipt_disclaimer_jp
      else -> R.string.checkout_flow_email_receipt_disclaimer_default
    }
  }

  @JvmStatic
  @StringRes fun digitalReceiptPrivacyNotice(country: CountryCode): Int {
    // Countries other than GB, IE and FR get R.string.empty, so a valid id always comes back and
    // callers need no sentinel check.
    return when (country) {
      GB, IE, FR ->
        R.string.checkout_flow_receipt_privacy_notice_gb_ie_fr
      else -> R.string.empty
    }
  }

  @JvmStatic
  @StringRes fun generalReceiptDisclaimerId(country: CountryCode): Int {
    // Same pattern as digitalReceiptPrivacyNotice: unlisted countries get R.string.empty, not a
    // sentinel.
    return when (country) {
      GB, IE, FR ->
        R.string.checkout_flow_receipt_disclaimer_gb_ie_fr
      CA -> R.string.checkout_flow_receipt_disclaimer_ca
      AU -> R.string.checkout_flow_receipt_disclaimer_au
      else -> R.string.empty
    }
  }

  /**
   * Checks membership in COUNTRIES_WITH_COF_ENTER_CARD_LEGAL_DISCLAIMER; the set holds the same
   * six countries that get non-empty text from cardOnFileEnterCardNonBranLegalDisclaimer.
   */
  @JvmStatic
  fun cardOnFileEnterCardScreenHasLegalDisclaimer(country: CountryCode): Boolean =
      country in COUNTRIES_WITH_COF_ENTER_CARD_LEGAL_DISCLAIMER

  @JvmStatic
  @StringRes fun cardOnFileEnterCardNonBranLegalDisclaimer(countryCode: CountryCode): Int {
    // Only countries in COUNTRIES_WITH_COF_ENTER_CARD_LEGAL_DISCLAIMER get real text; any other
    // country gets R.string.empty.
    return when (countryCode) {
      US -> R.string.crm_cardonfile_card_entry_customer_facing_disclaimer_us
      GB -> R.string.crm_cardonfile_card_entry_customer_facing_disclaimer_gb
      IE -> R.string.crm_cardonfile_card_entry_customer_facing_disclaimer_ie
      FR -> R.string.crm_cardonfile_card_entry_customer_facing_disclaimer_fr
      CA -> R.string.crm_cardonfile_card_entry_customer_facing_disclaimer_ca
      AU -> R.string.crm_cardonfile_card_entry_customer_facing_disclaimer_au
      else -> R.string.empty
    }
  }

  @JvmStatic
  @StringRes fun cardOnFileEnterCardBuyerAuthFormLinkText(countryCode: CountryCode): Int {
    // Adds JP to the six disclaimer countries; every other country gets R.string.empty.
    return when (countryCode) {
      US -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text_us
      GB -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text_gb
      IE -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text_ie
      FR -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text_fr
      CA -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text_ca
      AU -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text_au
      JP -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_text_jp
      else -> R.string.empty
    }
  }

  @JvmStatic
  @StringRes fun cardOnFileEnterCardBuyerAuthFormUrl(countryCode: CountryCode): Int {
    // Covers the same seven countries as cardOnFileEnterCardBuyerAuthFormLinkText, so a link's
    // text and URL come and go together.
    return when (countryCode) {
      US -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_us
      GB -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_gb
      IE -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_ie
      FR -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_fr
      CA -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_ca
      AU -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_au
      JP -> R.string.crm_cardonfile_card_entry_customer_facing_auth_form_link_url_jp
      else -> R.string.empty
    }
  }

  @JvmStatic
  @StringRes fun cardOnFileHodorWithBranAttachedLegalDisclaimer(country: CountryCode): Int {
    // Only AU has this disclaimer; all other countries get R.string.empty.
    return when (country) {
      AU -> R.string.crm_cardonfile_hodor_with_bran_attached_disclaimer_au
      else -> R.string.empty
    }
  }

  @JvmStatic
  @StringRes fun primaryInstitutionNumber(country: CountryCode): Int {
    // The US branch gives the same result as the else branch, so an unlisted country such as IE
    // also gets the routing-number label.
    return when (country) {
      GB -> R.string.sort_code
      CA -> R.string.institution_number
      JP -> R.string.bank_code
      AU -> R.string.bsb_number
      FR -> R.string.bic
      US -> R.string.routing_number
      else -> R.string.routing_number
    }
  }

  @JvmStatic
  @StringRes fun secondaryInstitutionNumber(country: CountryCode): Int {
    // Unlisted countries get NO_SECONDARY_INSTITUTION_NUMBER (-1), which is not a resource id
    // despite @StringRes; callers must compare against the constant first, because passing -1 to
    // Resources.getString throws Resources.NotFoundException.
    return when (country) {
      CA -> R.string.transit_number
      JP -> R.string.branch_code
      else -> NO_SECONDARY_INSTITUTION_NUMBER
    }
  }

  @JvmStatic
  @StringRes fun invalidPrimaryInstitutionNumberMessage(country: CountryCode): Int {
    // Only GB, CA, JP and AU get specific messages; all other countries, US included, get the
    // routing-number message.
    return when (country) {
      GB -> R.string.invalid_sort_code_message
      CA -> R.string.invalid_institution_number_message
      JP -> R.string.invalid_bank_message
      AU -> R.string.invalid_bsb_number_message
      US -> R.string.invalid_routing_message
      else -> R.string.invalid_routing_message
    }
  }

  @JvmStatic
  @StringRes fun invalidSecondaryInstitutionNumberMessage(country: CountryCode): Int {
    // Follows the same -1 rule as secondaryInstitutionNumber and covers the same two countries, CA
    // and JP.
    return when (country) {
      CA -> R.string.invalid_transit_number_message
      JP -> R.string.invalid_branch_message
      else -> NO_SECONDARY_INSTITUTION_NUMBER
    }
  }

  @JvmStatic
  @StringRes fun cardOnFileLinkEmailDisclaimer(country: CountryCode): Int {
    // GB and IE share one email disclaimer, FR and AU have their own, and all other countries get
    // the generic text.
    return when (country) {
      GB, IE -> R.string.crm_cardonfile_customer_email_disclaimer_gb_ie
      FR -> R.string.crm_cardonfile_customer_email_disclaimer_fr
      AU -> R.string.crm_cardonfile_customer_email_disclaimer_au
      else -> R.string.crm_cardonfile_customer_email_disclaimer
    }
  }

  @JvmStatic
  @StringRes fun cardOnFileNonBranCustomerFacingEmailCollectionTitle(
    country: CountryCode,
  ): Int {
    // Only AU gets a distinct title; every other country uses the generic customer-email string.
    return when (country) {
      AU -> R.string.crm_cardonfile_customer_facing_email_title_au
      else -> R.string.crm_cardonfile_customer_email
    }
  }

  @JvmStatic
  @StringRes fun cardOnFileNonBranCustomerFacingEmailCollectionMessage(
    country: CountryCode,
  ): Int {
    // Pairs with cardOnFileNonBranCustomerFacingEmailCollectionTitle, with AU as the only special
    // case.
    return when (country) {
      AU -> R.string.crm_cardonfile_customer_facing_email_body_au
      else -> R.string.crm_cardonfile_customer_email_body
    }
  }

  /**
   * Read by cardOnFileEnterCardScreenHasLegalDisclaimer; keep it matched to the countries with
   * non-empty text in cardOnFileEnterCardNonBranLegalDisclaimer.
   */
  val COUNTRIES_WITH_COF_ENTER_CARD_LEGAL_DISCLAIMER: Set<CountryCode> = setOf(
      AU, CA, FR, GB, IE, US
  )
}
