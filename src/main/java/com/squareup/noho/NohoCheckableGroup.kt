/*
 * A LinearLayout that tracks which of its Checkable children are checked, by view id, in
 * single-choice or multi-choice mode, and can split its items across two vertical columns. Items
 * added to the group or to a column are hooked by PassThroughHierarchyChangeListener, which
 * attaches CheckedStateTracker as the checked-change listener on CompoundButtons and as the click
 * listener on other Checkables. Checked changes flow through check, uncheck and setCheckedId into
 * checkedIds and then to onCheckedChangeListener. While the group flips a child's state itself,
 * protectFromCheckedChange stops the tracker from reacting. Checked ids are saved to a Bundle and
 * replayed through check on restore.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.reader.api.R
import java.security.InvalidParameterException
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet

class NohoCheckableGroup(context: Context, attrs: AttributeSet) : NohoLinearLayout(context, attrs) {

  /**
   * Insertion-ordered; in single-choice mode the code keeps at most one entry, so
   * iterator().next() is the one checked id.
   */
  private val checkedIds: LinkedHashSet<Int> = LinkedHashSet()
  private var singleChoice: Boolean = false
  private val twoColumns: Boolean

  /**
   * Set while the group changes a child's checked state itself, so
   * CheckedStateTracker.onCheckedChanged returns early instead of editing checkedIds again.
   */
  private var protectFromCheckedChange: Boolean = false
  /**
   * True only while the constructor adds the two column layouts, so addView hands them straight to
   * the superclass instead of treating them as items.
   */
  private var addingColumns: Boolean = false
  private var onCheckedClickListener: OnCheckedClickListener? = null

  /** <p>Listener for callbacks when the checked state changes.
   */
  var onCheckedChangeListener: OnCheckedChangeListener? = null

  /**
   * Set during onRestoreInstanceState so setCheckedId and the tracker's uncheck path skip
   * onCheckedChangeListener.
   */
  private var restoringState: Boolean = false

  /**
   * Returns -1 when nothing is checked and throws in multi-choice mode.
   */
  val checkedId: Int
    get() {
      if (!singleChoice) {
        throw IllegalStateException("Can't get single checked Id in multiChoice mode!")
      }
      return if (checkedIds.isEmpty()) {
        -1
      } else {
        checkedIds.iterator().next()
      }
    }

  private val childOnCheckedChangeListener: CheckedStateTracker
  private val passThroughListener: PassThroughHierarchyChangeListener
  private var leftColumnLayout: LinearLayout? = null
  private var rightColumnLayout: LinearLayout? = null

  val isChecked: Boolean
    get() = checkedIds.isNotEmpty()

  /**
   * Updates only the set, not the views; in single-choice mode the previous id is evicted and
   * reported, e.g. with 5 checked, setCheckedId(7) leaves {7} and calls onCheckedChanged(this, 7,
   * 5).
   */
  private fun setCheckedId(id: Int) {
    var oldId = -1

    if (singleChoice && !checkedIds.isEmpty()) {
      oldId = checkedIds.iterator().next()
      checkedIds.remove(oldId)
    }
    checkedIds.add(id)

    if (onCheckedChangeListener == null || restoringState) return
    onCheckedChangeListener!!.onCheckedChanged(this, id, oldId)
  }

  init {
    val p = context.obtainStyledAttributes(attrs,
        R.styleable.NohoCheckableGroup, android.R.attr.radioButtonStyle, 0)
    singleChoice = p.getBoolean(R.styleable.NohoCheckableGroup_sqSingleChoice, true)
    twoColumns = p.getBoolean(R.styleable.NohoCheckableGroup_sqTwoColumns, false)

    // Recorded before any child exists; onFinishInflate pushes it onto the matching view.
    val checkedButton = p.getResourceId(R.styleable.NohoCheckableGroup_sqCheckedButton, -1)
    if (checkedButton != View.NO_ID) {
      checkedIds.add(checkedButton)
    }

    childOnCheckedChangeListener = CheckedStateTracker()
    passThroughListener = PassThroughHierarchyChangeListener()

    if (twoColumns) {
      orientation = HORIZONTAL

      // Both columns copy this group's showDividers setting and the divider drawable from the
      // attributes.
      val left = showDividers
      val divider = p.getDrawable(R.styleable.NohoCheckableGroup_android_divider)
      // Used as the right column's left margin, so the columns sit apart by the divider's
      // intrinsic height, or 0 with no divider.
      val dividerHeight = if (divider == null) 0 else divider.intrinsicHeight

      leftColumnLayout = NohoLinearLayout(context, null)
      leftColumnLayout!!.orientation = LinearLayout.VERTICAL
      leftColumnLayout!!.showDividers = left
      leftColumnLayout!!.dividerDrawable = divider

      rightColumnLayout = NohoLinearLayout(context, null)
      rightColumnLayout!!.orientation = LinearLayout.VERTICAL
      rightColumnLayout!!.showDividers = left
      rightColumnLayout!!.dividerDrawable = divider

      // Zero width with weight 1 on both columns splits the width equally.
      val leftLayoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
      val rightLayoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
      rightLayoutParams.setMargins(dividerHeight, 0, 0, 0)

      addingColumns = true
      addView(leftColumnLayout, leftLayoutParams)
      addView(rightColumnLayout, rightLayoutParams)
      addingColumns = false

      // In two-column mode items land in the columns, so the pass-through listener watches the
      // columns; otherwise it goes on this group through super, bypassing the override below.
      leftColumnLayout!!.setOnHierarchyChangeListener(passThroughListener)
      rightColumnLayout!!.setOnHierarchyChangeListener(passThroughListener)
    } else {
      orientation = if (p.getBoolean(R.styleable.NohoCheckableGroup_sqIsHorizontal, false)) HORIZONTAL else VERTICAL
      super.setOnHierarchyChangeListener(passThroughListener)
    }

    p.recycle()
  }

  /**
   * An outside listener becomes the pass-through's delegate, so the group's own hooking keeps
   * running and the delegate still receives every add and remove.
   */
  override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
    passThroughListener.onHierarchyChangeListener = listener
  }

  /**
   * Applies ids recorded before inflation, such as sqCheckedButton, to the inflated views under
   * the guard; ids with no matching view stay in checkedIds.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    protectFromCheckedChange = true

    for (id in checkedIds) {
      setCheckedStateForView(id, true)
    }

    protectFromCheckedChange = false
  }

  /**
   * The index argument is honoured only in single-column mode.
   */
  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    if (addingColumns) {
      super.addView(child, index, params)
      return
    }

    // Checked state is tracked by id, so a Checkable without one gets a generated id first.
    if (child is Checkable && child.getId() == View.NO_ID) {
      child.setId(View.generateViewId())
    }

    // A child that arrives already checked takes over: in single-choice mode the old view is
    // unchecked under the guard, then the child's id is recorded, so the pass-through listener
    // later finds it already in the set.
    if (child is Checkable && (child as Checkable).isChecked) {
      protectFromCheckedChange = true
      if (!checkedIds.isEmpty() && singleChoice) {
        setCheckedStateForView(checkedIds.iterator().next(), false)
      }
      protectFromCheckedChange = false
      setCheckedId(child.getId())
    }

    // Equal counts go left, otherwise right, so items alternate: first left, second right, third
    // left.
    if (twoColumns) {
      // add view to shorter column
      if (leftColumnLayout!!.childCount == rightColumnLayout!!.childCount) {
        leftColumnLayout!!.addView(child, params)
      } else {
        rightColumnLayout!!.addView(child, params)
      }
    } else {
      super.addView(child, index, params)
    }
  }

  /**
   * Turning single-choice on clears every checked item; turning it off keeps them.
   */
  fun setSingleChoiceMode(singleChoice: Boolean) {
    this.singleChoice = singleChoice
    if (this.singleChoice) {
      clearChecked()
    }
  }

  /**
   * An already-checked id returns without a callback. Otherwise, in single-choice mode the
   * previous view is unchecked; then the target is checked, and if the id is -1 or names no
   * Checkable view, everything is cleared.
   */
  fun check(id: Int) {
    // don't even bother
    if (id != -1 && checkedIds.contains(id)) {
      return
    }

    if (!checkedIds.isEmpty() && singleChoice) {
      setCheckedStateForView(checkedIds.iterator().next(), false)
    }

    if (id != -1 && setCheckedStateForView(id, true)) {
      setCheckedId(id)
    } else {
      clearChecked()
    }
  }

  /**
   * Acts only when a Checkable view with that id exists, then reports (uncheckId, -1).
   */
  fun uncheck(uncheckId: Int) {
    if (setCheckedStateForView(uncheckId, false)) {
      checkedIds.remove(uncheckId)
      if (onCheckedChangeListener != null) {
        onCheckedChangeListener!!.onCheckedChanged(this, uncheckId, -1)
      }
    }
  }

  /**
   * Chooses by membership in checkedIds, not by the view's own state.
   */
  fun toggle(id: Int) {
    if (this.checkedIds.contains(id)) {
      uncheck(id)
    } else {
      check(id)
    }
  }

  /**
   * Throws InvalidParameterException when no descendant has the id.
   */
  fun startAnimationOnCheckable(id: Int, animation: Animation) {
    val checkable: View? = findViewById(id)
    if (checkable != null) {
      checkable.startAnimation(animation)
    } else {
      throw InvalidParameterException("The checkable doesn't exist.")
    }
  }

  /**
   * findViewById searches descendants, so this reaches items inside the columns; false means no
   * view or not Checkable, which callers use to decide whether to touch checkedIds.
   */
  private fun setCheckedStateForView(viewId: Int, checked: Boolean): Boolean {
    val checkedView = findViewById<View>(viewId)
    if (checkedView != null && checkedView is Checkable) {
      (checkedView as Checkable).isChecked = checked
      return true
    }
    return false
  }

  /**
   * A copy, so callers cannot change the group's set; a HashSet does not keep the checked order.
   */
  fun getCheckedIds(): Set<Int> {
    return if (checkedIds.isEmpty()) {
      Collections.emptySet()
    } else {
      HashSet(checkedIds)
    }
  }

  /**
   * Views are unchecked under the guard so the tracker cannot remove from checkedIds
   * mid-iteration; no listener is called.
   */
  fun clearChecked() {
    protectFromCheckedChange = true
    for (id in checkedIds) {
      setCheckedStateForView(id, false)
    }
    protectFromCheckedChange = false

    checkedIds.clear()
  }

  fun setOnCheckedClickListener(listener: OnCheckedClickListener) {
    onCheckedClickListener = listener
  }

  /**
   * Children inflated from XML get this class's LayoutParams; checkLayoutParams rejects any other
   * kind.
   */
  override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
    return LayoutParams(getContext(), attrs)
  }

  override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
    return p is LayoutParams
  }

  override fun generateDefaultLayoutParams(): LayoutParams {
    return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Accessibility services see this group's class name.
   */
  override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
    super.onInitializeAccessibilityEvent(event)
    event.className = NohoCheckableGroup::class.java.name
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)
    info.className = NohoCheckableGroup::class.java.name
  }

  /**
   * Stores the superclass state and the checked ids, in insertion order, as an int array.
   */
  override fun onSaveInstanceState(): Parcelable {
    val superState = super.onSaveInstanceState()
    val bundle = Bundle()
    bundle.putParcelable(SUPER_STATE, superState)
    val ids = IntArray(checkedIds.size)
    var index = 0
    for (id: Int in checkedIds) {
      ids[index] = id
      index++
    }
    bundle.putIntArray(CHECKED_IDS, ids)
    return bundle
  }

  /**
   * Each saved id goes through check with restoringState set, so setCheckedId does not notify the
   * listener.
   */
  override fun onRestoreInstanceState(state: Parcelable) {
    val bundle = (state as Bundle)
    super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE))
    val ids = bundle.getIntArray(CHECKED_IDS)
    restoringState = true
    for(id in ids!!) {
      check(id)
    }
    restoringState = false
  }

  class LayoutParams : NohoLinearLayout.DividerLinearLayoutParams {

    /**
     * A missing layout_width or layout_height falls back to WRAP_CONTENT instead of being
     * required.
     */
    override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
      if (a.hasValue(widthAttr)) {
        width = a.getLayoutDimension(widthAttr, "layout_width")
      } else {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
      }

      if (a.hasValue(heightAttr)) {
        height = a.getLayoutDimension(heightAttr, "layout_height")
      } else {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
      }
    }

    constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
    }

    constructor(w: Int, h: Int, edgesToPaint: Int = 0, insetEdges: Boolean = true) : super(w, h, edgesToPaint, insetEdges) {
    }

    constructor(w: Int, h: Int, initWeight: Float) : super(w, h, initWeight) {
    }

    constructor(p: ViewGroup.LayoutParams) : super(p) {
    }

    constructor(source: ViewGroup.MarginLayoutParams) : super(source as ViewGroup.LayoutParams) {
    }
  }

  /**
   * <p>Interface definition for a callback to be invoked when the checked radio button changed in this group.</p>
   */
  interface OnCheckedChangeListener {
    /**
     * <p>Called when the checked radio button has changed.</p>
     *
     * @param group the group in which the checked radio button has changed
     * @param checkedId the unique identifier of the newly checked radio button
     */
    fun onCheckedChanged(group: NohoCheckableGroup, checkedId: Int, previousCheckedId: Int)
  }

  /**
   * CompoundButtons report through onCheckedChanged; other Checkables report through debounced
   * clicks into doClick.
   */
  private inner class CheckedStateTracker : DebouncedOnClickListener(), CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
      // prevents from infinite recursion
      if (protectFromCheckedChange) {
        return
      }

      // An uncheck is reported only if the id was tracked and no restore is running.
      if (!isChecked) {
        if (checkedIds.remove(buttonView.getId()) && onCheckedChangeListener != null &&
            !restoringState) {
          onCheckedChangeListener!!.onCheckedChanged(this@NohoCheckableGroup, buttonView.getId(), -1)
        }
        return
      }

      // A newly checked button replaces the old one in single-choice mode; the old view is
      // unchecked under the guard so this method does not re-enter.
      protectFromCheckedChange = true
      if (!checkedIds.isEmpty() && singleChoice) {
        setCheckedStateForView(checkedIds.iterator().next(), false)
      }
      protectFromCheckedChange = false

      val id = buttonView.getId()
      setCheckedId(id)
    }

    /**
     * A click on an already-checked item goes first to onCheckedClickListener, and true consumes
     * it. Otherwise single-choice calls check, which returns early for a checked id, so a click
     * never unchecks; multi-choice toggles.
     */
    override fun doClick(v: View) {
      // do not do anything if checked listener is present and returns true
      if (checkedIds.contains(v.getId()) && onCheckedClickListener != null && onCheckedClickListener!!.onCheckedClicked(this@NohoCheckableGroup, v.getId())) {
        return
      }

      if (singleChoice) {
        // check, never uncheck
        check(v.getId())
      } else {
        toggle(v.getId())
      }
    }
  }

  /**
   * <p>Interface definition for a callback to be invoked when a checked button in this group is clicked.</p>
   */
  interface OnCheckedClickListener {
    /**
     * <p>Called when the checked button in this group has been clicked. If it returns true, the event
     * will be consumed and onCheckedChanged won't be called.</p>
     *
     * @param group the group containing the clicked button
     * @param checkedId the unique identifier of the clicked checked button
     */
    fun onCheckedClicked(group: NohoCheckableGroup, checkedId: Int): Boolean
  }

  /**
   * Handles only children whose parent is this group or a column, then always forwards to the
   * outside delegate.
   */
  private inner class PassThroughHierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
    var onHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null

    override fun onChildViewAdded(parent: View, child: View) {
      if ((parent === this@NohoCheckableGroup || parent === leftColumnLayout || parent === rightColumnLayout) && child is Checkable) {
        val checkable = child as Checkable
        // Same takeover as in addView, skipped when addView already recorded the id.
        if (checkable.isChecked && !checkedIds.contains(child.getId())) {
          protectFromCheckedChange = true
          if (!checkedIds.isEmpty() && singleChoice) {
            setCheckedStateForView(checkedIds.iterator().next(), false)
          }
          protectFromCheckedChange = false
          setCheckedId(child.getId())
        }

        if (child.getId() == View.NO_ID) {
          child.setId(View.generateViewId())
        }

        // CompoundButtons report state changes; other Checkables are driven by clicks.
        if (child is CompoundButton) {
          child.setOnCheckedChangeListener(childOnCheckedChangeListener)
        } else {
          child.setOnClickListener(childOnCheckedChangeListener)
        }
      }

      if (onHierarchyChangeListener != null) {
        onHierarchyChangeListener!!.onChildViewAdded(parent, child)
      }
    }

    /**
     * Detaches the tracker and forgets the id without calling onCheckedChangeListener.
     */
    override fun onChildViewRemoved(parent: View, child: View) {
      if (parent === this@NohoCheckableGroup || parent === leftColumnLayout || parent === rightColumnLayout) {
        if (child is CompoundButton) {
          child.setOnCheckedChangeListener(null)
        } else if (child is Checkable) {
          child.setOnClickListener(null)
        }

        val id = child.getId()
        if (checkedIds.contains(id)) {
          setCheckedStateForView(id, false)
          checkedIds.remove(id)
        }
      }

      if (onHierarchyChangeListener != null) {
        onHierarchyChangeListener!!.onChildViewRemoved(parent, child)
      }
    }
  }

  companion object {
    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    private const val SUPER_STATE: String = "super"
    private const val CHECKED_IDS: String = "checkedId"
  }
}
