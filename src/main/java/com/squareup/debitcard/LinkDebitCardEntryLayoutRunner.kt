/*
 * Connects the debit card entry view to a LinkDebitCardEntryScreen. Each rendering wires the card
 * editor, action bar and save button to that screen's callbacks, then refreshes the save button.
 * The save button and the editor's charge action both hide the keyboard, convert the entered card
 * to CardData and pass it to onLinkCardClicked. The up button logs a cancel event and then calls
 * onCancelCardEntryClicked.
 */
package com.squareup.debitcard

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.protos.client.bills.CardData
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnCardListener
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import shadow.com.squareup.Card

class LinkDebitCardEntryLayoutRunner(
  private val view: View,
  private val analytics: InstantDepositAnalytics
) : LayoutRunner<LinkDebitCardEntryScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val cardEditor = view.findViewById<CardEditor>(R.id.debit_card_input_editor)
  private val saveButton = view.findViewById<NohoButton>(R.id.save)

  override fun showRendering(
    rendering: LinkDebitCardEntryScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A listener with a no-op charge action is set first, and onScreen then calls
    // setOnCardListener again with one that links the card.
    setUpCardEditor()
    onScreen(rendering)
  }

  private fun setUpCardEditor() {
    setUpCardEditorListener()
    cardEditor.requestFocus()
    cardEditor.setStrategy(CardPanValidationStrategy())
  }

  internal fun updateSaveButton() {
    // onLink's card!! relies on this gate, which enables save only once the editor yields a card.
    saveButton.isEnabled = cardEditor.card != null
  }

  private fun onScreen(screen: LinkDebitCardEntryScreen) {
    setUpActionBar(screen)
    setUpCardEditorListener {
      onLink(screen)
    }

    cardEditor.apply {
      init(screen.countryCode, true, CardPanValidationStrategy())
      setCardInputHint(R.string.instant_deposits_link_debit_card_editor_hint)
    }

    saveButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) = onLink(screen)
    })

    // This runs after init, so the enabled state matches the freshly initialized editor.
    updateSaveButton()
  }

  private fun setUpActionBar(screen: LinkDebitCardEntryScreen) {
    actionBar.config =
        NohoActionBar.Config.Builder()
            .setUpButton(UpIcon.X) { onCancel(screen) }
            .setTitle(ResourceString(R.string.instant_deposits_link_debit_card))
            .build()
  }

  private fun onCancel(screen: LinkDebitCardEntryScreen) {
    analytics.cancelCardLinking(screen.hasLinkedCard)
    screen.onCancelCardEntryClicked()
  }

  private fun onLink(screen: LinkDebitCardEntryScreen) {
    Views.hideSoftKeyboard(view)
    // The card is non-null on the save path because updateSaveButton disables the button
    // otherwise.
    screen.onLinkCardClicked(cardEditor.card!!.getCardData())
  }

  /**
   * Builds a keyed-card proto from the editor's Card, turning pan.array into a String for
   * card_number.
   */
  private fun Card.getCardData(): CardData {
    val expiry = CardData.KeyedCard.Expiry.Builder()
        .month(expirationMonth)
        .year(expirationYear)
        .build()
    val keyedCard = CardData.KeyedCard.Builder()
        .card_number(String(pan.array))
        .expiry(expiry)
        .cvv(verification)
        .postal_code(postalCode)
        .build()
    return CardData.Builder()
        .keyed_card(keyedCard)
        .build()
  }

  /**
   * The default no-op lets setUpCardEditor track edits before any screen is bound.
   */
  private fun setUpCardEditorListener(
    onChargeCard: (Card) -> Unit = {}
  ) {
    cardEditor.setOnCardListener(object : OnCardListener {
      override fun onCardChanged() {
        // Every edit re-checks whether a complete card exists.
        updateSaveButton()
      }

      override fun onCardFormFinished() {
        // no-op
      }

      override fun onChargeCardClicked() {
        onChargeCard(cardEditor.card!!)
      }
    })
  }

  class Factory @Inject constructor(
    private val analytics: InstantDepositAnalytics
  ) {

    fun create(
      view: View
    ): LinkDebitCardEntryLayoutRunner {
      return LinkDebitCardEntryLayoutRunner(view, analytics)
    }
  }

  /**
   * Maps LinkDebitCardEntryScreen to the link_debit_card_view layout, building one runner per
   * inflated view through the factory.
   */
  class Binding(linkDebitCardEntryLayoutRunnerFactory: Factory)
    : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      LinkDebitCardEntryScreen::class,
      R.layout.link_debit_card_view,
      runnerConstructor = { view ->
    linkDebitCardEntryLayoutRunnerFactory.create(view)
  })
}
