/*
 * Renders a small payment-card preview inside a RelativeLayout, showing either the front
 * (signature, logo, chip, business name) or the back (name, magstripe, PAN, expiry and CVC, card
 * logo). The init block inflates the layout, binds the children, reads the XML attributes, sets
 * auto-sized text, and then applies orientation and corner radius, since the later steps use the
 * bound views and the values just read. onMeasure sizes the inner container to a fixed
 * height-to-width ratio within an optional maximum width. Side-specific setters throw
 * IllegalStateException on the wrong orientation, and the enabled state fades children and
 * animates elevation, optionally looped by a main-thread Handler until stopAnimating or detach.
 */
package com.squareup.balance.core.views.cardpreview

import android.annotation.SuppressLint
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.withStyledAttributes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.squareup.balance.core.views.cardpreview.SquareCardPreview.CardOrientation.BACK
import com.squareup.balance.core.views.cardpreview.SquareCardPreview.CardOrientation.FRONT
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById
import com.squareup.util.getEnum
import com.squareup.util.getHorizontalMargins
import com.squareup.util.getVerticalMargins
import com.squareup.util.noAnimationsForInstrumentation
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.util.setVisibleOrInvisible
import kotlin.math.roundToInt

/**
 * A [View] for creating a mini-card preview.
 *
 * Use [PanText.Last4], [PanText.Full], and [PanText.Hidden] to format a card number.
 *
 * Example: `PanText.Last4("1234")`
 * Example: `PanText.Full("1234123412341234")`
 * Example: A constant: [PanText.Hidden].
 *
 */
