package com.squareup.container.inversion

import com.squareup.workflow.pos.Orientation
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * Records the [Orientation] requested for phones and for tablets. Non-
 * [Orientation.UNLOCKED] votes for the same device type must agree.
 *
 * Resolve a reading using the [resolve] method.
 */
class OrientationLockRequest {
  /**
   * UNLOCKED means no lock has been voted yet, so resolve falls back to the screen's defaults.
   */
  private var requestForPhone: Orientation = Orientation.UNLOCKED
  private var requestForTablet: Orientation = Orientation.UNLOCKED

  /**
   * If the called arguments vote [Orientation.UNLOCKED], prior
   * locks are unaffected. Otherwise they reaffirm a prior lock,
   * or replace [Orientation.UNLOCKED] with a lock, or crash.
   *
   * @param forPhone [Orientation] for phones.
   * @param forTablet [Orientation] for tablets.
   */
  fun request(
    forPhone: Orientation,
    forTablet: Orientation
  ) {
    // Both checks run before either field is assigned, so a rejected call changes neither phone
    // nor tablet.
    require(isCompatibleWith(requestForPhone, forPhone)) {
      "Phone votes must be consistent, got $forPhone after $requestForPhone"
    }

    require(isCompatibleWith(requestForTablet, forTablet)) {
      "Tablet votes must be consistent, got $forTablet after $requestForTablet"
    }

    // An UNLOCKED vote never clears a lock. A different lock fails the check above, so the first
    // lock stays for this object's lifetime.
    if (forPhone != Orientation.UNLOCKED) requestForPhone = forPhone

    if (forTablet != Orientation.UNLOCKED) requestForTablet = forTablet
  }

  /**
   * Resolves [Orientation.UNLOCKED] by delegating to the default orientations
   * provided by [context].
   *
   * @param isPhone Phone lock if true, otherwise tablet lock.
   */
  fun resolve(
    isPhone: Boolean,
    context: OrientationLockContainerScreen<*>
  ): Orientation =
    (if (isPhone) requestForPhone else requestForTablet)
        .let { if (it != Orientation.UNLOCKED) it else if (isPhone) context.defaultForPhone else context.defaultForTablet }

  /**
   * UNLOCKED on either side is always compatible. Two locks are compatible only when they are
   * equal.
   */
  private fun isCompatibleWith(
    currently: Orientation,
    new: Orientation
  ): Boolean = currently == Orientation.UNLOCKED || new == Orientation.UNLOCKED || currently == new

  companion object : ViewEnvironmentKey<OrientationLockRequest>(OrientationLockRequest::class) {
    /**
     * Reading this key from an environment without it throws, so an enclosing container must
     * provide an instance.
     */
    override val default: OrientationLockRequest
      get() = throw IllegalStateException("${OrientationLockRequest::class} should have been provided by container.")
  }
}
