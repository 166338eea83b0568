/*
 * Puts each sheet's content view straight into a dialog styled PosCardDialog, filling it at
 * match-parent, and registers the container as the view factory for PosSheetContainerScreen
 * renderings. Unlike the card container, there is no centering layout or scrim. The content view
 * itself becomes the dialog's content, gets the window background when it has none, and goes to
 * the accessibility scrubber. Three collaborators are injected from the app-scoped component in
 * init.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ContainerBackgroundsService
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.development.drawer.DialogContentViewInitializer
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.sdk.reader.api.R
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.com.squareup.mortar.AppContextWrapper

/**
 * Shows the sheet stacks of a [PosSheetContainerScreen] over its base, each top sheet in a
 * dialog that fills the container, on the window's background.
 */
internal class PosSheetContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : PosModalViewContainer(context, attributeSet) {

  /**
   * The app-scoped component injects this class; init looks the component up from the application
   * context.
   */
  @ContributesTo(AppScope::class)
  interface Component {
    fun inject(container: PosSheetContainer)
  }

  /**
   * These are set by the injector during construction and read by buildDialog. Being lateinit,
   * reading one before injection throws.
   */
  @Inject lateinit var dialogContentViewInitializer: DialogContentViewInitializer
  @Inject lateinit var fullScreenModeSwitcher: FullScreenModeSwitcher
  @Inject lateinit var accessibilityScrubberSetup: AccessibilityScrubberSetup

  init {
    // The lookup uses the application context, so it does not depend on which context built the
    // view.
    Components.component(AppContextWrapper.appContext(), Component::class.java).inject(this)
  }

  /**
   * This is the same dialog style the card container uses.
   */
  override fun buildDialog(contentView: View): Dialog = Dialog(context, R.style.PosCardDialog).apply {
    // A background the content view already has is kept; only a view with none gets the window
    // background.
    if (contentView.background == null) {
      contentView.background = ContainerBackgroundsService.get(context).getWindowBackground(context)
    }
    // The content view is the dialog's content itself, at match-parent in both directions.
    dialogContentViewInitializer.setDialogContentView(this, contentView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    // The scrubber takes the content view directly, since nothing wraps it here.
    accessibilityScrubberSetup.takeView(contentView)
    // The dialog's window is handed to the full-screen switcher after its content is set.
    fullScreenModeSwitcher.monitorWindow(window!!)
  }

  companion object : ViewFactory<PosSheetContainerScreen<*, *>> by BuilderViewFactory(
    PosSheetContainerScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      PosSheetContainer(contextForNewView).apply {
        // A fixed id, so the container can be found as R.id.pos_sheet_container.
        id = R.id.pos_sheet_container
        bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
          update(rendering, environment)
        }
      }
    }
  )
}
