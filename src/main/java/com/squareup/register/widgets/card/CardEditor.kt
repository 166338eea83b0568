/*
 * Turns the number, expiry-and-CVV and postal fields into a Card. Each text change in the number
 * or postal field, and each emission of the expiry-and-CVV editor's validity stream, runs
 * onInputChanged. That method checks every field against the current strategy, rebuilds card and
 * tells the listener. init shows or hides the postal field, sets the strategy and runs a check.
 * panValid and formFinished keep the last check's results, so onPanEntered and onCardFormFinished
 * fire only when their state is first reached.
 */
package com.squareup.register.widgets.card

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.Pan
import com.squareup.dagger.Components
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.api.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.util.Views
import javax.inject.Inject
import shadow.com.squareup.Card

/**
 * A keyed-in card: its number, expiry and CVV, and (when asked for) its postal code. [card] is
 * the card once every shown field is valid, else null; the [OnCardListener] hears of each change.
 */
class CardEditor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  @Inject lateinit var currency: CurrencyCode

  private val panEditor: PanEditor
  private val expirationCvvEditor: CardExpirationCvvEditor
  private val postalEditor: EditText
  /**
   * Starts as the base rules so checks made before init still work. setStrategy replaces it.
   */
  private var strategy = CardPanValidationStrategy()
  private var listener: OnCardListener? = null
  /**
   * Number validity at the last check, so onPanEntered fires once for each change from invalid to
   * valid.
   */
  private var panValid = false
  /**
   * Whether the last check found the card complete, which keeps onCardFormFinished from firing
   * again while the card stays complete.
   */
  private var formFinished = false

  /** The entered card, or null while any shown field is missing or invalid. */
  var card: Card? = null
    private set

  interface ParentComponent {
    fun inject(view: CardEditor)
  }

  init {
    // Injection runs before inflation, so the context must reach a ParentComponent before any
    // child view exists.
    Components.componentInParent(context, ParentComponent::class.java).inject(this)
    orientation = VERTICAL
    inflate(context, R.layout.card_editor, this)
    panEditor = Views.findById(this, R.id.pan_editor)
    expirationCvvEditor = Views.findById(this, R.id.expiration_cvv_editor)
    postalEditor = Views.findById(this, R.id.postal_editor)
    // One watcher serves both the number and postal fields, and any text change in either rechecks
    // the whole card.
    val watcher = object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) = onInputChanged()
    }
    panEditor.addTextChangedListener(watcher)
    // This editor is rechecked on each emission of its validity stream, not on its text changes.
    expirationCvvEditor.onInputsValidityChange().subscribe { onInputChanged() }
    postalEditor.addTextChangedListener(watcher)
    postalEditor.imeOptions = EditorInfo.IME_ACTION_DONE
    // Done on the postal field always reports onEnterPressed, and also reports onChargeCardClicked
    // when card is complete. Returning true consumes the action.
    postalEditor.setOnEditorActionListener { _, _, _ ->
      listener?.onEnterPressed()
      if (card != null) listener?.onChargeCardClicked()
      true
    }
  }

  /** Readies the editor for a card from [countryCode], with a postal code field when asked. */
  fun init(countryCode: CountryCode, showPostalCode: Boolean, strategy: CardPanValidationStrategy) {
    setStrategy(strategy)
    postalEditor.visibility = if (showPostalCode) View.VISIBLE else View.GONE
    // US ZIP codes are digits only.
    postalEditor.inputType =
      if (countryCode == CountryCode.US) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
    // Rechecks at once so card and the listener reflect the new strategy and the postal field's
    // visibility.
    onInputChanged()
  }

  fun setStrategy(strategy: CardPanValidationStrategy) {
    this.strategy = strategy
    panEditor.setStrategy(strategy)
  }

  fun setCardInputHint(hint: CharSequence?) {
    panEditor.hint = hint
  }

  fun setCardInputHint(@StringRes hint: Int) {
    panEditor.setHint(hint)
  }

  fun setOnCardListener(listener: OnCardListener?) {
    this.listener = listener
  }

  /**
   * Focus requests on the editor go to the number field.
   */
  override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
    panEditor.requestFocus(direction, previouslyFocusedRect)

  private fun onInputChanged() {
    // Non-digits such as spaces are dropped before the Pan is built, so "4111 1111" becomes
    // "41111111".
    val pan = Pan.fromUnmaskedDigits(panEditor.text.toString().filter { it in '0'..'9' })
    val panCard = strategy.validCard(pan)
    // The brand of a valid number sets the CVV length the expiry-and-CVV editor works with.
    panCard?.let { expirationCvvEditor.setCardBrand(it.brand) }
    // Only on the first valid number after an invalid one: notify the listener and move focus to
    // the expiry.
    if (panCard != null && !panValid) {
      listener?.onPanEntered()
      expirationCvvEditor.requestFocus()
    }
    panValid = panCard != null

    val expiration = expirationCvvEditor.expiration
    val cvv = expirationCvvEditor.cvv
    val postal = postalEditor.text.toString()
    // A hidden postal field counts as filled, while a shown one needs non-blank text.
    val complete = panCard != null &&
        strategy.expirationValid(expiration) &&
        strategy.cvvValid(cvv, panCard.brand) &&
        (postalEditor.visibility != View.VISIBLE || postal.isNotBlank())
    // complete implies expirationValid passed, so expiration is four MMYY digits: substring(0, 2)
    // is the month and substring(2) is the two-digit year. The postal code is null when its field
    // is hidden.
    card = if (complete) {
      Card.Builder()
          .pan(pan)
          .brand(panCard!!.brand)
          .inputType(Card.InputType.MANUAL)
          .expirationMonth(expiration.substring(0, 2))
          .expirationYear(expiration.substring(2))
          .verification(cvv)
          .postalCode(postal.takeIf { postalEditor.visibility == View.VISIBLE })
          .build()
    } else null

    // validate comes before onCardChanged on every check. onCardFormFinished fires only when
    // complete turns true: a false check then a true one fires it, but two true checks in a row
    // fire it once.
    listener?.validate()
    listener?.onCardChanged()
    if (complete && !formFinished) listener?.onCardFormFinished()
    formFinished = complete
  }
}
