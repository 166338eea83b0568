package com.squareup.util

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * View helpers in the static form that Java (and some Kotlin) code calls: `Views.findById(view,
 * id)`. The same helpers stand below as extensions for Kotlin: `view.findById(id)`.
 */
object Views {
  /** Called once the view has been laid out with a non-zero size. */
  fun interface OnMeasuredCallback {
    fun onMeasured(view: View, width: Int, height: Int)
  }

  /**
   * The view with the given id under [view].
   *
   * @throws IllegalArgumentException when there is none
   */
  @JvmStatic fun <T : View> findById(view: View, @IdRes id: Int): T =
    requireNotNull(view.findViewById(id)) {
      "No view with id ${view.resources.idName(id)} under $view"
    }

  @JvmStatic fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
  }

  @JvmStatic fun setVisible(view: View) {
    view.visibility = View.VISIBLE
  }

  @JvmStatic fun setGone(view: View) {
    view.visibility = View.GONE
  }

  @JvmStatic fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

  /** Shows [text] and makes the view visible, or hides it when the text is null or empty. */
  @JvmStatic fun setTextAndVisibility(view: TextView, text: CharSequence?) {
    view.text = text
    setVisibleOrGone(view, !text.isNullOrEmpty())
  }

  /** Shows the string and makes the view visible, or hides it when [textId] is 0 or View.NO_ID. */
  @JvmStatic fun setTextAndVisibility(view: TextView, @StringRes textId: Int) {
    if (textId == 0 || textId == View.NO_ID) {
      view.text = null
      setGone(view)
    } else {
      view.setText(textId)
      setVisible(view)
    }
  }

  @JvmStatic fun hideSoftKeyboard(view: View) {
    view.inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
  }

  /** Hides the soft keyboard when the view detaches from its window. */
  @JvmStatic fun hideSoftKeyboardOnDetach(view: View) {
    view.onDetach { hideSoftKeyboard(view) }
  }

  /** Inflates the layout with [parent]'s layout parameters, without adding it. */
  @JvmStatic fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup): View =
    inflate(layoutId, parent, false)

  @JvmStatic fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup, attachToRoot: Boolean): View =
    LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)

  @Suppress("UNCHECKED_CAST")
  @JvmStatic fun <T : View> inflate(context: Context, @LayoutRes layoutId: Int): T =
    LayoutInflater.from(context).inflate(layoutId, null) as T

  @JvmStatic fun generateViewId(): Int = View.generateViewId()

  @JvmStatic fun fadeIn(view: View, durationMs: Long) {
    fadeIn(view, 0, durationMs)
  }

  @JvmStatic fun fadeIn(view: View, durationMs: Int) {
    fadeIn(view, 0, durationMs.toLong())
  }

  /** Makes the view visible and fades it in from transparent, after [delayMs]. */
  @JvmStatic fun fadeIn(view: View, delayMs: Long, durationMs: Long) {
    view.animate().cancel()
    view.alpha = 0f
    view.visibility = View.VISIBLE
    view.animate()
        .alpha(1f)
        .setStartDelay(delayMs)
        .setDuration(durationMs)
  }

  /** Fades the view out and then makes it gone. */
  @JvmStatic fun fadeOutToGone(view: View, durationMs: Long) {
    view.animate().cancel()
    view.animate()
        .alpha(0f)
        .setStartDelay(0)
        .setDuration(durationMs)
        .withEndAction {
          view.visibility = View.GONE
          view.alpha = 1f
        }
  }

  /**
   * Calls [callback] once the view has a size: at once when it has been laid out already,
   * otherwise right before its first draw with a non-zero size.
   */
  @JvmStatic fun waitForMeasure(view: View, callback: OnMeasuredCallback) {
    if (view.isLaidOut && view.width > 0 && view.height > 0) {
      callback.onMeasured(view, view.width, view.height)
      return
    }
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        val observer = view.viewTreeObserver
        if (view.width == 0 || view.height == 0) return true
        if (observer.isAlive) observer.removeOnPreDrawListener(this)
        callback.onMeasured(view, view.width, view.height)
        return true
      }
    })
  }

  /**
   * The activity that the view's context wraps.
   *
   * @throws IllegalStateException when the view does not belong to an activity
   */
  @JvmStatic fun getActivity(view: View): Activity {
    var context: Context? = view.context
    while (context is ContextWrapper) {
      if (context is Activity) return context
      context = context.baseContext
    }
    throw IllegalStateException("View $view is not attached to an activity")
  }

  /** True when [descendant] is [ancestor] or lies anywhere below it. */
  @JvmStatic fun isDescendant(ancestor: View, descendant: View): Boolean {
    var view: View? = descendant
    while (view != null) {
      if (view === ancestor) return true
      view = view.parent as? View
    }
    return false
  }

  @JvmStatic fun getLeftRelativeToHost(view: View, host: ViewGroup): Int =
    offsetInHost(view, host).left

  @JvmStatic fun getTopRelativeToHost(view: View, host: ViewGroup): Int =
    offsetInHost(view, host).top

  @JvmStatic fun getRightRelativeToHost(view: View, host: ViewGroup): Int =
    offsetInHost(view, host).right

  @JvmStatic fun getBottomRelativeToHost(view: View, host: ViewGroup): Int =
    offsetInHost(view, host).bottom

  /** The tag under [key] on the view or on its nearest ancestor that has one. */
  @JvmStatic fun findInheritedTag(view: View, key: Int): Any? {
    var current: View? = view
    while (current != null) {
      current.getTag(key)?.let { return it }
      current = current.parent as? View
    }
    return null
  }

  /** Pixels for [dp] at the given screen density, rounded to the nearest pixel. */
  @JvmStatic fun dpToPxRounded(dp: Float, densityDpi: Int): Int =
    (dp * densityDpi / android.util.DisplayMetrics.DENSITY_DEFAULT).roundToInt()

  /** The enum value at the attribute's index, read as an ordinal into [values]. */
  @JvmStatic fun <T> getEnum(array: TypedArray, index: Int, values: List<T>, defaultValue: T?): T? {
    if (!array.hasValue(index)) return defaultValue
    return values[array.getInt(index, 0)]
  }

  /** Draws the view into a new bitmap, or null when it has no size yet or memory runs out. */
  @JvmStatic fun tryCopyToBitmap(view: View): Bitmap? {
    if (view.width <= 0 || view.height <= 0) return null
    return try {
      Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
          .also { view.draw(Canvas(it)) }
    } catch (e: OutOfMemoryError) {
      null
    }
  }

  /** Clicks the view as a finger lifting from it would: a down event followed by an up event. */
  @JvmStatic fun performClickOnUp(view: View) {
    val now = SystemClock.uptimeMillis()
    val x = view.width / 2f
    val y = view.height / 2f
    MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0).also {
      view.dispatchTouchEvent(it)
      it.recycle()
    }
    MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0).also {
      view.dispatchTouchEvent(it)
      it.recycle()
    }
  }

  private fun offsetInHost(view: View, host: ViewGroup): Rect {
    val rect = Rect(0, 0, view.width, view.height)
    host.offsetDescendantRectToMyCoords(view, rect)
    return rect
  }

  private fun Resources.idName(id: Int): String =
    try {
      getResourceEntryName(id)
    } catch (e: Resources.NotFoundException) {
      id.toString()
    }
}

