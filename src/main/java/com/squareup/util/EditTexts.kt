package com.squareup.util

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.doOnAttach

fun EditText.disableActionsExceptPaste() {
  customSelectionActionModeCallback = object : ActionMode.Callback {
    override fun onActionItemClicked(
      mode: ActionMode,
      item: MenuItem
    ) = true

    override fun onCreateActionMode(
      mode: ActionMode,
      menu: Menu
    ) = true

    override fun onPrepareActionMode(
      mode: ActionMode,
      menu: Menu
    ): Boolean {
      (0 until menu.size())
          .map { menu.getItem(it).itemId }
          .filterNot { it == android.R.id.paste }
          .toList()
          .forEach { menu.removeItem(it) }
      return true
    }

    override fun onDestroyActionMode(mode: ActionMode) = Unit
  }
}

/**
 * Call this to focus the receiver and show the keyboard.
 *
 * In order for the keyboard to show, two conditions must be satisfied:
 *
 * *   The view has focus. If it doesn't yet this makes it so.
 * *   The window has focus. If it doesn't yet, listens and tries again when it changes.
 */
fun EditText.requestFocusAndShowKeyboard() {
  val text = this
  // Stays true until the window has focus, so the keyboard is requested at most once per call.
  var awaitingShowingKeyboard = true
  var windowFocusChangeListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

  /**
   * Returns true if the keyboard is now showing.
   */
  fun maybeShowKeyboard(text: EditText): Boolean {
    if (awaitingShowingKeyboard) {
      if (text.hasWindowFocus()) {
        // Cleared even when this view lacks focus, which ends further attempts without showing the
        // keyboard.
        awaitingShowingKeyboard = false

        // Even if the window has focus, this view may not have it.
        if (text.isFocused) {
          text.post {
            val inputMethodManager =
              text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
          }
        }
      }
    }

    return !awaitingShowingKeyboard
  }

  fun removeWindowFocusChangeListenerIfNeeded(text: EditText) {
    windowFocusChangeListener?.let { text.viewTreeObserver.removeOnWindowFocusChangeListener(it) }
    windowFocusChangeListener = null
  }

  fun onAttachedToWindow(text: EditText) {
    // Request focus before possibly listening for window focus changes.
    text.requestFocus()

    if (!maybeShowKeyboard(text)) {
      // When the window gains focus, this removes itself before re-running the attach steps, so it
      // fires once and no listeners pile up.
      windowFocusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener { hasWindowFocus -> if (hasWindowFocus) {
        removeWindowFocusChangeListenerIfNeeded(text)
        onAttachedToWindow(text)
      } }
      text.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)
    }
  }

  // doOnAttach runs at once if the view is already attached, otherwise on the next attach.
  text.doOnAttach {
    onAttachedToWindow(text)
    // Removes any pending listener when the view detaches, so it does not outlive the attachment.
    text.onDetach { removeWindowFocusChangeListenerIfNeeded(text) }
  }
}

/** The helpers above in the static form: `EditTexts.disableActionsExceptPaste(editText)`. */
object EditTexts {
  @JvmStatic fun disableActionsExceptPaste(editText: EditText) = editText.disableActionsExceptPaste()
}
