/*
 * Immutable rendering that pairs a base screen with up to three optional dialog screens, one slot
 * per dialog annotation. Construction rejects any dialog whose key lacks its slot's annotation.
 * maybeOneDialog puts a single dialog into the slot that its annotation selects.
 */
package com.squareup.container.inversion

import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.util.Objects

data class MortarDialogContainerScreen<B : Any>(
  val baseScreen: B,
  val dialogCardScreen: MortarDialogScreen? = null,
  val dialogScreen: MortarDialogScreen? = null,
  val workflowDialogScreen: MortarDialogScreen? = null
) {

  /**
   * require throws IllegalArgumentException, so a key placed in the wrong slot fails when the
   * rendering is built, not when the container shows it.
   */
  init {
    // Each dialog slot only accepts a key carrying its matching annotation.
    require(dialogCardScreen == null || Objects.isAnnotated(
        dialogCardScreen.key,
        DialogCardScreen::class.java
    ))
    require(dialogScreen == null || Objects.isAnnotated(
        dialogScreen.key,
        DialogScreen::class.java
    ))
    require(workflowDialogScreen == null || Objects.isAnnotated(
        workflowDialogScreen.key,
        WorkflowDialogScreen::class.java
    ))
  }

  companion object {
    /**
     * The annotations are checked in a fixed order: card, then dialog, then workflow dialog. A key
     * annotated as both a card and a dialog therefore lands in dialogCardScreen. A null dialog
     * gives a screen with only the base, and a key with none of the three annotations throws
     * IllegalStateException.
     */
    fun <B : Any> maybeOneDialog(
      baseScreen: B,
      dialogScreen: MortarDialogScreen?
    ): MortarDialogContainerScreen<B> {
      return when {
        dialogScreen == null -> MortarDialogContainerScreen(baseScreen)
        Objects.isAnnotated(dialogScreen.key, DialogCardScreen::class.java) ->
          MortarDialogContainerScreen(
              baseScreen,
              dialogCardScreen = dialogScreen
          )
        Objects.isAnnotated(dialogScreen.key, DialogScreen::class.java) ->
          MortarDialogContainerScreen(
              baseScreen,
              dialogScreen = dialogScreen
          )
        Objects.isAnnotated(dialogScreen.key, WorkflowDialogScreen::class.java) ->
          MortarDialogContainerScreen(
              baseScreen,
              workflowDialogScreen = dialogScreen
          )
        else -> throw IllegalStateException("${dialogScreen.key} must have a dialog annotation")
      }
    }
  }
}
