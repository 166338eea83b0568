package com.squareup.pinpad.dialog

sealed class PinStarsState {

  abstract val starCount: Int

  /**
   * If this shows the error message. Only used in the error case.
   */
  abstract val showErrorMessage: Boolean

  /**
   * If the star group is shown as correct.
   */
  abstract val showGroupCorrect: Boolean

  /**
   * Displays the number of stars entered so far.
   */
  class ShowingStars(override val starCount: Int) : PinStarsState() {
    override val showErrorMessage: Boolean = false
    /**
     * Entering stars never shows the error and always marks the group correct.
     */
    override val showGroupCorrect: Boolean = true
  }

  /**
   * Indicates that the user entered the wrong PIN.
   */
  object ShowingError : PinStarsState() {
    override val showGroupCorrect: Boolean = false
    /**
     * Zero, so no stars are drawn while the error message shows.
     */
    override val starCount: Int = 0
    override val showErrorMessage: Boolean = true
  }
}
