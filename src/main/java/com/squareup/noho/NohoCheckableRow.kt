/*
 * Shows a row whose check child, built by the row's CheckType, mirrors a checked flag that the row
 * owns. Clicks on the row call toggle, and changes made on the child come back through the
 * callback given to createView. Both paths end in setChecked, the only writer of _checked, which
 * pushes the value to the child, refreshes drawable state and calls onCheckedChange. Changing type
 * or alignment rebuilds the child through updateView, and the child is placed by the arrangeable
 * whose id, R.id.check, it is given.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.utils.CheckAlignment
import com.squareup.sdk.reader.api.R
import com.squareup.util.getEnum
import kotlin.properties.Delegates

/**
 * An implementation of [ListenableCheckable] that renders a [CheckType].
 */
class NohoCheckableRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqRowStyle
) : NohoRow(context, attrs, defStyleAttr), ListenableCheckable<NohoCheckableRow> {
  /**
   * Invoked only when the checked value actually changes, with this row and the new value.
   */
  override var onCheckedChange: ((NohoCheckableRow, Boolean) -> Unit)? = null

  /** Sets [onCheckedChange] to [listener]. */
  fun onCheckedChange(listener: (NohoCheckableRow, Boolean) -> Unit) {
    onCheckedChange = listener
  }
  private var _checked: Boolean = false
  private var view: View? = null
  /**
   * Copied onto the check child whenever it is set, and again each time updateView builds a new
   * child, so a rebuilt child keeps the enabled state.
   */
  var isCheckableEnabled: Boolean by Delegates.observable(true) { _, _, value ->
    this.view?.isEnabled = value
  }
  /**
   * Pushes a state into the current child. It is assigned in updateView, so it must not run before
   * the first child exists.
   */
  private lateinit var setChildCheckedState: (checked: Boolean) -> Unit

  /**
   * Sets the [CheckType] of the check view to be created. Defaults to [CheckType.RADIO].
   */
  var type: CheckType = CheckType.RADIO
    set(value) {
      // The null check makes the first assignment build the child even when it equals the default
      // RADIO.
      if (value != field || this.view == null) {
        field = value
        updateView()
        invalidateConstraints()
      }
    }

  /**
   * Sets the alignment of the check view child of this view, either [CheckAlignment.LEFT] or
   * [CheckAlignment.RIGHT].  Defaults to [CheckAlignment.RIGHT].
   */
  var alignment: CheckAlignment = CheckAlignment.RIGHT
    set(value) {
      if (value != field || this.view == null) {
        field = value
        // Removing from both lists first keeps the arrangeable in exactly one list when the
        // alignment flips.
        leftArrangeableProviders.remove(checkableArrageable)
        rightArrangeableProviders.remove(checkableArrageable)
        when (value) {
          CheckAlignment.LEFT -> leftArrangeableProviders.add(0, checkableArrageable)
          CheckAlignment.RIGHT -> rightArrangeableProviders.add(1, checkableArrageable)
          else -> {
          }
        }
        updateView()
        invalidateConstraints()
      }
    }

  /**
   * Tells the row's layout how to place the child whose id is R.id.check, spaced by the row gap
   * dimension.
   */
  private val checkableArrageable = object : Arrangeable {
    override var margin: Int = context.resources.getDimensionPixelOffset(R.dimen.noho_row_gap_size)

    override val id: Int = R.id.check

    override val isEnabled: Boolean = true
  }

  init {
    onClickDebounced { toggle() }

    context.withStyledAttributes(attrs, R.styleable.NohoCheckableRow, defStyleAttr,
        R.style.Widget_Noho_CheckableRow) {
      // The integer attribute, 0 when absent, indexes CHECK_TYPES_FROM_XML. Assigning type runs
      // its setter, which builds the child because none exists yet.
      type = CHECK_TYPES_FROM_XML[getInteger(R.styleable.NohoCheckableRow_sqCheckType, 0)]
      when (getEnum(
          R.styleable.NohoCheckableRow_sqCheckAlignment, CheckAlignment.values(), CheckAlignment.RIGHT
      )) {
        CheckAlignment.LEFT -> leftArrangeableProviders.add(0, checkableArrageable)
        CheckAlignment.RIGHT -> rightArrangeableProviders.add(1, checkableArrageable)
        else -> {
        }
      }
    }
  }

  final override fun isChecked(): Boolean = _checked

  final override fun toggle() {
    // A checked row is unchecked only when type.canDeselect is true; otherwise clicks on a checked
    // row change nothing.
    if (!isChecked or type.canDeselect) {
      isChecked = !isChecked
    }
  }

  override fun setChecked(checked: Boolean) {
    // Equal values return early, so the listener is never notified twice for the same state.
    if (_checked != checked) {
      _checked = checked
      setChildCheckedState(_checked)
      refreshDrawableState()
      onCheckedChange?.invoke(this, isChecked)
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // reserve an extra space for the checked state
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (isChecked) {
      View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
    }
    return drawableState
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    this.isCheckableEnabled = enabled
  }

  fun updateView() {
    this.view?.let { removeView(it) }

    val (view, setStateFunction) = type.createView(context) { checked ->
      isChecked = checked
    }
    view.layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    // The child takes no focus and saves no state of its own, so the row keeps focus and a
    // restored child cannot override _checked.
    view.isFocusable = false
    // Because _checked already equals itself, setChecked returns early here. The new child
    // receives the value only below, once setChildCheckedState points at it.
    isChecked = _checked
    view.id = checkableArrageable.id
    view.isSaveEnabled = false
    view.isEnabled = isCheckableEnabled
    addView(view)

    this@NohoCheckableRow.view = view
    setChildCheckedState = setStateFunction
    setChildCheckedState(isChecked)
  }
}
