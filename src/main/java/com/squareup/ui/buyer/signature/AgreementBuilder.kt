/*
 * Builds the agreement text the buyer sees before signing, in two forms. agreement formats a
 * finished CharSequence from Res at once, while textModelAgreement returns a TextModel bound to
 * the buyer's locale that is resolved later. Both choose one of four disclaimer strings by whether
 * a cardholder name and an authorization number are present, and fill only the keys that string
 * uses. They then add the refund policy, card brand phrase and card suffix.
 */
package com.squareup.ui.buyer.signature

import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.text.CardBrandResources
import com.squareup.text.Cards
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.LocaleTextModel
import com.squareup.util.Res
import com.squareup.util.Strings
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.Card

class AgreementBuilder @Inject constructor() {

  /**
   * The text displayed on screen asking the buyer to acknowledge and
   * agree before signing.
   */
  fun agreement(
    cardName: String?,
    brand: Card.Brand,
    cardSuffix: String,
    authorizationNumber: String?,
    refundPolicyLinkText: CharSequence?,
    buyerRes: Res
  ): CharSequence {
    val cardBrandName = buyerRes.getString(
        CardBrandResources.forBrand(brand).buyerCardPhrase)
    val name: String = Cards.formattedCardOwnerName(buyerRes, cardName)
    // A null refund policy link becomes an empty string, so the refund_policy key still gets a
    // value before format().
    return getAgreementString(name, authorizationNumber, buyerRes)
        .put("refund_policy", refundPolicyLinkText ?: "")
        .put("card_brand_phrase", cardBrandName)
        .put("card_suffix", cardSuffix)
        .format()
  }

  private fun getAgreementString(
    name: CharSequence,
    authNumber: String?,
    buyerRes: Res
  ): Phrase {
    // A name or auth number that Strings.isBlank rejects counts as absent, which selects a
    // disclaimer without that placeholder.
    val hasName = !Strings.isBlank(name)
    val hasAuthNumber = !Strings.isBlank(authNumber)
    // There are four cases: both present uses the full disclaimer, name only uses no_auth, auth
    // only uses no_name, and neither uses no_name_no_auth. The !! on authNumber holds because each
    // branch that uses it requires hasAuthNumber.
    return if (hasName && hasAuthNumber) buyerRes.phrase(R.string.buyer_signature_disclaimer)
        .put(
            "cardholder_name",
            name
        )
        .put("auth_number", authNumber!!)
    else if (hasName) buyerRes.phrase(
        R.string.buyer_signature_disclaimer_no_auth).put(
        "cardholder_name",
        name
    )
    else if (hasAuthNumber) buyerRes.phrase(
        R.string.buyer_signature_disclaimer_no_name)
        .put("auth_number", authNumber!!)
    else buyerRes.phrase(R.string.buyer_signature_disclaimer_no_name_no_auth)
  }

  /**
   * Makes the same four-way choice as agreement, but nothing is formatted here; the returned model
   * is evaluated later by its consumer.
   */
  fun textModelAgreement(
    cardName: String?,
    brand: Card.Brand,
    cardSuffix: String,
    authorizationNumber: String?,
    refundPolicyTextModel: ClickableTextModel?,
    buyerLocale: Locale
  ): TextModel<CharSequence> {
    // The brand phrase stays a resource reference bound to buyerLocale instead of being resolved
    // through Res, so it renders in the buyer's locale.
    val cardBrandName = LocaleTextModel(
        buyerLocale, ResourceString(
        CardBrandResources.forBrand(brand).buyerCardPhrase
    )
    )
    val name = Cards.formattedCardOwnerName(
        buyerLocale,
        cardName
    )
    return getAgreementPhraseModel(name, authorizationNumber, buyerLocale)
        .with("refund_policy", refundPolicyTextModel ?: FixedText(""))
        .with("card_brand_phrase", cardBrandName)
        .with("card_suffix", cardSuffix)
  }

  private fun getAgreementPhraseModel(
    name: TextModel<out CharSequence>?,
    authNumber: String?,
    buyerLocale: Locale
  ): PhraseModel {
    // Unlike getAgreementString, a name counts as present whenever it is non-null, because
    // formattedCardOwnerName returns a nullable TextModel here rather than a string.
    val hasName: Boolean = name != null
    val hasAuthNumber = !Strings.isBlank(authNumber)
    return if (hasName && hasAuthNumber) PhraseModel(
        LocaleTextModel(
            buyerLocale,
            ResourceString(R.string.buyer_signature_disclaimer)
        )
    )
        .with("cardholder_name", name!!)
        .with("auth_number", authNumber!!)
    else if (hasName) (PhraseModel(
        LocaleTextModel(
            buyerLocale,
            ResourceString(R.string.buyer_signature_disclaimer_no_auth)
        )
    )
        .with("cardholder_name", name!!))
    else if (hasAuthNumber) (PhraseModel(
        LocaleTextModel(
            buyerLocale,
            ResourceString(R.string.buyer_signature_disclaimer_no_name)
        )
    )
        .with("auth_number", authNumber!!))
    else PhraseModel(
        LocaleTextModel(
            buyerLocale,
            ResourceString(R.string.buyer_signature_disclaimer_no_name_no_auth)
        )
    )
  }

}
