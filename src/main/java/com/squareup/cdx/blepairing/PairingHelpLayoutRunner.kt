/*
 * Binds the pairing help layout to a PairingHelpScreen rendering. The companion object registers
 * the layout and builds one runner for each inflated view. The runner looks up its widgets once.
 * Each showRendering call then reattaches the action bar, back handler and click handlers, so they
 * call the newest rendering's callbacks. Both the X up button and system back go to onBackClicked.
 */
package com.squareup.cdx.blepairing

import android.view.View
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphTextView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class PairingHelpLayoutRunner(private val view: View) : LayoutRunner<PairingHelpScreen> {
  /**
   * These views are looked up once, when the runner is built, and are reused for every rendering.
   */
  private val helpVideo = view.findViewById<MarinGlyphTextView>(R.id.pairing_help_video)
  private val compatibleDevices = view.findViewById<MarinGlyphTextView>(R.id.pairing_help_devices)
  private val supportCenter = view.findViewById<MarinGlyphTextView>(R.id.pairing_help_support)
  private val actionBar = view.findViewById<ActionBarView>(R.id.stable_action_bar)

  /**
   * Runs again for each new rendering and replaces every handler, so no lambda keeps an earlier
   * rendering's callbacks.
   */
  override fun showRendering(
    rendering: PairingHelpScreen,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X,
                ResourceString(R.string.pairing_help).evaluate(view.context)
            )
            .showUpButton { rendering.onBackClicked() }
            .build()
    )
    view.setBackHandler { rendering.onBackClicked() }
    // Only the help video callback is given a Context, and it is taken from this runner's view.
    helpVideo.onClickDebounced { rendering.onHelpVideoClicked(view.context) }
    compatibleDevices.onClickDebounced { rendering.onCompatibleDevicesClicked() }
    supportCenter.onClickDebounced { rendering.onSupportCenterClicked() }
  }

  /**
   * Ties PairingHelpScreen to pairing_help_view1 so the view builder can inflate it and wrap it in
   * this runner, which needs nothing injected.
   */
  companion object :
      AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
          PairingHelpScreen::class,
          R.layout.pairing_help_view1,
          runnerConstructor = { view -> PairingHelpLayoutRunner(view) }
      )
}
