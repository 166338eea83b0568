/*
 * Shows market modals over a base view through ModalViewContainer, and requires each modal's view
 * to make its own dialog as a MarketDialogRunner. For each modal view, buildDialogForView first
 * tells the view to cover this container, then takes the dialog it creates. It wires the view's
 * back press to dismiss that dialog and hands the dialog's window to the full-screen switcher.
 * viewFactoryFor wraps the context in a theme context built from the given traits before making
 * the container, and the two injected fields are filled in init.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.development.drawer.DialogContentViewInitializer
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.core.theming.theme.market.marketTheme
import com.squareup.ui.market.ui.modals.MarketDialogRunner
import com.squareup.ui.market.ui.mosaic.theme.MarketThemeContextWrapper
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.modal.ModalViewContainer
import com.squareup.workflow1.ui.setBackPressedHandler
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.com.squareup.mortar.AppContextWrapper

/**
 * Shows the market modals (dialogs, sheets, popovers) of a [PosMarketModalContainerScreen] over
 * its base, each in the dialog its view's [MarketDialogRunner] makes, covering this container.
 */
class PosMarketModalContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : ModalViewContainer(context, attributeSet) {

  /**
   * The app-scoped component fills the injected fields from init.
   */
  @ContributesTo(AppScope::class)
  interface Component {
    fun inject(container: PosMarketModalContainer)
  }

  @Inject lateinit var dialogContentViewInitializer: DialogContentViewInitializer
  /**
   * This watches the window of every dialog buildDialogForView returns.
   */
  @Inject lateinit var fullScreenModeSwitcher: FullScreenModeSwitcher

  init {
    // The component is looked up from the application context, not the themed context the
    // container was made with.
    Components.component(AppContextWrapper.appContext(), Component::class.java).inject(this)
  }

  override fun buildDialogForView(view: View): Dialog {
    // A modal whose view is not a MarketDialogRunner fails here with IllegalArgumentException,
    // since the dialog has to come from the view itself.
    require(view is MarketDialogRunner) { "View $view must implement ${MarketDialogRunner::class}" }
    // The view is told to cover this container before it is asked to create its dialog.
    view.setCoverAreaView(this)
    // A back press handled by the modal's view dismisses the dialog that same view made.
    return view.createDialog(context).also { dialog ->
      view.setBackPressedHandler { dialog.dismiss() }
      // The !! throws NullPointerException if the dialog the view created has no window.
      fullScreenModeSwitcher.monitorWindow(dialog.window!!)
    }
  }

  /**
   * This has the shape bindShowRendering expects, so ::show can be passed; update is
   * ModalViewContainer's.
   */
  private fun show(screen: PosMarketModalContainerScreen<*, *>, environment: ViewEnvironment) =
    update(screen, environment)

  /**
   * Unlike the other containers, the factory is built on each call, because it closes over traits.
   */
  companion object {
    /** Builds the container's views in the market theme with [traits]. */
    fun viewFactoryFor(traits: MarketTraits): ViewFactory<PosMarketModalContainerScreen<*, *>> =
      BuilderViewFactory(PosMarketModalContainerScreen::class) { initialRendering, initialViewEnvironment, contextForNewView, _ ->
        val themed = MarketThemeContextWrapper(contextForNewView, traits, listOf(marketTheme))
        // The container's context is the theme wrapper, so createDialog(context) in
        // buildDialogForView receives the themed context.
        PosMarketModalContainer(themed).apply {
          // A fixed id, so the container can be found as R.id.pos_market_modal_container.
          id = R.id.pos_market_modal_container
          // The initial rendering and each later one are shown through show.
          bindShowRendering(initialRendering, initialViewEnvironment, ::show)
        }
      }
  }
}