class SquareCardPreview @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  /** [SquareCardPreview] can orient towards the front or back of the card. */
  enum class CardOrientation {
    FRONT,
    BACK
  }

  /**
   * Each subtype turns its input into the display string through evaluatePan, which only setPan
   * calls here.
   */
  sealed class PanText {

    internal abstract fun evaluatePan(): String

    /** PAN text will use the last 4 of the supplied [last4Pan] string */
    data class Last4(val last4Pan: String?) : PanText() {
      override fun evaluatePan(): String {
        val nonEmptyPan = last4Pan?.takeIf { it.isNotBlank() } ?: OBFUSCATED_PAN_BLOCK

        return PAN_PREFIX + nonEmptyPan
      }
    }

    /** Full PAN text will be used as the input to [evaluatePan] */
    data class Full(val fullPan: String) : PanText() {
      override fun evaluatePan(): String {
        // Integer division counts only whole 4-character blocks. For example, "1234123412341234"
        // gives 4 blocks and "1234 1234 1234 1234", while "123456" gives 1 block "1234" plus the
        // remainder " 56", so "1234 56". An empty string returns "".
        val numBlocks = fullPan.length / 4
        var displayPan = ""
        (0 until numBlocks).forEach { i ->
          // We don't need a space at the end for the last block of 4 chars
          val isNotLast = i < (numBlocks - 1)
          val nextBlock = fullPan.substring(i * 4, ((i + 1) * 4)) + " "
          val cleanedUpBlock = if (isNotLast) nextBlock else nextBlock.trim()
          displayPan += cleanedUpBlock
        }

        // Remainder on the final block
        if (fullPan.length > (numBlocks * 4)) {
          displayPan += " ${fullPan.substring(numBlocks * 4, fullPan.length)}"
        }

        return displayPan
      }
    }

    /** Output will be obfuscated via [OBFUSCATED_PAN_BLOCK] */
    object Hidden : PanText() {
      /**
       * Four copies of the block, each followed by a space, so the result ends with a trailing
       * space.
       */
      override fun evaluatePan(): String = "$OBFUSCATED_PAN_BLOCK ".repeat(4)
    }
  }

  private lateinit var squareLogo: ImageView
  private lateinit var nameOnCard: TextView
  private lateinit var frontNameOnCard: TextView
  private lateinit var panOnCard: TextView
  private lateinit var expirationAndCvc: TextView
  private lateinit var masterCardTypeLogo: SquareMasterCardLogo
  private lateinit var cardDetailsContainer: ConstraintLayout
  private lateinit var cardPreviewMagstripe: SquareCardMagStripe
  private lateinit var constraintContainer: ConstraintLayout
  private lateinit var signatureOnCard: ImageView
  private lateinit var signatureOutline: View
  private lateinit var signatureHint: TextView
  private lateinit var chip: ImageView
  /**
   * Both enums are assigned in readAttributes before setupOrientation first reads them; the `!!`
   * there throws if getEnum returns null.
   */
  private lateinit var cardOrientation: CardOrientation
  private lateinit var cardCornerRadius: CardCornerRadius

  /**
   * Main-looper handler that reposts startAnimationRunnable; stopAnimating removes those posts
   * from it.
   */
  private val animationHandler by lazy { Handler(Looper.getMainLooper()) }
  private val defaultElevation = resources.getDimension(R.dimen.square_card_preview_elevation)
  private val defaultElevationDisabled = resources.getDimension(R.dimen.square_card_preview_elevation_disabled)
  private val textScaleMin = resources.getInteger(R.integer.square_card_preview_min_text_size)
  private val textScaleMax = resources.getInteger(R.integer.square_card_preview_max_text_size)
  private val textScaleIncrement = resources.getInteger(R.integer.square_card_preview_scale_increment)
  /**
   * Pixel cap from sqMaxCardWidth, with -1 meaning no cap; read once in readAttributes.
   */
  private var maxWidthInPixels = -1

  private enum class CardCornerRadius {
    SMALL,
    LARGE
  }

  init {
    inflate(context, R.layout.square_card_preview_view, this)
    bindViews()
    readAttributes(attrs)
    configureNameAndPanViews()
    setupOrientation()
    setupCornerRadius()
  }

  /**
   * Only the inner container's layout params are changed; super then lays everything out with
   * them. Example: width 1000 uncapped, height 0, margins 20 each way: desired height 621, inner
   * 980 by 601, aspect height 608; 601 < 608, so the container becomes 968 by 601.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val startHeight = MeasureSpec.getSize(heightMeasureSpec)
    val startWidth = MeasureSpec.getSize(widthMeasureSpec)
    // Determine maximum width for the card. -1 means unconstrained.
    val maxWidth = when {
      (maxWidthInPixels == -1) || (startWidth <= maxWidthInPixels) -> startWidth
      else -> maxWidthInPixels
    }

    // A zero height (typical of an unspecified spec) derives the height from the capped width.
    val desiredHeight = if (startHeight <= 0) adjustHeight(maxWidth) else startHeight
    val innerWidth = maxWidth - constraintContainer.getHorizontalMargins()
    val innerHeight = desiredHeight - constraintContainer.getVerticalMargins()

    val aspectWidth = innerWidth
    val aspectHeight = adjustHeight(innerWidth)

    val height: Int
    val width: Int

    // If the available height is shorter than the full-width card needs, the width is shrunk to
    // fit the height; otherwise the full inner width is used.
    if (innerHeight < aspectHeight) {
      width = adjustWidth(innerHeight)
      height = innerHeight
    } else {
      width = aspectWidth
      height = aspectHeight
    }

    constraintContainer.layoutParams.width = width
    constraintContainer.layoutParams.height = height

    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * The framework setter takes the non-animated path, so children always match the flag.
   */
  override fun setEnabled(enabled: Boolean) {
    setEnabled(enabled, animate = false)
  }

  /**
   * Removes pending loop posts so the handler stops rescheduling once the view leaves the window.
   */
  override fun onDetachedFromWindow() {
    // Always come off of the detach regardless.
    stopAnimating()
    super.onDetachedFromWindow()
  }

  /**
   * Call this before the side-specific setters, which check the orientation and throw otherwise.
   */
  fun setOrientation(orientation: CardOrientation) {
    cardOrientation = orientation
    setupOrientation()
    invalidate()
  }

  fun setName(name: String?) {
    nameOnCard.text = name ?: ""
    frontNameOnCard.text = name ?: ""
    invalidate()
  }

  /**
   * Throws unless the orientation is FRONT; the bitmap is shown as given.
   */
  fun setSignature(signature: Bitmap) {
    if (cardOrientation != FRONT) {
      throw IllegalStateException("Signature can only be set for the 'front' of the card")
    }
    signatureOnCard.setImageBitmap(signature)
    invalidate()
  }

  fun setSignature(signature: Int) {
    if (cardOrientation != FRONT) {
      throw IllegalStateException("Signature can only be set for the 'front' of the card")
    }
    signatureOnCard.setImageResource(signature)
    invalidate()
  }

  /**
   * A long press runs the callback and consumes the click. The touch listener shrinks the card to
   * 0.95 on down and restores it on up or cancel, always returning false so long-click detection
   * still gets the events. Passing null removes both listeners.
   */
  @SuppressLint("ClickableViewAccessibility")
  fun setOnLongTap(onTap: (() -> Unit)?) {
    if (onTap == null) {
      setOnLongClickListener(null)
      setOnTouchListener(null)
    } else {
      setOnLongClickListener {
        onTap()
        return@setOnLongClickListener true
      }
      setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
          MotionEvent.ACTION_DOWN -> {
            setScale(.95f)
            return@setOnTouchListener false
          }

          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            setScale(1f)
            return@setOnTouchListener false
          }

          else -> return@setOnTouchListener false
        }
      }
    }
  }

  /**
   * Use [setPan], this will be removed
   * in the future.
   */
  @Deprecated(
    "use `setPan(Last4(pan))` instead",
    ReplaceWith("setPan(Last4(pan))",
      "com.squareup.balance.core.views.cardpreview.SquareCardPreview.PanText.Last4")
  )
  fun setPanLast4(pan: String?) {
    setPan(PanText.Last4(pan))
  }

  fun setPan(pan: PanText) {
    if (cardOrientation != BACK) {
      throw IllegalStateException("Pan can only be set for 'back' of the card")
    }
    val evaluatedPan = pan.evaluatePan()
    // The PAN fades in from transparent only when the text changes and no animation is running.
    // Otherwise alpha is moved to the opacity of the enabled state so the PAN is not left partly
    // faded.
    val panOpacity = if (isEnabled) 1.0f else 0.4f
    // isAnimating looks only at the view's Animation object, not at the ViewPropertyAnimator
    // started here.
    if (evaluatedPan != panOnCard.text && !panOnCard.isAnimating()) {
      panOnCard.alpha = 0f
      ViewCompat.animate(panOnCard)
        .alpha(panOpacity)
        .start()
    } else if (!panOnCard.isAnimating()) {
      ViewCompat.animate(panOnCard)
        .alpha(panOpacity)
        .start()
    }
    // Text is assigned after the fade is started, and unchanged text is not reassigned.
    if (evaluatedPan != panOnCard.text) {
      panOnCard.text = evaluatedPan
    }
  }

  /**
   * Throws unless the orientation is BACK and month and year are exactly two characters; the CVC
   * length is not checked. Showing the line moves the details container below top_text_guide, and
   * hideExpirationAndCvc moves it back to top_text_guide_smaller.
   */
  fun setExpirationAndCvc(expMonth: String, expYear: String, cvcNumber: String) {
    if (cardOrientation != BACK) {
      throw IllegalStateException("Pan can only be set for 'back' of the card")
    }
    if (expMonth.length != 2) throw IllegalStateException("Month has to have 2 characters")
    if (expYear.length != 2) throw IllegalStateException("Year has to have 2 characters")

    val expAndCvcInfo = Phrase.from(context, R.string.square_card_expiration_and_cvc_phrase)
        .put("exp_month", expMonth)
        .put("exp_year", expYear)
        .put("cvc_number", cvcNumber)
        .format()

    if (expAndCvcInfo != expirationAndCvc.text) {
      expirationAndCvc.text = expAndCvcInfo
    }

    adjustConstraintSet(R.id.top_text_guide)
    expirationAndCvc.setVisible()
  }

  /**
   * Unlike the setter, this does not check orientation.
   */
  fun hideExpirationAndCvc() {
    adjustConstraintSet(R.id.top_text_guide_smaller)
    expirationAndCvc.setGone()
  }

  /** Sets the enabled state, and optionally animates between all relevant states. */
  fun setEnabled(
    enabled: Boolean,
    animate: Boolean
  ) {
    // Need to check previous state before setting the value
    // so we don't trigger a reset on previous animation states
    // when toggling the same value and [animate] is true.
    if (enabled != isEnabled) {
      stopAnimating()
    }

    // stopAnimating above only cancels the looping posts; fades already running continue while
    // this animates toward the new state.
    updateViewState(enabled, animate)
    super.setEnabled(enabled)
  }

  /**
   * Invisible rather than gone, so the outline keeps its layout space when hidden.
   */
  fun showSignatureOutline(show: Boolean) {
    if (cardOrientation != FRONT) {
      throw IllegalStateException("Signature outline only available for the FRONT view.")
    }
    signatureOutline.setVisibleOrInvisible(show)
  }

  fun setSignatureHint(signature: Int) {
    if (cardOrientation != FRONT) {
      throw IllegalStateException("Signature hint only available for the FRONT view.")
    }
    signatureHint.setText(signature)
    signatureHint.setVisible()
  }

  fun hideSignatureHint() {
    if (cardOrientation != FRONT) {
      throw IllegalStateException("Signature hint only available for the FRONT view.")
    }
    signatureHint.setGone()
  }

  /**
   * Initiate an animation that switches between the enabled/disabled states of the card.
   *
   * Will run on a continual loop until [stopAnimating] is invoked.
   *
   * Starts set to the card's current [isEnabled] state.
   *
   * Will no-op if the device has no-animations for instrumentation.
   */
  fun startAnimatingIndefinitely() {
    if (noAnimationsForInstrumentation()) return
    // The first run animates toward the opposite of isEnabled and then alternates. isEnabled
    // itself never changes, since updateViewState does not call super.setEnabled.
    enabledStateForAnimation = isEnabled.not()
    startAnimationRunnable.run()
  }

  fun stopAnimating() {
    animationHandler.removeCallbacks(startAnimationRunnable)
  }

  /**
   * Keeps track of current enabled state for
   * disabling/enabling the view over and over again.
   */
  private var enabledStateForAnimation = false

  /** Indefinitely enables/disables [SquareCardPreview] based on [enabledStateForAnimation]. */
  private val startAnimationRunnable = object : Runnable {
    override fun run() {
      // Each tick animates to the flag, flips it, and reposts after one animation duration, so
      // each transition finishes before the next begins.
      updateViewState(enabled = enabledStateForAnimation, animate = true)
      enabledStateForAnimation = enabledStateForAnimation.not()
      animationHandler.postDelayed(this, this@SquareCardPreview.context.getCardPreviewAnimDuration())
    }
  }

  private fun setScale(scale: Float) {
    // The scale must lie between 0.8 and 1; require throws IllegalArgumentException outside that
    // range.
    require(scale <= 1f)
    require(scale >= .8f)
    ViewCompat.animate(this)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .scaleX(scale)
        .scaleY(scale)
        .start()
  }

  /**
   * Text shrinks or grows uniformly between the min and max sizes, in increment steps measured in
   * dip.
   */
  private fun configureNameAndPanViews() {
    nameOnCard.autoSize()
    panOnCard.autoSize()
    frontNameOnCard.autoSize()
    expirationAndCvc.autoSize()
  }

  /**
   * Without attributes the defaults are BACK, LARGE and -1 (no width cap).
   */
  private fun readAttributes(attrs: AttributeSet?) {
    context.withStyledAttributes(attrs, R.styleable.SquareCardPreview) {
      cardOrientation = getEnum(
          R.styleable.SquareCardPreview_sqCardOrientation,
          CardOrientation.values(),
          CardOrientation.BACK
      )!!
      cardCornerRadius = getEnum(
          R.styleable.SquareCardPreview_sqCardCornerRadius,
          CardCornerRadius.values(),
          CardCornerRadius.LARGE
      )!!
      maxWidthInPixels = getDimensionPixelSize(
          R.styleable.SquareCardPreview_sqMaxCardWidth,
          -1
      )
    }
  }

  /**
   * Only SMALL swaps the background; LARGE keeps the one from the inflated layout.
   */
  private fun setupCornerRadius() {
    if (cardCornerRadius == CardCornerRadius.SMALL) {
      constraintContainer.setBackgroundResource(R.drawable.white_square_card_preview_base_small_radius)
    }
  }

  /**
   * The front and back sets are complementary. expirationAndCvc, signatureOutline and
   * signatureHint are left as they are, and the back gets a LayoutTransition so showing or hiding
   * children of the details container animates.
   */
  private fun setupOrientation() {
    val isFront = cardOrientation == FRONT
    nameOnCard.setVisibleOrGone(!isFront)
    cardPreviewMagstripe.setVisibleOrGone(!isFront)
    panOnCard.setVisibleOrGone(!isFront)
    masterCardTypeLogo.setVisibleOrGone(!isFront)
    cardDetailsContainer.layoutTransition = if (!isFront) LayoutTransition() else null

    signatureOnCard.setVisibleOrGone(isFront)
    squareLogo.setVisibleOrGone(isFront)
    chip.setVisibleOrGone(isFront)
    frontNameOnCard.setVisibleOrGone(isFront)
  }

  /**
   * Opacity 1.0 or 0.4 matches the values setPan uses. Elevation animates from its current value
   * to the target, with a duration of 0 when animate is false, so the change is applied without
   * easing.
   */
  private fun updateViewState(
    enabled: Boolean,
    animate: Boolean = false
  ) {
    masterCardTypeLogo.setEnabled(enabled, animate)
    cardPreviewMagstripe.setEnabled(enabled, animate)
    val opacity = if (enabled) 1.0f else 0.4f
    val depth = if (enabled) defaultElevation else defaultElevationDisabled
    nameOnCard.fadeCardPreview(opacity, animate)
    frontNameOnCard.fadeCardPreview(opacity, animate)
    panOnCard.fadeCardPreview(opacity, animate)
    expirationAndCvc.fadeCardPreview(opacity, animate)
    chip.fadeCardPreview(opacity, animate)
    squareLogo.fadeCardPreview(opacity, animate)

    ValueAnimator.ofFloat(constraintContainer.elevation, depth).apply {
      addUpdateListener {
        constraintContainer.elevation = it.animatedValue as Float
      }
      duration = if (animate) context.getCardPreviewAnimDuration() else 0
    }.start()
  }

  /**
   * True only while an attached Animation has not ended; null gives false.
   */
  private fun View.isAnimating(): Boolean {
    return animation?.hasEnded() == false
  }

  /**
   * Example: a width of 980 gives 980 × 0.6208955 = 608.48, rounded to 608.
   */
  private fun adjustHeight(width: Int): Int {
    return (width * WIDTH_HEIGHT_RATIO).roundToInt()
  }

  /**
   * Inverse of adjustHeight: a height of 601 gives 601 / 0.6208955 = 967.96, rounded to 968.
   */
  private fun adjustWidth(height: Int): Int {
    return (height / WIDTH_HEIGHT_RATIO).roundToInt()
  }

  private fun TextView.autoSize() {
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        textScaleMin,
        textScaleMax,
        textScaleIncrement,
        TypedValue.COMPLEX_UNIT_DIP
    )
  }

  /**
   * Cloning keeps every other constraint of the container; only the top of card_details_container
   * is reconnected, to the bottom of the given guide.
   */
  private fun adjustConstraintSet(id: Int) {
    val set = ConstraintSet()
    set.clone(constraintContainer)
    set.connect(R.id.card_details_container, ConstraintSet.TOP, id, ConstraintSet.BOTTOM)
    set.applyTo(constraintContainer)
  }

  /**
   * Must run right after inflate, since every later step uses these lateinit views.
   */
  private fun bindViews() {
    cardPreviewMagstripe = findById(R.id.card_preview_magstripe)
    nameOnCard = findById(R.id.name_on_card)
    expirationAndCvc = findById(R.id.expiration_and_cvc)
    panOnCard = findById(R.id.pan)
    constraintContainer = findById(R.id.card_preview_constraint_container)
    masterCardTypeLogo = findById(R.id.card_preview_logo)
    cardDetailsContainer = findById(R.id.card_details_container)
    signatureOutline = findById(R.id.signature_outline)
    signatureHint = findById(R.id.signature_hint)
    signatureOnCard = findById(R.id.signature_on_card)
    squareLogo = findById(R.id.card_preview_square_logo)
    chip = findById(R.id.card_preview_chip)
    frontNameOnCard = findById(R.id.front_business_name)
  }

  private companion object {
    /**
     * Height divided by width, as applied by adjustHeight and reversed by adjustWidth.
     */
    const val WIDTH_HEIGHT_RATIO = .6208955f
  }
}
