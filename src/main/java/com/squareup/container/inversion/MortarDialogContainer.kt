/*
 * Shows a workflow base rendering as this layout's only child, with up to three Mortar dialogs
 * stacked on top, one per layer. The companion ViewFactory builds the container and binds update,
 * which runs for every new rendering. Each time, update reuses or rebuilds the base view, then
 * reconciles each dialog layer through updateOne. The refs and subs maps hold each layer's current
 * DialogReference and its pending dialog subscription. Detaching from the window disposes every
 * subscription and tears down every reference.
 */
package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.squareup.container.layer.DialogReference
import com.squareup.container.reportUserInteraction
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.com.squareup.mortar.AppContextWrapper

class MortarDialogContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet), HandlesBack {

  @ContributesTo(AppScope::class)
  interface Component {
    fun inject(view: MortarDialogContainer)
  }

  /**
   * Injected in the init block below, so it is set before any dialog subscription can emit and
   * call monitorWindow.
   */
  @Inject internal lateinit var fullScreenModeSwitcher: FullScreenModeSwitcher

  init {
    Components.component(AppContextWrapper.appContext(), Component::class.java).inject(this)
  }

  /**
   * withDefault only affects getValue: layers never written read as NONE and an already-disposed
   * Disposable, so updateOne needs no null checks.
   */
  private val refs: MutableMap<Layer, DialogReference> =
    mutableMapOf<Layer, DialogReference>().withDefault { DialogReference.NONE }
  private val subs: MutableMap<Layer, Disposable> =
    mutableMapOf<Layer, Disposable>().withDefault { Disposables.disposed() }

  private enum class Layer {
    DIALOG_CARD,
    DIALOG,
    WORKFLOW_DIALOG
  }

  /**
   * update removes all views before adding a new base, so the base is always child 0 and is the
   * only child.
   */
  private val base: View? get() = getChildAt(0)

  private val MortarDialogContainerScreen<*>.hasDialog: Boolean
    get() = dialogCardScreen != null || dialogScreen != null || workflowDialogScreen != null

  /**
   * Only the base view is asked to handle back; returns false when there is no child.
   */
  override fun onBackPressed(): Boolean = base?.let { HandlesBack.Helper.onBackPressed(it) } == true

  internal fun update(
    newRendering: MortarDialogContainerScreen<*>,
    newViewEnvironment: ViewEnvironment
  ) {
    // When any dialog slot is filled, the base view gets an environment whose ModalConfig has
    // modalsAreShowing set to true.
    val modifiedEnv =
      if (!newRendering.hasDialog) newViewEnvironment
      else newViewEnvironment + (ModalConfig to ModalConfig().apply { modalsAreShowing = true })
    // The existing base is updated in place when it can show the new base screen; otherwise it is
    // replaced by a view built from the registry.
    base?.takeIf { it.canShowRendering(newRendering.baseScreen) }
      ?.also { it.showRendering(newRendering.baseScreen, modifiedEnv) }
      ?: run {
        removeAllViews()
        addView(newViewEnvironment[ViewRegistry].buildView(
          newRendering.baseScreen,
          modifiedEnv,
          this.context,
          this
        ))
      }

    // Each layer is reconciled on its own, so changing one dialog leaves the others untouched.
    updateOne(Layer.DIALOG_CARD, newRendering.dialogCardScreen)
    updateOne(Layer.DIALOG, newRendering.dialogScreen)
    updateOne(Layer.WORKFLOW_DIALOG, newRendering.workflowDialogScreen)
  }

  private fun updateOne(
    layer: Layer,
    screen: MortarDialogScreen?
  ): Unit = with(refs.getValue(layer)) {
    // The layer is empty and stays empty.
    if (screen == null && this == DialogReference.NONE) return

    // The same key is already expected or shown, so the current dialog is kept.
    if (screen != null && this.matches(screen.key)) return

    // Disposing first keeps a dialog for the old key that arrives late from being shown after the
    // layer moves on.
    subs.getValue(layer).dispose()
    tearDown()

    if (screen == null) {
      refs[layer] = DialogReference.NONE
    } else {
      // The reference expects the key before the dialog arrives, so a repeat update with the same
      // key returns early instead of requesting it again.
      refs[layer] = DialogReference.expect(screen.key)
      subs[layer] = MortarScreen.viewFactory.dialogForKey(
        screen.key,
        screen.createContext(context)
      ).subscribe { dialog ->
        fullScreenModeSwitcher.monitorWindow(dialog.window!!)

        // show returns the reference that now holds the dialog, and it replaces the stored one.
        refs[layer] = refs.getValue(layer).show(dialog)
        dialog.reportUserInteraction()
      }
    }
  }

  override fun onDetachedFromWindow() {
    subs.values.forEach(Disposable::dispose)
    refs.values.forEach(DialogReference::tearDown)
    super.onDetachedFromWindow()
  }

  companion object : ViewFactory<MortarDialogContainerScreen<*>> by BuilderViewFactory(
    type = MortarDialogContainerScreen::class,
    viewConstructor = { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      MortarDialogContainer(contextForNewView).apply {
        // bindShowRendering calls update for the initial rendering and again for each later
        // showRendering.
        bindShowRendering(initialRendering, initialViewEnvironment, ::update)
      }
    }
  )
}