fun <T : View> View.findById(@IdRes id: Int): T = Views.findById(this, id)

fun View.setVisibleOrGone(visible: Boolean) = Views.setVisibleOrGone(this, visible)

fun View.setVisibleOrInvisible(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisible() = Views.setVisible(this)

fun View.setGone() = Views.setGone(this)

fun View.setInvisible() {
  visibility = View.INVISIBLE
}

/** Visible when true, gone when false. */
var View.visibleOrGone: Boolean
  @JvmName("isVisibleOrGone") get() = visibility == View.VISIBLE
  @JvmName("changeVisibleOrGone") set(value) = Views.setVisibleOrGone(this, value)

fun TextView.setTextAndVisibility(text: CharSequence?) = Views.setTextAndVisibility(this, text)

fun View.hideSoftKeyboard() = Views.hideSoftKeyboard(this)

/** True when the soft keyboard covers part of the window that holds this view. */
fun View.isSoftKeyboardShowing(): Boolean {
  val visible = Rect()
  rootView.getWindowVisibleDisplayFrame(visible)
  val hidden = rootView.height - visible.height()
  // Status and navigation bars take less than this share of the screen; a keyboard takes more.
  return hidden > rootView.height * 0.15
}

/** Restarts the input connection of [view], so the keyboard picks up a new input type. */
fun restartInput(view: View) {
  view.inputMethodManager().restartInput(view)
}

fun Context.inflate(@LayoutRes layoutId: Int): View = Views.inflate(this, layoutId)

@Suppress("UNCHECKED_CAST")
fun <T : View> inflate(@LayoutRes layoutId: Int, parent: ViewGroup): T =
  Views.inflate(layoutId, parent) as T

/** Runs [block] when the view next detaches from its window. */
fun View.onDetach(block: () -> Unit) {
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
      removeOnAttachStateChangeListener(this)
      block()
    }
  })
}

