package com.squareup.ui.blueprint

import android.view.View
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** A utility class that abstract what happens when creating or updating layer. */
public abstract class UpdateContext internal constructor(
  public val constraintLayout: ConstraintLayout
) {

  /** If true, generate ID as sequential int instead of using [View.generateViewId]. */
  private var fakeIds: Boolean = false
  /**
   * Only used after useFakeIds; each call then returns it and adds one.
   */
  private var nextId: Int = 1
  private var constraintSetFactory: () -> ConstraintSet = { ConstraintSet() }
  private val helperViews = mutableListOf<Int>()
  private val barriers = mutableListOf<Int>()

  public var constraintSet: ConstraintSet = ConstraintSet()
    private set

  public fun useFakeIds(startId: Int) {
    nextId = startId
    fakeIds = true
  }

  /**
   * Resets right away so the current constraintSet comes from the new factory.
   */
  public fun useConstraintSetFactory(factory: () -> ConstraintSet) {
    constraintSetFactory = factory
    reset()
  }

  /**
   * Only records the id; the view itself is added in applyConstraintSet.
   */
  public fun createView(id: Int) {
    helperViews.add(id)
  }

  /**
   * A barrier on [side] of the [referenced] views; applying the constraint set adds its view.
   */
  public fun createBarrier(side: Int, referenced: IntArray): Int {
    val id = generateViewId()
    constraintSet.createBarrier(id, barrierDirection(side), 0, *referenced)
    barriers.add(id)
    return id
  }

  public fun generateViewId(): Int = if (fakeIds) nextId++ else View.generateViewId()

  @CallSuper
  public open fun reset() {
    constraintSet = constraintSetFactory()
  }

  @CallSuper
  public fun clearHelperViews() {
    (helperViews + barriers)
        .mapNotNull { constraintLayout.findViewById<View>(it) }
        .forEach(constraintLayout::removeView)

    helperViews.clear()
    barriers.clear()
  }

  /** Apply any pending changes. */
  public fun applyConstraintSet() {
    helperViews
        .forEach { id ->
          val view = View(constraintLayout.context).also { view -> view.id = id }
          constraintLayout.addView(view)

          // Views should be hidden by default.
          constraintSet.setVisibility(id, ConstraintSet.INVISIBLE)
        }

    // Runs after the helper views are added so their visibility is set when applied.
    constraintSet.applyTo(constraintLayout)
  }
}
