/*
 * Picks the Spot transition for replacing an old child view with a new one, and plays a given spot
 * as one animator set. Each view's key is the Path in its context, cast to ContainerTreeKey;
 * ModalBodyScreen scope and the CardScreen annotation decide the full-screen and card cases.
 * whereAreWeGoing tests in a fixed order: the early cases return Spots.HERE, card crossings and
 * full-screen exits return Spots.BELOW, and otherwise a HasSpot view or key supplies the spot.
 * runAnimation does not choose a spot itself.
 */
package com.squareup.container.spot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import com.squareup.container.ContainerTreeKey
import com.squareup.container.VisualTransitionListener
import com.squareup.container.layer.CardScreen
import com.squareup.util.Objects
import com.squareup.util.Views
import shadow.flow.Direction
import shadow.flow.path.Path

/**
 * Helpers for determining what transition [Spot] to use and then executing that transition.
 *
 * Consults [HasSpot], [CardScreen] and [ModalBodyScreen] to pick
 * transitions in and out of card screens and full screens.
 */
object SpotHelper {
  /**
   * Used only when neither the chosen view nor its key implements HasSpot.
   */
  private val DEFAULT_SPOT = Spots.RIGHT_STABLE_ACTION_BAR

  @JvmStatic fun whereAreWeGoing(
    oldChild: View?,
    newChild: View,
    direction: Direction
  ): Spot {
    // The two hasPath checks must come first, because every later helper casts the context's Path
    // to a ContainerTreeKey.
    if (Spot.SUPPRESS_ANIMATIONS_FOR_TESTS
        || oldChild == null
        || direction == Direction.REPLACE
        || !Path.hasPath(oldChild.context)
        || !Path.hasPath(newChild.context)
        || isEnteringFullScreen(oldChild, newChild, direction)) {
      return Spots.HERE
    }

    // Example: going FORWARD from a non-card screen into a CardScreen yields BELOW, while FORWARD
    // out of a card falls through to the custom spot.
    if (isCrossingCardBoundary(oldChild, newChild, direction)) return Spots.BELOW
    // Exits from full screens go below.
    if (isExitingFullScreen(oldChild, newChild)) return Spots.BELOW

    // Forward navigation: use the *new top* screen's desired spot.
    // Backward navigation: use the *old top* screen's desired spot.
    val customView = if (direction == Direction.FORWARD) newChild else oldChild

    return getCustomSpot(customView) ?: DEFAULT_SPOT
  }

  /**
   * Example: FORWARD from a ModalBodyScreen-scoped key into another such key is false, because the
   * source is already in full screen.
   */
  @JvmStatic fun isEnteringFullScreen(
    fromScreen: ContainerTreeKey?,
    toScreen: ContainerTreeKey,
    direction: Direction
  ): Boolean {
    return (toScreen.isInScopeOf(ModalBodyScreen::class.java) &&
        !(fromScreen != null && fromScreen.isInScopeOf(ModalBodyScreen::class.java))
        && direction == Direction.FORWARD)
  }

  /**
   * REPLACE also maps to BACKWARD here.
   */
  @JvmStatic fun flowToSpotDirection(flowDirection: Direction): Spot.Direction {
    return if (flowDirection == Direction.FORWARD) Spot.Direction.FORWARD else Spot.Direction.BACKWARD
  }

  /**
   * For an overlay [spot], returns the view that ends up on top: [newView] when
   * navigating forward, [oldView] otherwise.
   *
   * @return null if [spot] is not an overlay.
   */
  @JvmStatic fun findTopChild(
    direction: Direction,
    newView: View,
    oldView: View,
    spot: Spot
  ): View? {
    return if (!spot.isOverlay) {
      null
    } else {
      if (direction == Direction.FORWARD) newView else oldView
    }
  }

  @JvmStatic fun runAnimation(
    spot: Spot,
    container: ViewGroup,
    from: View,
    to: View,
    direction: Direction,
    onAnimationEnd: () -> Unit
  ) {
    // The measured width and height passed to the callback are ignored.
    Views.waitForMeasure(to) { _: View, _: Int, _: Int ->
      val set = AnimatorSet()
      // Enter and exit animations share one set, so they start together and end is reported once
      // for both.
      spot.addEnterAnimation(
          set, container, to, from, flowToSpotDirection(direction)
      )
      spot.addExitAnimation(
          set, container, to, from, flowToSpotDirection(direction)
      )
      set.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          (to as? VisualTransitionListener)?.onStartVisualTransition()
        }

        // Android also calls onAnimationEnd after a cancel, so the callback runs then too.
        override fun onAnimationEnd(animation: Animator) {
          onAnimationEnd.invoke()
        }
      })
      set.start()
    }
  }

  /**
   * oldChild is always non-null when called from whereAreWeGoing.
   */
  private fun isExitingFullScreen(
    oldChild: View?,
    newChild: View
  ): Boolean {
    val oldTreeKey = oldChild?.getTreeKey()
    val newTreeKey = newChild.getTreeKey()
    val newInFullScreen = newTreeKey.isInScopeOf(ModalBodyScreen::class.java)
    return (oldTreeKey != null && oldTreeKey.isInScopeOf(ModalBodyScreen::class.java)
        && !newInFullScreen)
  }

  private fun isEnteringFullScreen(
    oldChild: View,
    newChild: View,
    direction: Direction
  ): Boolean {
    return isEnteringFullScreen(oldChild.getTreeKey(), newChild.getTreeKey(), direction)
  }

  private fun isCrossingCardBoundary(
    oldChild: View,
    newChild: View,
    direction: Direction
  ): Boolean {
    val oldScreen = oldChild.getTreeKey()
    val newScreen = newChild.getTreeKey()
    val oldInCard = Objects.isAnnotated(oldScreen, CardScreen::class.java)
    val newInCard = Objects.isAnnotated(newScreen, CardScreen::class.java)
    // Example: BACKWARD from a CardScreen to a plain screen is true; BACKWARD from plain into a
    // card is false.
    return (oldInCard != newInCard
        && (direction == Direction.FORWARD && newInCard
        || direction == Direction.BACKWARD && oldInCard))
  }

  /**
   * A HasSpot view takes precedence over a HasSpot tree key.
   */
  private fun getCustomSpot(childView: View): Spot? {
    return if (childView is HasSpot) {
      childView.getSpot(childView.context)
    } else {
      val treeKey = childView.getTreeKey()
      if (treeKey is HasSpot) {
        (treeKey as HasSpot).getSpot(childView.context)
      } else {
        null
      }
    }
  }

  /**
   * An unchecked cast: a Path that is not a ContainerTreeKey throws ClassCastException.
   */
  private fun View.getTreeKey(): ContainerTreeKey = Path.get(context) as ContainerTreeKey
}
