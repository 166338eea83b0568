/*
 * Shows a PIN entry panel built around a Padlock keypad, with a title, a message, card details and
 * a row of stars. After inflation, keypad events pass through a private adapter that forwards them
 * to the optional Listener; nothing is reported while no listener is set. A digit press is
 * identified by the key whose bounds contain the touch point, not by a digit value. The setters
 * push workflow state into the child views. Measuring picks tablet, landscape phone or portrait
 * phone sizing, using the display size read once at construction.
 */
package com.squareup.pinpad.dialog

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.squareup.cardreader.CardInfo
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.MarinGlyphTextView
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTypeface
import com.squareup.padlock.Padlock
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.getScreenSize
import com.squareup.widgets.ScalingTextView

class SoftwarePinView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  interface Listener {
    fun pinDigitEntered(digit: Int)
    fun onSubmit()
    fun pinSkipClicked()
    fun pinCancelClicked()
    /**
     * Called when the clear button is pressed or long-pressed.
     */
    fun pinClearClicked()
    fun windowFocusLost()
  }

  var listener: Listener? = null

  /**
   * Child views are looked up lazily on first access, so none of these may be touched before the
   * layout is inflated.
   */
  private val padlock by lazy { Views.findById<Padlock>(this, R.id.keypad) }
  private val upButton by lazy { Views.findById<SquareGlyphView>(this, R.id.fake_up_button) }
  private val title by lazy { Views.findById<ScalingTextView>(this, R.id.pin_title) }
  private val message by lazy { Views.findById<ScalingTextView>(this, R.id.pin_message) }
  private val cardInfo by lazy { Views.findById<MarinGlyphTextView>(this, R.id.pin_card_info) }
  private val starsGroup by lazy { Views.findById<StarGroupMessageView>(this, R.id.star_group_parent) }
  /**
   * The display size is read once in init and never refreshed, so onMeasure keeps using the
   * orientation the view was created in.
   */
  private val panelWidth: Int
  private val panelHeight: Int

  init {
    val point = Point()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
    panelWidth = point.x
    panelHeight = point.y
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Submit starts out disabled when the view is inflated.
    padlock.setSubmitEnabled(false)
    padlock.setOnKeyPressListener(InternalListener())
    padlock.setTypeface(MarketTypeface.getTypeface(context, MarketFont.Weight.LIGHT))

    // The X glyph acts as a cancel button and reports the same callback as the keypad's cancel
    // key.
    upButton.glyph = GlyphTypeface.Glyph.X
    upButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        listener?.pinCancelClicked()
      }
    })
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    // Only losing focus is reported; regaining focus sends nothing.
    if (!hasWindowFocus) {
      listener?.windowFocusLost()
    }
  }

  fun setDigitsEnabled(enabled: Boolean) {
    padlock.setDigitsEnabled(enabled)
  }

  fun setAllButtonsEnabled(enabled: Boolean) {
    padlock.setAllButtonsEnabled(enabled)
  }

  fun setPinPadRightButtonState(state: Padlock.PinPadRightButtonState?) {
    padlock.setPinPadRightButtonState(state)
  }

  fun setPinPadLeftButtonState(state: Padlock.PinPadLeftButtonState?) {
    padlock.setPinPadLeftButtonState(state)
  }

  fun updateRes(res: Res) {
    padlock.updateRes(res)
  }

  fun setTitle(titleText: TextModel<CharSequence>) {
    title.text = titleText.evaluate(context)
  }

  fun setMessage(messageText: TextModel<CharSequence>?) {
    message.text = messageText?.evaluate(context)
  }

  fun setCardInfo(info: CardInfo?) {
    // With null info the row is hidden and its previous glyph and text are left as they were.
    Views.setVisibleOrGone(cardInfo, info != null)
    info?.let {
      cardInfo.setGlyph(GlyphTypeface.Glyph.pinCard(it.brand), 0)
      cardInfo.text = Phrase.from(resources, R.string.emv_pin_card_info)
          .put("card_brand", it.brand.humanName)
          .put("last_four", it.last4)
          .format()
    }
  }

  fun setStarsInfo(starsState: PinStarsState) {
    // Only ShowingStars reveals the group, and no state hides it here, so once shown it stays
    // visible. The star count and the correct flag are applied for every state. The error message
    // is likewise only ever shown, never hidden.
    if (starsState is PinStarsState.ShowingStars) {
      starsGroup.showStarGroup()
    }

    starsGroup.setStarCount(starsState.starCount)
    starsGroup.setStarGroupCorrect(starsState.showGroupCorrect)
    if (starsState.showErrorMessage) {
      starsGroup.showMessage(true)
    }
  }

  /**
   * Measures the dialog.
   *
   *  * On Tablet, the width and height are the "pin_width" and "pin_height" dimensions.
   *
   *  * On Phone in landscape, the width is "pin_width" and the height fills the given space.
   *
   *  * On Phone in portrait, the width is the whole screen and the height wraps the content.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // For example, a 1280 by 800 display gives landscape, while 800 by 1280 gives portrait.
    val isLandscape = panelWidth > panelHeight
    val pinWidth = resources.getDimensionPixelSize(R.dimen.pin_width)
    val pinHeight = resources.getDimensionPixelSize(R.dimen.pin_height)

    // Tablets ignore the parent's specs and use the fixed pin dimensions exactly.
    if (getScreenSize(this).isTablet) {
      super.onMeasure(
          View.MeasureSpec.makeMeasureSpec(pinWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(pinHeight, View.MeasureSpec.EXACTLY)
      )
    } else if (isLandscape) {
      // In landscape, the height is the parent's offered size forced to EXACTLY, whatever mode the
      // parent gave.
      super.onMeasure(
          View.MeasureSpec.makeMeasureSpec(pinWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.EXACTLY)
      )
    } else {
      // In portrait, getChildMeasureSpec with WRAP_CONTENT lets the height wrap its content,
      // capped at the parent's size when the parent sets a limit.
      super.onMeasure(
          View.MeasureSpec.makeMeasureSpec(panelWidth, View.MeasureSpec.EXACTLY),
          getChildMeasureSpec(heightMeasureSpec, 0, ViewGroup.LayoutParams.WRAP_CONTENT)
      )
    }
  }

  private inner class InternalListener : Padlock.OnKeyPressListener {
    override fun onPinDigitEntered(x: Float, y: Float) {
      // Keys are checked in Padlock.Key order and the first one whose bounds contain the point
      // wins. The reported value is that key's ordinal. A touch outside every key reports nothing.
      for (key in Padlock.Key.values()) {
        if (padlock.getButtonInfo(key).contains(x, y)) {
          listener?.pinDigitEntered(key.ordinal)
          break
        }
      }
    }

    /**
     * Digit, decimal and backspace clicks are ignored, so digits reach the listener only through
     * onPinDigitEntered.
     */
    override fun onDigitClicked(digit: Int) {
    }

    override fun onDecimalClicked() {
    }

    override fun onBackspaceClicked() {
    }

    override fun onSubmitClicked() {
      listener?.onSubmit()
    }

    override fun onClearClicked() {
      listener?.pinClearClicked()
    }

    /**
     * A long-press on clear reports the same callback as a tap, so the Listener cannot tell the
     * two apart.
     */
    override fun onClearLongpressed() {
      listener?.pinClearClicked()
    }

    override fun onSkipClicked() {
      listener?.pinSkipClicked()
    }

    override fun onCancelClicked() {
      listener?.pinCancelClicked()
    }
  }
}
