/*
 * Binds the payment sound settings layout to a screen rendering and redraws it each time a new
 * rendering arrives. Every call rewires the back handler and action bar to the latest rendering's
 * onBack, then rebuilds the mosaic tree: a blueprint holding a vertical block whose scroll content
 * PaymentSoundSettingsScrollContent draws from the same rendering. The companion object registers
 * this runner for PaymentSoundSettingsScreen against its layout resource.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import android.view.View
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.locals
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner

@Suppress("EXPERIMENTAL_API_USAGE")
class PaymentSoundSettingsLayoutRunner(private val view: View) : LayoutRunner<PaymentSoundSettingsScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val root: Root = view.findViewById(R.id.payment_sound_settings_root)

  override fun showRendering(
    rendering: PaymentSoundSettingsScreen,
    containerHints: ContainerHints
  ) {
    // This is reset on each rendering, so a system back press calls the current callback rather
    // than one captured from an earlier rendering.
    view.setBackHandler {
      rendering.onBack.invoke()
    }

    actionBar.config = NohoActionBar.Config.Builder().apply {
      setTitle(ResourceString(R.string.payment_sounds_title))
      setTitleCentered(true)
      // When this is false the up button is hidden, which leaves system back as the only route to
      // onBack.
      if (rendering.shouldShowBackButton) {
        setUpButton(UpIcon.BACK_ARROW) {
          rendering.onBack.invoke()
        }
      } else {
        hideUpButton()
      }
    }.build()

    root.update {
      val blueprint = BlueprintUiModel(createParams(), true, true, BlueprintStyle()).locals(locals)
      val vertical = VerticalBlock(blueprint.createBlockParams()).locals(blueprint.locals)
      // The settings rows are laid out inside a vertical scroll.
      vertical.extend {
        verticalScroll(PaymentSoundSettingsScrollContent(rendering))
      }
      blueprint.add(vertical)
      add(blueprint)
    }
  }

  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout(
    PaymentSoundSettingsScreen::class,
    R.layout.payment_sound_settings,
    runnerConstructor = { PaymentSoundSettingsLayoutRunner(it) }
  )
}
