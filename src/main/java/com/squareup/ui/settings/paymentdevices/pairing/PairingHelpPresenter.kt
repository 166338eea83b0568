/*
 * Sets up the help screen's action bar when the view loads and answers its three help links. The
 * video link uses an id from the account's video settings, and the other two links open URLs held
 * as string resources.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.content.Context
import android.os.Bundle
import com.squareup.cdx.blepairing.MovieLauncher
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import javax.inject.Inject
import shadow.flow.Flow
import shadow.mortar.ViewPresenter

/** Leads to the reader's getting started video, the compatible devices and the support center; X goes back. */
class PairingHelpPresenter @Inject constructor(
  private val settings: AccountStatusSettings,
  private val res: Res,
  private val flow: Flow,
  private val movieLauncher: MovieLauncher,
  private val browserLauncher: BrowserLauncher
) : ViewPresenter<PairingHelpView>() {

  override fun onLoad(savedInstanceState: Bundle?) {
    // view!! throws if onLoad runs with no view taken.
    view!!.actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.pairing_help))
            .showUpButton { flow.goBack() }
            .build()
    )
  }

  fun onHelpVideoClicked(context: Context) {
    // Reads the id on each click, so a settings update takes effect without reloading the screen.
    movieLauncher.launchYouTubeMovie(settings.videoUrlSettings.r12GettingStartedVideoYoutubeId, context)
  }

  fun onCompatibleDevicesClicked() = browserLauncher.launchBrowser(R.string.check_compatibility_url)

  fun onSupportCenterClicked() = browserLauncher.launchBrowser(R.string.pairing_fallback_help_url)
}
