/*
 * Builds the cards-on-file section data from a contact: one row per instrument on file, and
 * whether adding a card is offered. Each row gets the card brand's drawable, a name made of brand
 * and last four digits, and a status that is either expired or the expiry date. The row keeps the
 * instrument itself, and it is clickable only when writing is enabled.
 */
package com.squareup.ui.crm.v2.profile

import com.squareup.card.ExpirationHelper
import com.squareup.card.toCardBrand
import com.squareup.card.toCharSequence
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.debitcard.cardDrawable
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.rows.CardOnFileRow
import com.squareup.util.Res
import javax.inject.Inject

/** Turns a contact's cards on file into the rows of the profile's cards-on-file section. */
class CardOnFileViewDataRenderer @Inject constructor(
  private val res: Res,
  private val customerManagementSettings: CustomerManagementSettings,
  private val expirationHelper: ExpirationHelper
) {
  /** [writeEnabled] offers adding and unlinking cards; a read-only profile only lists them. */
  fun viewData(contact: Contact, writeEnabled: Boolean): CardOnFileSectionView.ViewData {
    // A missing or empty instrument list gives no rows.
    val cards = contact.instruments_on_file?.instrument.orEmpty().map { row(it, writeEnabled) }
    return CardOnFileSectionView.ViewData(
        cards = cards,
        addCardEnabled = writeEnabled && customerManagementSettings.isCardOnFileEnabled()
    )
  }

  private fun row(card: InstrumentSummary, clickable: Boolean): CardOnFileRow.ViewData {
    val name = res.phrase(R.string.crm_cardonfile_card_name_and_number)
        .put("brand", card.brand.toCharSequence(res))
        .put("last_four", card.last_four ?: "")
        .format()
    val expired = expirationHelper.isExpired(card.brand, card.expiry)
    // Month and year are joined as they are, with no padding; for example, month 3 and year 27
    // give 3/27.
    val expiry = card.expiry?.let { "${it.month}/${it.year}" }
    // Expired wins, so an expired card shows expired rather than its date; a card that is not
    // expired and has no expiry gets a null status.
    val status = when {
      expired -> res.getString(R.string.crm_cardonfile_expired)
      expiry != null -> res.phrase(R.string.crm_cardonfile_expires).put("date", expiry).format()
      else -> null
    }
    return CardOnFileRow.ViewData(cardDrawable(card.brand.toCardBrand()), name, status, expired, clickable, card)
  }
}
