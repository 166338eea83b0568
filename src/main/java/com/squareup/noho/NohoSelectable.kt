/*
 * A list row built on ConstraintLayout that always shows a label and can add a description below
 * it, plus either a value text or a square color swatch on the right. It is also a Checkable whose
 * checked flag is merged into its drawable state. The description, value and color setters call
 * updateViews, which adds or removes child views and marks the constraints as stale. onMeasure
 * then rebuilds one ConstraintSet before measuring. Value and color exclude each other, because
 * setting either one resets the other.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.sdk.reader.api.R
import kotlin.properties.Delegates

/**
 * A selectable list item.
 *
 * @attr ref R.styleable#NohoSelectable_android_minHeight
 * @attr ref R.styleable#NohoSelectable_sqLabel
 * @attr ref R.styleable#NohoSelectable_sqDescription
 * @attr ref R.styleable#NohoSelectable_sqValue
 * @attr ref R.styleable#NohoSelectable_sqColor
 * @attr ref R.styleable#NohoSelectable_sqLabelAppearance
 * @attr ref R.styleable#NohoSelectable_sqDescriptionAppearance
 * @attr ref R.styleable#NohoSelectable_sqValueAppearance
 * @attr ref R.styleable#NohoSelectable_android_enabled
 * @attr ref R.styleable#NohoSelectable_android_checked
 *
 * @see R.styleable.NohoSelectable
 *
 * @see NohoLabel
 * @see SquareTextAppearance
 */
