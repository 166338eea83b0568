/*
 * Sets up the card's close button when its view loads; the button goes back one step in the flow
 * history.
 */
package com.squareup.ui.systempermissions

import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinCardActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.util.Device
import javax.inject.Inject
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/** The card's action bar closes it: a back arrow on phones, where it fills the screen, else an X. */
@SingleIn(AboutDeviceSettingsScreen::class)
class AboutDeviceSettingsPresenter @Inject constructor(
  private val device: Device,
  private val actionBar: MarinCardActionBar,
  private val flow: Flow
) : ViewPresenter<AboutDeviceSettingsView>() {

  override fun onLoad(savedInstanceState: android.os.Bundle?) {
    // The title comes from the attached view's resources, so this needs the view the presenter
    // currently holds.
    val title = view!!.resources.getString(R.string.system_permission_about_title)
    if (device.isPhone) {
      actionBar.setUpButtonTextBackArrow(title)
    } else {
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title)
    }
    // Both branches share this handler, so on phone and tablet the button leaves the card by going
    // back.
    actionBar.showUpButton { flow.goBack() }
  }
}
