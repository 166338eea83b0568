/*
 * Binds each SignatureScreen rendering onto the signature layout. Every showRendering pass resets
 * the action bar, the clear and done buttons, the sign-here prompt and the agreement text, and
 * builds or refreshes the tip bar when the rendering carries a tip. The signature canvas reports
 * start, clear and signed events through a listener. That listener dims or restores the
 * surrounding views and forwards the encoded signature to the rendering's callbacks. The runner
 * also serves as the canvas's bitmap provider, retrying bitmap allocation when memory runs out.
 * Tip buttons are inflated once, but tip listeners are replaced on every tipped rendering, so each
 * click reaches the latest rendering's callbacks.
 */
package com.squareup.checkoutflow.core.signature.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.squareup.analytics.RegisterViewName
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig.CustomTipConfig.ShowCustomTip
import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.checkoutflow.core.signature.SignatureScreen.HeaderInformation
import com.squareup.checkoutflow.core.signature.SignatureScreen.SignatureConfig
import com.squareup.checkoutflow.core.signature.SignatureScreen.Tipping
import com.squareup.crash.Breadcrumb
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketButton
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.signature.SignatureRenderer
import com.squareup.signature.SignatureView
import com.squareup.text.Formatter
import com.squareup.ui.XableEditTextBox
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.hideSoftKeyboard
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.MessageView
import com.squareup.widgets.PersistentViewAnimator
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.SoftInputMode
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import shadow.com.squareup.picasso.Cache

/**
 * View references are looked up once, at construction, from the view passed in; Binding inflates
 * that view from the sign_view layout.
 */