class NohoSelectable @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqSelectableStyle
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

  /**
   * The string to display as the row's main label.
   */
  var label: CharSequence
    get() = labelView.text
    set(value) {
      // Writes straight to labelView without calling updateViews, because the label view is added
      // in init and no shown code removes it.
      labelView.text = value
    }

  /**
   * Pixel offset of noho_gap_16, assigned in init and used as the start and end margins in
   * updateConstraints().
   */
  private val textPadding: Int
  /**
   * Created eagerly and given the id selectable_label in init; every constraint refers to the
   * label by that id.
   */
  private val labelView = NohoLabel(context)
  /**
   * Non-null only while description is non-empty; updateViews creates it and clears it.
   */
  internal var descriptionView: NohoLabel? = null

  /**
   * Non-null only while value is non-empty.
   */
  internal var valueView: NohoLabel? = null

  /**
   * Non-null only while color is not Color.TRANSPARENT.
   */
  private var colorView: ImageView? = null

  /** The string to display in a label below the main label. */
  var description: CharSequence? = null
    /** The string to display in a label below the main label. */
    set(value) {
      // The field must be set before updateViews, which reads it; the text is set afterwards so a
      // view created by that call receives it, and the null-safe call does nothing once the view
      // is removed.
      if (value != field) {
        field = value
        updateViews()
        descriptionView?.text = description
      }
    }

  /** The color to aid identification of the row. */
  var color: Int = Color.TRANSPARENT
    /** Sets the color to aid identification of the row. */
    set(value) {
      if (value != field) {
        // Trace: with value "12", setting red re-enters the value setter with null, which sets
        // color to TRANSPARENT; that equals the old field, so nothing recurses, the value view is
        // removed, then red is stored and a swatch is added.
        this.value = null // Avoid having both at the same time.
        field = value
        updateViews()
        // Runs after updateViews so a swatch created just now gets the color; for TRANSPARENT the
        // swatch is already gone and this does nothing.
        colorView?.setBackgroundColor(value)
      }
    }

  /** The string to display on the right, representing an associated value. */
  var value: CharSequence? = null
    /** The string to display on the right, representing an associated value. */
    set(value) {
      if (value != field) {
        // If a color is set, this clears it, and the color setter's inner value = null sees the
        // unchanged old field and stops there.
        color = Color.TRANSPARENT // Avoid having both at the same time.
        field = value
        updateViews()
        valueView?.text = value
      }
    }

  /**
   * Resource identifier of text appearance for the main label.
   */
  var labelAppearanceId: Int by Delegates.observable(0) { _, _, newValue ->
    setAppearanceId(labelView, newValue)
  }

  /**
   * Resource identifier of text appearance for the description label.
   */
  var descriptionAppearanceId: Int by Delegates.observable(0) { _, _, newValue ->
    descriptionView?.also { setAppearanceId(it, newValue) }
  }

  /**
   * Resource identifier of text appearance for the value label.
   */
  var valueAppearanceId: Int by Delegates.observable(0) { _, _, _ ->
    valueView?.also { setAppearanceId(it, valueAppearanceId) }
  }

  /**
   * Backing flag for Checkable; toggle and setChecked call refreshDrawableState so
   * onCreateDrawableState runs again.
   */
  private var checkedState: Boolean = false
  override fun isChecked(): Boolean = checkedState
  override fun toggle() {
    checkedState = !checkedState
    refreshDrawableState()
  }

  override fun setChecked(value: Boolean) {
    checkedState = value
    refreshDrawableState()
  }

  /**
   * Asks super for one extra slot so mergeDrawableStates has room to append state_checked. The
   * label, description and value views duplicate the parent state, so they show it too.
   */
  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    val extraState = isChecked
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (extraState) {
      View.mergeDrawableStates(drawableState, SELECTABLE_CHECKED_STATES)
    }
    return drawableState
  }

  /**
   * Starts true so the first measure builds constraints, and is consumed in onMeasure; addView and
   * removeView request a layout, so a new measure follows.
   */
  private var updateConstraints = true

  /** Adds or removes the value, description and color views to match the current content. */
  private fun updateViews() {
    // Each of the three blocks acts only when view presence and content disagree, so repeated
    // calls with unchanged content do nothing. For example, value "12" changed to "" gives
    // had=true and has=false, so the view is removed.
    val hadValueText = valueView != null
    val hasValueText = !value.isNullOrEmpty()
    if (!hadValueText && hasValueText) {
      NohoLabel(context).run {
        id = R.id.selectable_value
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        setDuplicateParentStateEnabled(true)
        // The appearance observer only styles views that already exist, so a new view copies the
        // current id here.
        setAppearanceId(this, this@NohoSelectable.valueAppearanceId)
        valueView = this
        this@NohoSelectable.addView(this)
      }
    } else if (hadValueText && !hasValueText) {
      removeView(valueView)
      valueView = null
    }

    val hadDescription = descriptionView != null
    val hasDescription = !description.isNullOrEmpty()
    if (!hadDescription && hasDescription) {
      NohoLabel(context).run {
        id = R.id.selectable_description
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setDuplicateParentStateEnabled(true)
        setAppearanceId(this, this@NohoSelectable.descriptionAppearanceId)
        descriptionView = this
        this@NohoSelectable.addView(this)
      }
    } else if (hadDescription && !hasDescription) {
      removeView(descriptionView)
      descriptionView = null
    }

    val hadColorView = colorView != null
    val hasColorView = color != Color.TRANSPARENT
    if (!hadColorView && hasColorView) {
      // The swatch does not duplicate the parent state; its color is set by the color setter after
      // this returns.
      ImageView(this@NohoSelectable.context).run {
        id = R.id.selectable_color
        this@NohoSelectable.colorView = this
        addView(this@NohoSelectable.colorView)
      }
    } else if (hadColorView && !hasColorView) {
      removeView(colorView)
      colorView = null
    }

    // Pure text changes keep the existing constraints, and only a change in which views exist
    // triggers a rebuild.
    if (hadValueText != hasValueText || hadColorView != hasColorView ||
        hadDescription != hasDescription) {
      updateConstraints = true
    }
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // The flag is cleared and the set is applied before super.onMeasure, so ConstraintLayout
    // measures with the new constraints.
    if (updateConstraints) {
      updateConstraints = false
      updateConstraints()
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * Builds a fresh ConstraintSet that covers only the views now present. rightParent/rightType
   * hold the edge that the label and description end against: parent END, or the START of the
   * value or swatch. With a value present, the label's END connects to selectable_value START with
   * a textPadding margin.
   */
  private fun updateConstraints() {
    val constraints = ConstraintSet()

    var rightParent = NAME_PARENT
    var rightType = ConstraintSet.END
    if (valueView != null) {
      // The value spans the full row height, wraps its text width and sits textPadding in from the
      // end.
      constraints.constrainHeight(R.id.selectable_value, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
      constraints.constrainWidth(R.id.selectable_value, ConstraintSet.WRAP_CONTENT)
      constraints.connect(
          R.id.selectable_value, ConstraintSet.TOP, NAME_PARENT, ConstraintSet.TOP
      )
      constraints.connect(
          R.id.selectable_value, ConstraintSet.BOTTOM, NAME_PARENT, ConstraintSet.BOTTOM
      )
      constraints.connect(
          R.id.selectable_value, ConstraintSet.END, NAME_PARENT, ConstraintSet.END, textPadding
      )

      rightParent = R.id.selectable_value
      rightType = ConstraintSet.START
    } else if (colorView != null) {
      // Both sizes are match-constraint with a 1:1 ratio, so the swatch becomes a square as tall
      // as the row, flush with the end edge.
      constraints.constrainHeight(R.id.selectable_color, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
      constraints.constrainWidth(R.id.selectable_color, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
      constraints.setDimensionRatio(R.id.selectable_color, "1:1")
      constraints.connect(
          R.id.selectable_color, ConstraintSet.TOP, NAME_PARENT, ConstraintSet.TOP
      )
      constraints.connect(
          R.id.selectable_color, ConstraintSet.BOTTOM, NAME_PARENT, ConstraintSet.BOTTOM
      )
      constraints.connect(
          R.id.selectable_color, ConstraintSet.END, NAME_PARENT, ConstraintSet.END
      )

      rightParent = R.id.selectable_color
      rightType = ConstraintSet.START
    }

    // The label's bottom anchors to the parent, or to the description's top when one exists,
    // forming a label→description vertical chain.
    var bottomParent = NAME_PARENT
    var bottomType = ConstraintSet.BOTTOM
    if (descriptionView != null) {
      constraints.constrainHeight(R.id.selectable_description, ConstraintSet.WRAP_CONTENT)
      constraints.constrainWidth(R.id.selectable_description, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
      constraints.connect(
          R.id.selectable_description, ConstraintSet.START, NAME_PARENT, ConstraintSet.START,
          textPadding
      )
      constraints.connect(
          R.id.selectable_description, ConstraintSet.TOP, R.id.selectable_label,
          ConstraintSet.BOTTOM
      )
      constraints.connect(
          R.id.selectable_description, ConstraintSet.BOTTOM, NAME_PARENT,
          ConstraintSet.BOTTOM
      )
      constraints.connect(
          R.id.selectable_description, ConstraintSet.END, rightParent, rightType, textPadding
      )

      bottomParent = R.id.selectable_description
      bottomType = ConstraintSet.TOP
    }

    constraints.constrainHeight(R.id.selectable_label, ConstraintSet.WRAP_CONTENT)
    constraints.constrainWidth(R.id.selectable_label, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
    constraints.connect(
        R.id.selectable_label, ConstraintSet.TOP, NAME_PARENT, ConstraintSet.TOP
    )
    constraints.connect(
        R.id.selectable_label, ConstraintSet.START, NAME_PARENT, ConstraintSet.START, textPadding
    )
    constraints.connect(
        R.id.selectable_label, ConstraintSet.BOTTOM, bottomParent, bottomType
    )
    constraints.connect(
        R.id.selectable_label, ConstraintSet.END, rightParent, rightType, textPadding
    )

    // Packed style keeps the label and description together instead of spreading them over the
    // row's height.
    constraints.setVerticalChainStyle(R.id.selectable_label, ConstraintSet.CHAIN_PACKED)

    constraints.applyTo(this@NohoSelectable)
  }

  init {
    // Runs after all property initializers above, so the views and fields exist before the setters
    // below call updateViews.
    textPadding = context.resources.getDimensionPixelOffset(R.dimen.noho_gap_16)

    // Falls back to the Widget_Noho_Selectable style; the array is recycled in finally even if a
    // read throws.
    val array = context.obtainStyledAttributes(
        attrs, R.styleable.NohoSelectable, defStyleAttr, R.style.Widget_Noho_Selectable
    )
    try {
      minHeight = array.getDimensionPixelSize(R.styleable.NohoSelectable_android_minHeight, 0)
      // A missing label becomes an empty string because label is non-null.
      label = array.getString(R.styleable.NohoSelectable_sqLabel) ?: ""
      description = array.getString(R.styleable.NohoSelectable_sqDescription)
      value = array.getString(R.styleable.NohoSelectable_sqValue)
      // Set after value, so if the XML gives both sqValue and sqColor, the color clears the value
      // and wins.
      color = array.getColor(R.styleable.NohoSelectable_sqColor, Color.TRANSPARENT)

      labelAppearanceId = array.getResourceId(R.styleable.NohoSelectable_sqLabelAppearance, 0)
      // Set after the content, so the observers style description and value views that already
      // exist.
      descriptionAppearanceId = array.getResourceId(R.styleable.NohoSelectable_sqDescriptionAppearance, 0)
      valueAppearanceId = array.getResourceId(R.styleable.NohoSelectable_sqValueAppearance, 0)

      // Goes through setChecked, which refreshes the drawable state.
      isChecked = array.getBoolean(R.styleable.NohoSelectable_android_checked, false)
      isEnabled = array.getBoolean(R.styleable.NohoSelectable_android_enabled, true)
    } finally {
      array.recycle()
    }

    setAppearanceId(labelView, labelAppearanceId)
    // This id must match the one used throughout updateConstraints(); the label is added last,
    // after any optional views.
    labelView.id = R.id.selectable_label
    labelView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    labelView.ellipsize = TextUtils.TruncateAt.END
    labelView.setDuplicateParentStateEnabled(true)
    addView(labelView)
  }
}

/**
 * Merged into the row's drawable state while it is checked.
 */
private val SELECTABLE_CHECKED_STATES = intArrayOf(android.R.attr.state_checked)

/**
 * Alias for the parent id used in every constraint connection.
 */
private const val NAME_PARENT = ConstraintSet.PARENT_ID
