/*
 * Wraps each card's content view in a dialog styled PosCardDialog and registers the container as
 * the view factory for PosCardContainerScreen renderings. Three collaborators are injected from
 * the app-scoped component in init, during construction. buildDialog uses all three: it lays the
 * content over a scrim, makes that layout the dialog's content, hands it to the accessibility
 * scrubber and gives the dialog's window to the full-screen switcher.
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
 * Shows the card stacks of a [PosCardContainerScreen] over its base, each top card in a dialog
 * that covers the container: centered within the scrim, no longer than the screen is wide.
 */
internal class PosCardContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : PosModalViewContainer(context, attributeSet) {

  /**
   * The app-scoped component injects this class; init looks the component up from the application
   * context.
   */
  @ContributesTo(AppScope::class)
  interface Component {
    fun inject(container: PosCardContainer)
  }

  /**
   * These are set by the injector during construction and read by buildDialog. Being lateinit,
   * reading one before injection throws.
   */
  @Inject lateinit var dialogContentViewInitializer: DialogContentViewInitializer
  @Inject lateinit var fullScreenModeSwitcher: FullScreenModeSwitcher
  @Inject lateinit var accessibilityScrubberSetup: AccessibilityScrubberSetup

  init {
    // The component is looked up from the application context rather than the view's own context,
    // which may be any wrapper.
    Components.component(AppContextWrapper.appContext(), Component::class.java).inject(this)
  }

  override fun buildDialog(contentView: View): Dialog = Dialog(context, R.style.PosCardDialog).apply {
    val backgrounds = ContainerBackgroundsService.get(context)
    // A background the content view already has is kept; only a view with none gets the card
    // screen background.
    if (contentView.background == null) contentView.background = backgrounds.getCardScreenBackground(context)
    // The scrim colour is the centering layout's own background, and the content view is its only
    // child.
    val card = CardCenteringLayout(context).apply {
      setBackgroundResource(backgrounds.getCardScreenScrimColor(context))
      addView(contentView)
    }
    // The centering layout, not the content view, becomes the dialog's content, at match-parent in
    // both directions.
    dialogContentViewInitializer.setDialogContentView(this, card, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    accessibilityScrubberSetup.takeView(card)
    // The window is read after setContentView on the same dialog and handed to the full-screen
    // switcher.
    fullScreenModeSwitcher.monitorWindow(window!!)
  }

  companion object : ViewFactory<PosCardContainerScreen<*, *>> by BuilderViewFactory(
    PosCardContainerScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      PosCardContainer(contextForNewView).apply {
        // A fixed id, so the container can be found as R.id.pos_card_container.
        id = R.id.pos_card_container
        bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
          update(rendering, environment)
        }
      }
    }
  )
}
