/*
 * Wraps a child model in a virtual model that can also show a popover dialog, whose content is its
 * own UI model. Model collects the child through add and the dialog content through popover, which
 * also records how to build the dialog runner. Ref binds each model: it builds a DialogData the
 * first time content appears, rebinds that content on later changes, and dismisses the dialog when
 * the content becomes null. The runner is anchored to the Ref's own androidView, and saved state
 * bundles the child's state with the dialog content's state.
 */
package com.squareup.ui.market.ui.mosaic.modals

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import com.squareup.ui.market.ui.modals.AnchoredMarketDialogRunner
import com.squareup.ui.market.ui.modals.MarketDialogRunner
import com.squareup.ui.market.ui.modals.runnerForPopover
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.VirtualUiModel
import com.squareup.ui.mosaic.core.VirtualViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

object WithDialogs {
  /**
   * A single shared lambda instance, so canUpdateTo's equality check on createRunner holds between
   * two models that both used popover.
   */
  @PublishedApi
  internal val CreatePopoverRunner: (Context, View) -> AnchoredMarketDialogRunner = { context: Context, anchorView: View ->
    runnerForPopover(context).also { it.setAnchorView(anchorView) }
  }

  /**
   * `onDismiss` is handed to the dialog runner when the dialog is created, and is also invoked
   * when the back key is pressed while the dialog is showing.
   */
  data class Model<P>(
    override val params: P,
    var onDismiss: () -> Unit,
    override var subModel: UiModel<Unit>? = null,
    @PublishedApi internal var dialogContentModel: UiModel<Unit>? = null,
    @PublishedApi internal var createRunner: ((Context, View) -> MarketDialogRunner)? = null,
  ) : VirtualUiModel<P>() {
    override fun createViewRef(context: Context): Ref = Ref(context)
    override fun add(model: UiModel<Unit>) {
      subModel = model
    }

    fun popover(block: UiModelContext<Unit>.() -> Unit) {
      // Only one dialog per model: a second popover call fails here with IllegalArgumentException.
      require(createRunner == null) {
        "Two dialogs not supported yet. Talk to UI Systems."
      }
      createRunner = CreatePopoverRunner
      // The block runs in a fresh context that shares this model's locals, and whatever model that
      // context collects becomes the dialog content.
      val context = OneUiModelContext<Unit>(locals = locals) { }.also(block)
      dialogContentModel = context.model
    }
  }

  class Ref(
    val context: Context
  ) : VirtualViewRef<Model<*>>(context) {
    private var dialogData: DialogData? = null
    /**
     * True when there is no dialog yet or the new content is null, since the dialog will then be
     * created or dismissed rather than rebound; otherwise the content ref decides.
     */
    fun DialogData?.canAccept(
      newContentModel: UiModel<Unit>?
    ): Boolean {
      return this == null || newContentModel == null ||
        dialogContentRef.canAccept(newContentModel)
    }

    /**
     * In-place updates need matching runner factories whenever both models have one.
     */
    override fun canUpdateTo(
      currentModel: Model<*>,
      newModel: Model<*>
    ): Boolean =
      super.canUpdateTo(currentModel, newModel) &&
        (currentModel.createRunner == null || newModel.createRunner == null ||
          (currentModel.createRunner == newModel.createRunner)) &&
        dialogData.canAccept(newModel.dialogContentModel)

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)

      // Dialog work happens only when the content model changed or model is null; equal content
      // leaves the dialog alone.
      if (oldModel?.dialogContentModel != newModel.dialogContentModel || model == null) {
        if (newModel.dialogContentModel == null) {
          dialogData?.dismiss()
          dialogData = null
        } else {
          val existingDialog = dialogData
          // popover sets createRunner together with the content, which the runner creation below
          // relies on.
          val newDialog = newModel.dialogContentModel!!

          // An existing dialog keeps its original runner and onDismiss; only its content is
          // rebound. A new dialog is anchored to this ref's androidView.
          dialogData = existingDialog?.also { it.update(newDialog) } ?: DialogData(
            context = context,
            dialogRunner = newModel.createRunner!!.invoke(context, androidView),
            initialModel = newDialog,
            initialOnDismiss = newModel.onDismiss
          )
        }
      }
    }

    override fun saveInstanceState(): Parcelable {
      val subRefState = super.saveInstanceState()
      // Null when no dialog is showing.
      val dialogRefState = dialogData?.dialogContentRef?.saveInstanceState()

      return DialogRefState(subRefState, dialogRefState)
    }

    override fun restoreInstanceState(parcelable: Parcelable) {
      // State of any other type is ignored, and dialog state is applied only if a dialog exists at
      // restore time.
      if (parcelable is DialogRefState) {
        parcelable.subRefState?.let { super.restoreInstanceState(it) }
        parcelable.dialogRefState?.let {
          dialogData?.dialogContentRef?.restoreInstanceState(it)
        }
      }
    }

    open class DialogData(
      context: Context,
      dialogRunner: MarketDialogRunner,
      initialModel: UiModel<Unit>,
      initialOnDismiss: () -> Unit
    ) {
      val dialogContentRef = initialModel.toView(context)
      val decorView: MarketDialogRunner = dialogRunner.apply {
        onDismiss = initialOnDismiss
        contentView = dialogContentRef.androidView
      }
      val dialog: Dialog

      init {
        dialog = decorView.createDialog(context).apply {
          // Back is consumed on both key down and key up, so the dialog's default back handling
          // never runs, while onDismiss fires once per press, on release.
          setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
              decorView.onDismiss.invoke()
            }
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
          }
          // The dialog is shown as soon as DialogData is constructed.
          show()
        }
      }

      fun dismiss() {
        dialog.dismiss()
      }

      fun update(newModel: UiModel<Unit>) {
        dialogContentRef.castAndBind(newModel)
      }
    }

    private class DialogRefState(
      val subRefState: Parcelable?,
      val dialogRefState: Parcelable?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        // Write order must match the read order in createFromParcel.
        dest.writeParcelable(subRefState, flags)
        dest.writeParcelable(dialogRefState, flags)
      }

      class Creator : Parcelable.Creator<DialogRefState> {
        override fun createFromParcel(source: Parcel): DialogRefState {
          // Read in the order written; either state may be null.
          return DialogRefState(
            source.readParcelable<Parcelable>(DialogRefState::class.java.classLoader),
            source.readParcelable<Parcelable>(DialogRefState::class.java.classLoader)
          )
        }

        override fun newArray(size: Int): Array<DialogRefState?> {
          return arrayOfNulls(size)
        }
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<DialogRefState> = Creator()
      }
    }
  }
}
