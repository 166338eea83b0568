/*
 * Combines an expiration editor and a CVV editor into one view, and both are checked by a single
 * CardPanValidationStrategy. The card brand set by the caller controls the CVV hint and how the
 * CVV is validated. Any text change in either field recomputes whether both inputs are valid and
 * pushes that into a relay. Focus moves forward to the CVV once the expiration is valid or its
 * watcher advances. A delete key press in the CVV moves focus back.
 */
package com.squareup.register.widgets.card

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.card.toCardBrand
import com.squareup.protos.client.bills.CardTender
import com.squareup.sdk.reader.api.R
import com.squareup.text.AutoAdvanceTextWatcher
import com.squareup.text.EmptyTextWatcher
import com.squareup.util.Views
import com.squareup.util.rx2.Rx2Views
import io.reactivex.Observable
import shadow.com.squareup.Card

class CardExpirationCvvEditor : FrameLayout {
  private val panValidationStrategy = CardPanValidationStrategy()
  private var cardBrand: Card.Brand = Card.Brand.UNKNOWN
  private var cardTenderBrand: CardTender.Card.Brand = CardTender.Card.Brand.UNKNOWN_BRAND
  private lateinit var expirationEditor: ExpirationEditor
  private lateinit var cvvEditor: CvvEditor
  private val onInputValidityChange = PublishRelay.create<Boolean>()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    inflate(context, R.layout.card_expiration_cvv_editor, this)
    // This must run first, because the setup steps after it use the lateinit editors it assigns.
    bindViews()
    expirationEditor.setStrategy(panValidationStrategy)
    disableSaveEnabledOnChildren()
    enableAutoNextForExpiration()
    enableAutoPreviousForCvv()
    listenForValidInput()
  }

  var cvv: String
    get() = cvvEditor.extractCvv() ?: ""
    set(cvv) = cvvEditor.setText(cvv)

  var expiration: String
    get() = expirationEditor.extractCardExpiration() ?: ""
    set(expiration) = expirationEditor.setText(expiration)

  fun onInputsValidityChange(): Observable<Boolean> {
    // The relay does not replay, so subscribers see nothing until the first text change, and after
    // that only changes in validity.
    return onInputValidityChange.distinctUntilChanged()
  }

  fun getCardTenderBrand(): CardTender.Card.Brand {
    return cardTenderBrand
  }

  fun setCardTenderBrand(brand: CardTender.Card.Brand) {
    // This converts the brand to Card.Brand and applies it through setCardBrand, so cardBrand and
    // cardTenderBrand stay consistent.
    setCardBrand(brand.toCardBrand())
    this.cardTenderBrand = brand
  }

  fun getCardBrand(): Card.Brand {
    return cardBrand
  }

  fun setCardBrand(brand: Card.Brand) {
    // The brand guesser always returns the brand passed here, whatever has been typed.
    cvvEditor.setStrategyAndBrandGuesser(panValidationStrategy) { brand }
    // The hint is one zero per CVV digit, so a brand with a 4-digit CVV shows "0000".
    cvvEditor.setHint("0".repeat(brand.cvvLength()))
    this.cardBrand = brand
  }

  private fun disableSaveEnabledOnChildren() {
    // Saved state is turned off on the children, so they do not restore their own text.
    expirationEditor.isSaveEnabled = false
    cvvEditor.isSaveEnabled = false
  }

  private fun enableAutoNextForExpiration() {
    // The subscription is disposed when the view detaches, so it does not outlive the view.
    Rx2Views.disposeOnDetach(this) {
      expirationEditor.onExpirationValid()
          .subscribe { AutoAdvanceTextWatcher.focusNextView(expirationEditor, cvvEditor, false) }
    }
    expirationEditor.addTextChangedListener(
        AutoAdvanceTextWatcher(
            false, expirationEditor, cvvEditor,
            5
        )
    )
  }

  private fun enableAutoPreviousForCvv() {
    cvvEditor.setOnDeleteKeyListener {
      AutoAdvanceTextWatcher.focusNextView(cvvEditor, expirationEditor, false)
    }
  }

  private fun listenForValidInput() {
    // One watcher instance is shared by both editors, so an edit in either field re-evaluates
    // both.
    val textWatcher: TextWatcher = object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
        checkIfAllInputsValid()
      }
    }
    expirationEditor.addTextChangedListener(textWatcher)
    cvvEditor.addTextChangedListener(textWatcher)
  }

  private fun checkIfAllInputsValid() {
    onInputValidityChange.accept(isCvvValid && isExpirationValid)
  }

  private val isCvvValid: Boolean
    /**
     * Validity depends on the current cardBrand, so it is only as accurate as the last
     * setCardBrand call.
     */
    private get() = panValidationStrategy.cvvValid(
        cvvEditor.extractCvv(),
        cardBrand
    )

  private val isExpirationValid: Boolean
    private get() = panValidationStrategy
        .expirationValid(expirationEditor.extractCardExpiration())

  private fun bindViews() {
    expirationEditor = Views.findById(this, R.id.expiration_editor)
    cvvEditor = Views.findById(this, R.id.cvv_editor)
  }
}
