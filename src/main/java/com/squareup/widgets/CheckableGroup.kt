package com.squareup.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.LinearLayout

/**
 * A vertical group of checkable children. In single choice mode (the default) checking one unchecks
 * the one checked before, as in a radio group; otherwise a tap toggles each on its own.
 */
open class CheckableGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  /** [previousCheckedId] is the one unchecked by the change in single choice mode, else -1. */
  fun interface OnCheckedChangeListener {
    fun onCheckedChanged(group: CheckableGroup, checkedId: Int, previousCheckedId: Int)
  }

  private val checkedIds = LinkedHashSet<Int>()
  private var singleChoice = true
  private var listener: OnCheckedChangeListener? = null
  /** Set while the group checks or unchecks a child itself, so the child's callback is ignored. */
  private var settingChild = false

  private val childListener = object : View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    override fun onClick(v: View) = if (singleChoice) check(v.id) else toggle(v.id)
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
      if (settingChild) return
      if (isChecked) check(button.id) else uncheck(button.id)
    }
  }

  init {
    orientation = VERTICAL
  }

  fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
    this.listener = listener
  }

  /** Entering single choice mode unchecks every child, as several may be checked. */
  fun setSingleChoiceMode(singleChoice: Boolean) {
    this.singleChoice = singleChoice
    if (singleChoice) clearChecked()
  }

  fun getCheckedIds(): Set<Int> = HashSet(checkedIds)

  fun check(id: Int) {
    if (id in checkedIds || !setChecked(id, true)) return
    var previous = -1
    if (singleChoice && checkedIds.isNotEmpty()) {
      previous = checkedIds.first()
      checkedIds.remove(previous)
      setChecked(previous, false)
    }
    checkedIds += id
    listener?.onCheckedChanged(this, id, previous)
  }

  fun uncheck(id: Int) {
    if (!checkedIds.remove(id)) return
    setChecked(id, false)
    listener?.onCheckedChanged(this, id, -1)
  }

  fun toggle(id: Int) = if (id in checkedIds) uncheck(id) else check(id)

  /** Unchecks every child without telling the listener. */
  fun clearChecked() {
    checkedIds.forEach { setChecked(it, false) }
    checkedIds.clear()
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    super.addView(child, index, params)
    if (child !is Checkable) return
    if (child.id == View.NO_ID) child.id = View.generateViewId()
    if (child is CompoundButton) child.setOnCheckedChangeListener(childListener)
    else child.setOnClickListener(childListener)
    if (child.isChecked) {
      checkedIds.remove(child.id)
      check(child.id)
    }
  }

  override fun removeView(view: View) {
    checkedIds.remove(view.id)
    super.removeView(view)
  }

  private fun setChecked(id: Int, checked: Boolean): Boolean {
    val view = findViewById<View>(id) as? Checkable ?: return false
    settingChild = true
    try {
      view.isChecked = checked
    } finally {
      settingChild = false
    }
    return true
  }

  override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = LayoutParams(context, attrs)

  override fun generateDefaultLayoutParams(): LayoutParams =
    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

  class LayoutParams : LinearLayout.LayoutParams {
    constructor(width: Int, height: Int) : super(width, height)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  }
}
