package com.squareup.accessibility.pin

/** Where the buyer is in the accessible PIN tutorial. */
sealed class AccessiblePinTutorialState

/** Showing the tutorial's [page]. */
data class DisplayingTutorial(val page: Int) : AccessiblePinTutorialState()

/** The last page was read: restart or go on. */
object DisplayingTutorialDone : AccessiblePinTutorialState()

/** Asking whether to quit, over the tutorial's [page], which it returns to on resume. */
data class DisplayingQuitDialog(val page: Int) : AccessiblePinTutorialState()