fun View.fadeIn(delayMs: Long, durationMs: Long) = Views.fadeIn(this, delayMs, durationMs)

fun View.fadeOutToGone(durationMs: Long) = Views.fadeOutToGone(this, durationMs)

/** The enum value at the attribute's index, read as an ordinal into [values]. */
fun <T : Enum<T>> TypedArray.getEnum(index: Int, values: Array<T>, defaultValue: T?): T? =
  Views.getEnum(this, index, values.asList(), defaultValue)

/** The trimmed text of the field. */
val EditText.value: String
  get() = text.toString().trim()

/** The first of [fields] left blank, or the first field when all are filled in. */
fun getEmptyView(vararg fields: EditText): View =
  fields.firstOrNull { it.value.isEmpty() } ?: fields.first()

fun TextView.setMaxLength(maxLength: Int) {
  filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
      InputFilter.LengthFilter(maxLength)
}

fun TextView.setTextColorRes(@ColorRes colorId: Int) {
  setTextColor(ContextCompat.getColorStateList(context, colorId))
}

/** Sets both focusable and focusable-in-touch-mode, which [View.setFocusable] alone leaves apart. */
fun View.setFocusableReally(focusable: Boolean) {
  isFocusable = focusable
  isFocusableInTouchMode = focusable
}

/** True when the device's animator duration scale is off, as test set-ups switch it. */
fun noAnimationsForInstrumentation(): Boolean = !ValueAnimator.areAnimatorsEnabled()

fun View.getVerticalMargins(): Int =
  (layoutParams as? MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0

fun View.getHorizontalMargins(): Int =
  (layoutParams as? MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0

/** Where the view lies on the screen, in screen pixels. */
fun View.getLocationOfViewOnScreen(): Rect {
  val location = IntArray(2)
  getLocationOnScreen(location)
  return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

fun Resources.getFloatCompat(@DimenRes id: Int): Float = ResourcesCompat.getFloat(this, id)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable =
  requireNotNull(ContextCompat.getDrawable(this, id))

/** Joins the items with [separator], keeping their spans. */
fun Iterable<CharSequence>.joinToCharSequence(separator: CharSequence): CharSequence {
  val builder = SpannableStringBuilder()
  forEachIndexed { index, item ->
    if (index > 0) builder.append(separator)
    builder.append(item)
  }
  return builder
}

/** Makes a `when` used as a statement a compile error when it misses a case. */
val <T> T.exhaustive: T
  get() = this

fun ContentResolver.notifyChange(uri: Uri) = notifyChange(uri, null)

/** Queries all of [uri], with no projection, selection or sort order. */
fun ContentResolver.query(uri: Uri): Cursor? = query(uri, null, null, null, null)

/** Updates [uri] with [values], with no selection. */
fun ContentResolver.update(uri: Uri, values: ContentValues): Int = update(uri, values, null, null)

private fun View.inputMethodManager(): InputMethodManager =
  context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