class SignatureLayoutRunner(
  private val view: View,
  private val picassoCache: Cache,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val currencyCode: CurrencyCode
) : LayoutRunner<SignatureScreen>, SignatureRenderer.BitmapProvider {
  private val signHereView: TextView = view.findById(R.id.please_sign_here)
  private val tipBar: CheckableGroup = view.findById(R.id.tip_bar)
  private val tipAnimator: PersistentViewAnimator = view.findById(R.id.tip_animator)
  private val customTip: XableEditTextBox = view.findById(R.id.custom_tip)
  private val xButton: SquareGlyphView = view.findById(R.id.x_button)
  private val signatureView: SignatureView = view.findById(R.id.signature_canvas)
  private val clearButton: MarketButton = view.findById(R.id.sign_clear_button)
  private val doneButton: MarketButton = view.findById(R.id.sign_done_button)
  private val buyerActionBar: BuyerNohoActionBar = view.findById(R.id.buyer_action_bar)
  private val agreement: MessageView = view.findById(R.id.agreement_label)

  /** Inflates the tip option buttons. */
  private val inflater: LayoutInflater = LayoutInflater.from(tipBar.context)
  /**
   * These two radio buttons are created once and not recreated when tipInfo changes. The
   * listeners are reset during every call to showRendering, and we keep track of which has been
   * triggered most recently in customTipIsClearable.
   */
  private val noTipRadioButton =
    inflater.inflate(R.layout.signature_scaling_tip_option_item, tipBar, false) as RadioButton
  private val customTipRadioButton =
    inflater.inflate(R.layout.signature_scaling_tip_option_item, tipBar, false) as RadioButton

  /**
   * Kept so the previous rendering's watcher can be removed before a new one is added; otherwise
   * older watchers would keep calling setCustomTip on stale renderings.
   */
  private var textChangedListener: TextWatcher? = null
  /**
   * Set on the first tipped rendering so tip buttons are added to tipBar only once.
   */
  private var tipInflated = false
  /**
   * Becomes true after no tip or a preset tip is chosen. The next custom selection then clears the
   * tip once and resets it to false.
   */
  private var customTipIsClearable = false

  override fun showRendering(
    rendering: SignatureScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Strings and the money formatter come from the buyer's locale, so labels and tip amounts
    // follow the buyer's language rather than the device's.
    val localeOverrideFactory = LocaleOverrideFactory(view.context, rendering.buyerLocale)
    val res = localeOverrideFactory.res

    renderSignatureView(rendering.signatureConfig, res)
    renderActionBar(rendering.headerInformation)
    renderAgreement(rendering.agreementPhrase)
    // A rendering without a tip leaves the tip views and their listeners as they were.
    if (rendering.tipConfig is Tipping.HasTip) {
      renderTipBar(rendering.tipConfig as Tipping.HasTip, localeOverrideFactory.moneyFormatter)
    }
  }

  private fun renderActionBar(headerInfo: HeaderInformation) {
    // The system back action and the X glyph both route to the same cancel callback.
    view.setBackHandler { headerInfo.onCancelButtonPressed() }
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) { headerInfo.onCancelButtonPressed() }
    buyerActionBar.setTitle(headerInfo.title)
    buyerActionBar.setSubtitle(headerInfo.subtitle)
  }

  private fun renderSignatureView(
    signatureConfig: SignatureConfig,
    res: Res
  ) {
    clearButton.run {
      // Enabled only when the rendering supplies clearSignature, because clearing the canvas
      // triggers onClearedSignature, which requires that handler.
      isEnabled = signatureConfig.clearSignature != null
      setText(res.getText(R.string.buyer_clear_signature))
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          signatureView.clear()
        }
      })
    }

    doneButton.run {
      val submitSignature = signatureConfig.submitSignature
      // Without a submit callback the button is disabled and no new click listener is attached.
      isEnabled = submitSignature != null
      setText(res.getText(R.string.buyer_done_label))
      submitSignature?.let {
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            signatureView.clearBitmap()
            it.invoke()
          }
        })
      }
    }

    signHereView.text = when {
      signatureConfig.isCustomerPresent -> res.getString(R.string.buyer_please_sign_here)
      else -> res.getString(R.string.buyer_please_sign_here_manual)
    }

    signatureView.run {
      // The listener is recreated on each rendering so that it captures the current
      // signatureConfig.
      setListener(object : SignatureView.SignatureStateListener {
        override fun onStartedSigning() {
          signHereView.visibility = INVISIBLE
          fadeOutButtons()
        }

        override fun onClearedSignature() {
          // requireNotNull throws IllegalArgumentException if the current rendering has no clear
          // handler.
          requireNotNull(signatureConfig.clearSignature) {
            "Clear handler must be set when the signature view is cleared."
          }.invoke()
          signHereView.visibility = VISIBLE
        }

        override fun onSigned() {
          // checkNotNull throws IllegalStateException when the renderer or its signature is
          // missing; otherwise the encoded signature goes to the rendering before the dimmed views
          // fade back.
          signatureConfig.setSignature(
              checkNotNull(signatureRenderer?.signature?.encode()) {
                "Signature should be non-null during onSigned callback."
              }
          )
          fadeInButtons()
        }
      })
      // Bitmaps for the canvas are created by createSignatureBitmap below.
      setBitmapProvider(this@SignatureLayoutRunner)
      setSignatureColor(Color.BLACK)
    }
  }

  private fun renderAgreement(agreementPhrase: TextModel<CharSequence>) {
    agreement.run {
      // The phrase is evaluated against the view's own context, not the buyer-locale resources
      // used for the button labels.
      setText(agreementPhrase.evaluate(context))
    }
  }

  private fun renderTipBar(
    tipInfo: Tipping.HasTip,
    moneyFormatter: Formatter<Money>
  ) {
    // Listeners are set on every tipped rendering, before the one-time setup, so they always use
    // the current tipInfo.
    setTipListeners(tipInfo)

    /** The tip bar is set up only once, on the first rendering that has a tip. */
    if (!tipInflated) {
      tipInflated = true

      /** Show the tip bar and make a button for each tip option. */
      tipAnimator.visibility = VISIBLE
      noTipRadioButton.run {
        text = tipInfo.noTipText.evaluate(context)
        id = R.id.no_tip_button
        // Inserted at index 0 so no tip stays first, ahead of the preset options.
        tipBar.addView(this, 0)
      }
      tipBar.check(R.id.no_tip_button)

      tipInfo.tipInfo.forEach { tipInfo ->
        (inflater.inflate(R.layout.signature_tip_option_item, tipBar, false) as RadioButton).run {
          text = tipInfo.labelText
          // The ID encodes the option's ordinal. For example, ordinal 2 gives 412, and the
          // checked-change listener subtracts TIP_OPTION_ID to pass 2 to setTip.
          id = tipInfo.ordinal + TIP_OPTION_ID
          tipBar.addView(this)
        }
      }

      val customTipConfig = tipInfo.customTipConfig
      // The custom tip button and field are set up only for ShowCustomTip. The scrubber caps typed
      // amounts at customTipMaxMoney.
      if (customTipConfig is ShowCustomTip) {
        moneyLocaleHelper.configure(customTip.editText)
            .addScrubber(
                MaxMoneyScrubber(
                    moneyLocaleHelper,
                    moneyFormatter,
                    customTipConfig.customTipMaxMoney
                )
            )

        // Zero in the tip currency, formatted for the buyer's locale, serves as the field's hint.
        val zeroAmount = moneyFormatter.format(MoneyBuilder.of(0, currencyCode))
        customTipRadioButton.run {
          id = R.id.custom_tip_button
          tipBar.addView(this)
        }
        customTip.editText.run {
          hint = zeroAmount
          setOnFocusChangeListener { view, hasFocus ->
            // Hide the keyboard when the field loses focus.
            if (!hasFocus) {
              view.hideSoftKeyboard()
            }
          }
        }
        customTipRadioButton.run {
          text = tipInfo.customTipText.evaluate(context)
        }
      }
    }
  }

  private fun setTipListeners(tipInfo: Tipping.HasTip) {
    // Example: picking no tip clears the tip and sets the flag. Then picking custom opens the
    // field, clears again and resets the flag. A preset option sets its tip and sets the flag.
    tipBar.setOnCheckedChangeListener { _, checkedId, _ ->
      when (checkedId) {
        R.id.no_tip_button -> {
          tipInfo.clearTip()
          // When no tip has been set once, it can be cleared again if the user chooses custom.
          customTipIsClearable = true
        }
        R.id.custom_tip_button -> {
          showCustomTip()
          if (customTipIsClearable) {
            tipInfo.clearTip()
            // When custom tip has been clicked once, it can be cleared again if the user selects
            // no tip.
            customTipIsClearable = false
          }
        }
        else -> {
          tipInfo.setTip(checkedId - TIP_OPTION_ID)
          customTipIsClearable = true
        }
      }
    }

    // Each click opens the field, shows the X button and clears the tip, even when the custom
    // button is already checked.
    customTipRadioButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        showCustomTip()
        xButton.visibility = VISIBLE
        tipInfo.clearTip()
      }
    })

    // The X button empties the field, clears the tip, checks no tip and switches back to the tip
    // bar.
    customTip.setOnButtonClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        customTip.text = null
        tipInfo.clearTip()
        noTipRadioButton.isChecked = true
        showTipBar()
      }
    })

    // Detaches the watcher from the previous rendering before replacing it.
    textChangedListener?.let { customTip.removeTextChangedListener(it) }
    textChangedListener = object : DebouncedTextWatcher() {
      override fun doTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
        // Text changes are forwarded only while the custom field is the displayed child.
        if (tipAnimator.displayedChildId == customTip.id) {
          tipInfo.setCustomTip(s)
        }
      }
    }
    // Non-null here because it was assigned just above.
    customTip.addTextChangedListener(textChangedListener!!)
  }

  private fun showTipBar() {
    val tipId = tipBar.id
    // Only an actual switch back to the bar hides the keyboard; if the bar is already shown,
    // nothing happens.
    if (tipAnimator.displayedChildId != tipId) {
      tipAnimator.setDisplayedChildById(tipId)
      customTip.editText.hideSoftKeyboard()
    }
  }

  private fun showCustomTip() {
    // Switches only from the tip bar to the custom field, then focuses the field and opens the
    // keyboard.
    if (tipAnimator.displayedChildId == tipBar.id) {
      tipAnimator.setDisplayedChildById(customTip.id)
      customTip.editText.run {
        requestFocus()
        focusAndShowKeyboard()
      }
    }
  }

  private fun fadeOutButtons() {
    // While the buyer signs, the action bar, tip bar and agreement fade to half opacity over
    // FADE_DURATION_MS; fadeInButtons restores full opacity once onSigned fires.
    ViewCompat.animate(buyerActionBar).alpha(0.5f).setDuration(FADE_DURATION_MS.toLong())
    ViewCompat.animate(tipBar).alpha(0.5f).setDuration(FADE_DURATION_MS.toLong())
    ViewCompat.animate(agreement).alpha(0.5f).setDuration(FADE_DURATION_MS.toLong())
  }

  private fun fadeInButtons() {
    ViewCompat.animate(buyerActionBar).alpha(1f).setDuration(FADE_DURATION_MS.toLong())
    ViewCompat.animate(tipBar).alpha(1f).setDuration(FADE_DURATION_MS.toLong())
    ViewCompat.animate(agreement).alpha(1f).setDuration(FADE_DURATION_MS.toLong())
  }

  /**
   * Attempts to create a new signature bitmap with the given size (at least 1 x 1).
   *
   * If a new Bitmap cannot be allocated, this clears the image cache and requests GC after the
   * first failure, drops a Breadcrumb such as
   *
   * "WARNING - Could not create 525 x 1399 signature bitmap, attempt 0"
   *
   * and retries. After five failed attempts the [OutOfMemoryError] is rethrown.
   */
  override fun createSignatureBitmap(
    width: Int,
    height: Int
  ): Bitmap {
    // Zero or negative sizes are raised to 1. ALPHA_8 stores one byte per pixel, so 525 x 1399
    // needs 734,475 bytes.
    var safeWidth = Math.max(1, width)
    var safeHeight = Math.max(1, height)
    var attemptCount = 0
    while (true) {
      try {
        return Bitmap.createBitmap(safeWidth, safeHeight, Bitmap.Config.ALPHA_8)
      } catch (ex: IllegalArgumentException) {
        // The size is too large; add the requested dimensions to the message.
        val message = ex.message
        // Adds the requested size to the message, e.g. ending in ": 525x1399". Other
        // IllegalArgumentExceptions are rethrown unchanged.
        if (message != null && message.contains("bitmap size exceeds")) {
          throw IllegalArgumentException("$message: ${safeWidth}x$safeHeight", ex)
        }
        throw ex
      } catch (ex: OutOfMemoryError) {
        // Cache clearing and GC happen only after the first failure; later retries just wait.
        if (attemptCount == 0) {
          picassoCache.clear()
          Runtime.getRuntime().gc()
        }
        Breadcrumb.drop(
            "WARNING - Could not create $safeWidth x $safeHeight signature bitmap, attempt $attemptCount"
        )
        attemptCount += 1
        // Failures are logged as attempts 0 to 4. The fifth failure rethrows, so at most four 200
        // ms sleeps (800 ms) happen in total.
        if (attemptCount == 5) {
          throw ex
        }
        SystemClock.sleep(200)
      }
    }
  }

  /**
   * Carries the injected dependencies so Binding can build a runner for each inflated view via
   * create.
   */
  class Factory @Inject constructor(
    private val picassoCache: Cache,
    private val moneyLocaleHelper: MoneyLocaleHelper,
    private val currencyCode: CurrencyCode
  ) {
    fun create(view: View) = SignatureLayoutRunner(view, picassoCache, moneyLocaleHelper,
      currencyCode
    )
  }

  /**
   * Registers SignatureScreen with the sign_view layout. It uses portrait or sensor landscape
   * depending on usePortrait, the buyer's right spot, and pan soft-input mode on phones.
   */
  class Binding(
    factory: Factory,
    usePortrait: Boolean
  ) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      SignatureScreen::class,
      R.layout.sign_view,
      ScreenHint(
          if (usePortrait) Orientation.PORTRAIT else Orientation.SENSOR_LANDSCAPE,
          Orientation.UNLOCKED,
          spot = BuyerSpots.BUYER_RIGHT,
          phoneSoftInputMode = SoftInputMode.PAN,
          analyticsName = RegisterViewName.PAYMENT_FLOW_SIGNATURE.value!!
      ),
      runnerConstructor = factory::create
  )

  companion object {
    /**
     * Used for both the fade-out and the fade-in, in milliseconds.
     */
    private const val FADE_DURATION_MS = 200
    /**
     * Offset added to tip ordinals to form button IDs and subtracted to recover them.
     */
    private const val TIP_OPTION_ID = 410
  }
}
