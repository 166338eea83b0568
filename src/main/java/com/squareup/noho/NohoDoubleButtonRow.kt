/*
 * Lays out two NohoButtons side by side in a ConstraintLayout. Each button takes the width left
 * between a parent edge and the other button, with a gap after the leading one. Titles and button
 * types are read from XML attributes in init and can be changed later through the title properties
 * and type setters. Clicks are wired per button, as debounced Observables, debounced lambdas or
 * DebouncedOnClickListener instances, while setOnClickListener on the row itself throws.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.onClickDebounced
import com.squareup.sdk.reader.api.R
import com.squareup.util.Strings
import com.squareup.util.getEnum
import com.squareup.util.rx2.debouncedOnClicked
import io.reactivex.Observable

/**
 * A side-by-side pair of [NohoButton]s.
 */
class NohoDoubleButtonRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
  private val leadingButton: NohoButton
  private val trailingButton: NohoButton

  /**
   * Reading goes through Strings.nullIfBlank on the button text. Writing trims the value, so " OK
   * " becomes "OK", and null passes through unchanged.
   */
  var leadingTitle: CharSequence?
    get() = Strings.nullIfBlank(leadingButton.text)
    set(value) {
      leadingButton.text = value?.trim()
    }

  var trailingTitle: CharSequence?
    get() = Strings.nullIfBlank(trailingButton.text)
    set(value) {
      trailingButton.text = value?.trim()
    }

  /**
   * All attributes are read before recycle is called. A missing button type stays null, and that
   * button keeps the look NohoButton gives it by default.
   */
  init {
    val styledAttributes =
      context.obtainStyledAttributes(attrs, R.styleable.NohoDoubleButtonRow, defStyle, 0)

    val leadingTitle =
      styledAttributes.getString(R.styleable.NohoDoubleButtonRow_sqLeadingText)
    val leadingType = styledAttributes.getEnum<NohoButtonType>(
        R.styleable.NohoDoubleButtonRow_sqLeadingButtonType, NohoButtonType.values(),
        null
    )

    val trailingTitle =
      styledAttributes.getString(R.styleable.NohoDoubleButtonRow_sqTrailingText)
    val trailingType = styledAttributes.getEnum<NohoButtonType>(
        R.styleable.NohoDoubleButtonRow_sqTrailingButtonType,
        NohoButtonType.values(), null
    )

    styledAttributes.recycle()

    // MATCH_CONSTRAINT width lets the constraints decide the width. The generated ID is needed
    // because ConstraintSet addresses views only by ID.
    leadingButton = NohoButton(context, null).apply {
      layoutParams = LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT)
      id = View.generateViewId()
    }
    // Goes through the property setter, so the XML text is trimmed as well.
    this.leadingTitle = leadingTitle
    if (leadingType != null)
      leadingType.applyTo(leadingButton)

    addView(leadingButton)

    trailingButton = NohoButton(context, null).apply {
      layoutParams = LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT)
      id = View.generateViewId()
    }
    this.trailingTitle = trailingTitle
    if (trailingType != null)
      trailingType.applyTo(trailingButton)

    addView(trailingButton)

    // Must run after both buttons are added, because clone copies constraints for the current
    // children.
    updateConstraints()
  }

  fun setLeadingButtonType(type: NohoButtonType) {
    type.applyTo(leadingButton)
  }

  fun setTrailingButtonType(type: NohoButtonType) {
    type.applyTo(trailingButton)
  }

  fun getLeadingDebouncedOnClick(): Observable<Unit> =
    leadingButton.debouncedOnClicked()

  fun getTrailingDebouncedOnClick(): Observable<Unit> =
    trailingButton.debouncedOnClicked()

  fun setLeadingOnClickDebounced(listener: () -> Unit) {
    leadingButton.onClickDebounced { listener() }
  }

  fun setTrailingOnClickDebounced(listener: () -> Unit) {
    trailingButton.onClickDebounced { listener() }
  }

  fun setLeadingOnClickListener(l: DebouncedOnClickListener?) {
    leadingButton.setOnClickListener(l)
  }

  fun setTrailingOnClickListener(l: DebouncedOnClickListener?) {
    trailingButton.setOnClickListener(l)
  }

  /**
   * Blocks row-level clicks so that click handling stays on the individual buttons.
   */
  override fun setOnClickListener(l: View.OnClickListener?) {
    throw UnsupportedOperationException("Use #setLeadingOnClickListener or #setTrailingOnClickListener instead!")
  }

  private fun updateConstraints() {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)

    // Each button is pinned to both the parent top and bottom, so the two stay vertically aligned.
    constraintSet.connect(leadingButton.id, TOP, PARENT_ID, TOP)
    constraintSet.connect(leadingButton.id, BOTTOM, PARENT_ID, BOTTOM)

    constraintSet.connect(trailingButton.id, TOP, PARENT_ID, TOP)
    constraintSet.connect(trailingButton.id, BOTTOM, PARENT_ID, BOTTOM)

    // The start-to-end links in both directions form a horizontal chain between the parent edges.
    // With MATCH_CONSTRAINT widths, the two buttons share the row.
    constraintSet.connect(leadingButton.id, START, PARENT_ID, START)
    constraintSet.connect(leadingButton.id, END, trailingButton.id, START)

    constraintSet.connect(trailingButton.id, START, leadingButton.id, END)
    constraintSet.connect(trailingButton.id, END, PARENT_ID, END)

    // Only the leading button gets an end margin, and that margin is the gap between the two
    // buttons.
    constraintSet.setMargin(
        leadingButton.id,
        END,
        resources.getDimensionPixelSize(R.dimen.noho_row_gap_size)
    )

    constraintSet.applyTo(this)
  }
}
