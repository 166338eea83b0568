/*
 * Sets up the action bar of a settings card view when the presenter loads, and subclasses supply
 * the texts and the save and up behavior. On phones and on portrait screens under 10 inches, both
 * action bar buttons stay hidden. On larger screens, the primary button calls saveSettings, and an
 * X up button labelled with actionbarText calls onUpPressed.
 */
package com.squareup.settings.ui

import android.os.Bundle
import android.view.ViewGroup
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.HasActionBar
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Device
import shadow.flow.Flow
import shadow.mortar.ViewPresenter

abstract class SettingsCardPresenter<T>(coreParameters: CoreParameters) : ViewPresenter<T>() where T : ViewGroup, T : HasActionBar {
  protected val device: Device = coreParameters.device
  private val flow: Flow = coreParameters.flow

  override fun onLoad(savedInstanceState: Bundle?) {

    val defaultConfig = buildDefaultConfig()

    // Both branches start from the same builder, with the primary and secondary buttons hidden.
    // Only the larger-screen branch turns the primary and up buttons back on.
    if (device.isPhoneOrPortraitLessThan10Inches) {
      view.actionBar.config = defaultConfig.build()

    } else {
      defaultConfig
          .setPrimaryButtonText(primaryButtonText)
          .showPrimaryButton { saveSettings() }
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionbarText)
          .showUpButton { onUpPressed() }
      view.actionBar.config = defaultConfig.build()
    }
  }

  private fun buildDefaultConfig(): MarinActionBar.Config.Builder =
      MarinActionBar.Config.Builder()
          .hidePrimaryButton()
          .hideSecondaryButton()

  abstract val actionbarText: String
  abstract val primaryButtonText: String
  protected abstract fun screenForAssertion(): Class<out RegisterTreeKey>
  protected abstract fun saveSettings()
  protected open fun onUpPressed() = false

  class CoreParameters(val flow: Flow, val device: Device)
}
