/*
 * Keeps mutable state shared across a card-saving flow: a card with its data and entry method, the
 * contact's names and email, result flags and a failure message. Card fields and contact fields
 * are cleared separately.
 */
package com.squareup.crm.models.card

import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import shadow.com.squareup.Card

class SaveCardSharedState {
  var serverCardInfo: InstrumentSummary? = null
  /**
   * Writable only through setCard, so card, cardData and entryMethod are set and cleared together.
   */
  var card: Card? = null
    private set

  var cardData: CardData? = null
    private set

  var entryMethod: CardTender.Card.EntryMethod? = null
    private set

  var success: Boolean = false
  var complete: Boolean = false
  var firstName: String? = null
  var lastName: String? = null
  var email: String? = null

  fun setCard(
    card: Card,
    cardData: CardData,
    entryMethod: CardTender.Card.EntryMethod
  ) {
    this.card = card
    this.cardData = cardData
    this.entryMethod = entryMethod
  }

  fun clearContact() {
    firstName = null
    lastName = null
    email = null
  }

  fun clearCard() {
    card = null
    cardData = null
    entryMethod = null
    // serverCardInfo is cleared here too, though setCard leaves it untouched.
    serverCardInfo = null
  }

  // Returns a copy of the given contact with changes made to the profile:
  // an existing profile only gets the email, a new one also gets the names
  fun updateContactProfileFromState(contact: Contact): Contact {
    // A null email in state replaces an existing profile's email_address with null.
    return contact.copy(
        profile = contact.profile?.copy(email_address = email)
            ?: CustomerProfile(given_name = firstName, surname = lastName, email_address = email))
  }

  var failureMessage: CharSequence? = null
}
