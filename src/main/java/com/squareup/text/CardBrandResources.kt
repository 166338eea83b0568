/*
 * Maps each card brand to the four string resources used to name it. forBrand picks three ids for
 * each brand in one when expression over the brand. of() fills the fourth id by reusing the full
 * name as the buyer name, so those two ids match for every brand. Because the constructor is
 * private, forBrand is the only way to get an instance, and each call builds a new one.
 */
package com.squareup.text

import androidx.annotation.StringRes
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.Card

/**
 * The string resources naming a card brand: its name, its short name (for "Visa 1234"), the name
 * shown to buyers, and the phrase buyers read for a card of the brand ("Visa card").
 */
class CardBrandResources private constructor(
  @StringRes @JvmField val brandNameId: Int,
  @StringRes @JvmField val shortBrandNameId: Int,
  @StringRes @JvmField val buyerBrandNameId: Int,
  @StringRes @JvmField val buyerCardPhrase: Int
) {
  companion object {
    /** The resources of [brand]; a missing brand has those of an unknown one. */
    @JvmStatic fun forBrand(brand: Card.Brand?): CardBrandResources = when (brand ?: Card.Brand.UNKNOWN) {
      // A null brand lands here too, through the elvis above.
      Card.Brand.UNKNOWN -> of(R.string.card_brand_unknown, R.string.card_brand_unknown, R.string.card_brand_unknown_phrase)
      // A brand without a separate short string passes its name id twice, so its short name reads
      // like its full name. Only Mastercard, American Express, Diners and the Square gift card
      // have short ids of their own.
      Card.Brand.VISA -> of(R.string.card_brand_visa, R.string.card_brand_visa, R.string.card_brand_visa_phrase)
      Card.Brand.MASTER_CARD -> of(R.string.card_brand_mastercard, R.string.card_brand_mastercard_short, R.string.card_brand_mastercard_phrase)
      Card.Brand.AMERICAN_EXPRESS -> of(R.string.card_brand_american_express, R.string.card_brand_american_express_short, R.string.card_brand_american_express_phrase)
      Card.Brand.DISCOVER -> of(R.string.card_brand_discover, R.string.card_brand_discover, R.string.card_brand_discover_phrase)
      Card.Brand.DISCOVER_DINERS -> of(R.string.card_brand_diners, R.string.card_brand_diners_short, R.string.card_brand_diners_phrase)
      Card.Brand.JCB -> of(R.string.card_brand_jcb, R.string.card_brand_jcb, R.string.card_brand_jcb_phrase)
      Card.Brand.UNION_PAY -> of(R.string.card_brand_union_pay, R.string.card_brand_union_pay, R.string.card_brand_union_pay_phrase)
      Card.Brand.SQUARE_GIFT_CARD_V2 -> of(R.string.card_brand_square_gift_card, R.string.card_brand_square_gift_card_short, R.string.card_brand_square_gift_card_phrase)
      Card.Brand.INTERAC -> of(R.string.card_brand_interac, R.string.card_brand_interac, R.string.card_brand_interac_phrase)
      Card.Brand.EFTPOS -> of(R.string.card_brand_eftpos, R.string.card_brand_eftpos, R.string.card_brand_eftpos_phrase)
      Card.Brand.FELICA -> of(R.string.card_brand_felica, R.string.card_brand_felica, R.string.card_brand_felica_phrase)
      Card.Brand.SQUARE_CAPITAL_CARD -> of(R.string.card_brand_square_capital_card, R.string.card_brand_square_capital_card, R.string.card_brand_square_capital_card_phrase)
      Card.Brand.ALIPAY -> of(R.string.card_brand_alipay, R.string.card_brand_alipay, R.string.card_brand_alipay_phrase)
      // The when has no else branch, so it has to cover every brand. A brand added to the enum
      // needs a row here before this compiles.
      Card.Brand.CASH_APP -> of(R.string.card_brand_cash_app, R.string.card_brand_cash_app, R.string.card_brand_cash_app_phrase)
    }

    /**
     * Arguments come in the order name, short name, phrase; the constructor's third slot, the
     * buyer name, receives name again.
     */
    private fun of(@StringRes name: Int, @StringRes shortName: Int, @StringRes phrase: Int) =
      CardBrandResources(name, shortName, name, phrase)
  }
}
