package com.squareup.container.layer

import android.app.Dialog
import android.content.Context
import android.view.View
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.setVisibleScreen
import com.squareup.container.WorkflowDialogKey
import com.squareup.util.Preconditions
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.flow.path.Path
import shadow.mortar.MortarScope
import shadow.timber.log.Timber

/**
 * A pair of [Dialog] and a [Path] key. If [dialog]
 * is null, `this` is just an anchor for a path, waiting for
 * a dialog to be shown so that an instance can be created.
 */
internal class DialogReference private constructor(
  private val key: Path,
  private val dialog: Dialog?
) {

  /**
   * A reference that holds a dialog is only built after show(), so an unshown dialog here breaks
   * the invariant and throws.
   */
  init {
    if (dialog != null) {
      Preconditions.checkState(dialog.isShowing, "Dialog must already have been shown.")
    }
  }

  fun matches(key: Path) = this.key == key

  fun show(newDialog: Dialog): DialogReference {
    Timber.tag("DialogReference").d("Showing new dialog for %s", this.key)
    // Only an anchor from expect() or NONE can show; a reference is never filled in place, show()
    // returns a new one.
    Preconditions.checkState(dialog == null, "Expect not to be showing a dialog yet.")

    newDialog.show()
    val decorView = newDialog.getDecorView()
    val shownKey = Path.get<Path>(decorView.context)

    // The key is read back from the shown dialog's view context and must equal the expected key,
    // or checkState throws.
    Preconditions.checkState(
        this.key == shownKey,
        "Expected to show dialog for %s, found %s",
        key,
        shownKey
    )

    // WorkflowDialogKey dialogs get no detach listener, so their detaching leaves flow history
    // alone.
    if (this.key !is WorkflowDialogKey) {
      // Keeps flow's history in step with the dialog once its view leaves the window.
      decorView.addOnAttachStateChangeListener(onDialogViewDetachedFromWindow)
    }

    return DialogReference(shownKey, newDialog)
  }

  fun tearDown(): Context? {
    if (dialog == null) return null

    val decorView = dialog.getDecorView()
    val dialogContext = decorView.context
    Timber.tag("DialogReference")
        .d("tearing down dialog %s", Path.get(dialogContext))
    // Removed before dismiss() so that this dismissal does not trigger the listener and change
    // flow history.
    decorView.removeOnAttachStateChangeListener(onDialogViewDetachedFromWindow)
    MortarScope.getScope(dialogContext).setVisibleScreen(false)
    dialog.dismiss()
    // Null only when this is an anchor with no dialog.
    return dialogContext
  }

  fun isShowing() = dialog != null && dialog.isShowing

  fun requireContext(): Context {
    require(dialog != null) { "this.dialog is null" }
    return dialog.getDecorView().context
  }

  companion object {
    /**
     * A private anonymous key, so no caller's key can match NONE.
     */
    private val NO_KEY = object : Path() {
      override fun toString() = "NULL_DIALOG"
    }

    val NONE = DialogReference(NO_KEY, null)

    /** Waits for a new dialog whose key is [key] to get shown. */
    fun expect(key: Path): DialogReference {
      Timber.tag("DialogReference").d("Waiting for new dialog for %s", key)
      return DialogReference(key, null)
    }

    /**
     * One shared listener for every dialog; it reads the key from the view it is given, and
     * removal works by identity.
     */
    private val onDialogViewDetachedFromWindow = object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(view: View) {
      }

      override fun onViewDetachedFromWindow(view: View) {
        // Pops the dialog's key if it is still on top of the history,
        // otherwise re-sets the current history unchanged.
        val dialogLayerKey = Path.get<Path>(view.context)
        Flow.get(view).set(CalculatedKey("pop dialog hack") { history ->
          val topContainer = history.top<Path>()
          // For example, history [A, D] with D the dialog's key goes back to [A].
          if (dialogLayerKey == topContainer) {
            Command.goBack(history)
          } else {
            Command.setHistory(history, Direction.REPLACE)
          }
        })
      }
    }

    private fun Dialog.getDecorView(): View {
      return requireNotNull(window?.decorView) { "dialog.window.decorView is null" }
    }
  }
}
