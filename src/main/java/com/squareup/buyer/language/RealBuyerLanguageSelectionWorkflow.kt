/*
 * Renders the buyer language picker as a stateless workflow. Each render keeps a status-bar-hiding
 * worker running and builds a screen with a title in the buyer's locale and four language options.
 * Taps become a LanguageSelected or Canceled output, and only the English option depends on the
 * device.
 */
package com.squareup.buyer.language

import com.squareup.dagger.ActivityScope
import com.squareup.sdk.reader.api.R
import com.squareup.statusbar.workers.HideStatusBarWorker
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.LocaleTextModel
import com.squareup.util.Locales
import com.squareup.workflow.pos.asWorker1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(
    scope = ActivityScope::class,
    boundType = BuyerLanguageSelectionWorkflow::class
)
class RealBuyerLanguageSelectionWorkflow @Inject constructor(
  private val hideStatusBarWorker: HideStatusBarWorker,
  private val englishSelector: BuyerLocaleEnglishSelector
) : StatelessWorkflow<BuyerLanguageSelectionProps, BuyerLanguageSelectionOutput, Screen<*, *>>(),
    BuyerLanguageSelectionWorkflow {

  override fun render(
    props: BuyerLanguageSelectionProps,
    context: RenderContext
  ): Screen<*, *> {
    // The worker's output is dropped; it is run only so the status bar stays hidden while this
    // screen renders.
    context.runningWorker(hideStatusBarWorker.asWorker1()) { WorkflowAction.noAction() }

    // English comes first and is picked from the device's country, so a Canadian device gets
    // Locale.CANADA. The French, Spanish and Japanese options are fixed.
    val screen = BuyerLanguageScreen(
        LocaleTextModel(
            props.buyerLocale,
            ResourceString(R.string.buyer_choose_language)
        ),
        englishSelector.getCurrentEnglishLocale(props.deviceLocale).withDisplayText(),
        Locale.CANADA_FRENCH.withDisplayText(),
        Locales.US_SPANISH.withDisplayText(),
        Locale.JAPANESE.withDisplayText(),
        context.eventHandler { locale: Locale ->
          setOutput(BuyerLanguageSelectionOutput.LanguageSelected(locale))
        },
        context.eventHandler {
          setOutput(BuyerLanguageSelectionOutput.Canceled)
        }
    )
    return screen.asLegacyScreen()
  }
}
