/*
 * Renders the manual card entry screen as a stateless workflow. Each render builds the screen from
 * the props plus the injected feature flags, money formatter and fee helper. The screen's
 * callbacks send actions that emit output to the parent. Entering a card emits PayWithCard with
 * that card, and going back emits ExitSelected. Nothing is remembered between renders.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.LinkSpanDataTextModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, ManualCardEntryWorkflow::class)
class RealManualCardEntryWorkflow @Inject constructor(
  private val features: Features,
  private val moneyFormatter: Formatter<Money>,
  private val cnpFeesMessageHelper: CnpFeesMessageHelper,
) : StatelessWorkflow<ManualCardEntryProps, ManualCardEntryOutput, LayerRendering>(),
    ManualCardEntryWorkflow {

  override fun render(
    props: ManualCardEntryProps,
    context: RenderContext
  ): LayerRendering = ManualCardEntryScreen(
    title = getTitle(props),
    hint = getHint(props),
    linkSpanData = getLinkSpanData(),
    countryCode = props.countryCode,
    showPostalCode = features.isEnabled(Features.Feature.COLLECT_CNP_POSTAL_CODE),
    onChargeClicked = { card: Card -> context.actionSink.send(Action.CardEntered(card)) },
    onBack = { context.actionSink.send(Action.GoBack) },
  )

  /**
   * The amount due is formatted with the injected money formatter and placed into the title
   * phrase's "amount" slot as plain text.
   */
  private fun getTitle(props: ManualCardEntryProps) =
    PhraseModel(R.string.pay_card_title)
      .with("amount", moneyFormatter.format(props.amountDue).toString())

  /**
   * The branches are checked in order and the first true flag wins. For example, with cnpEnabled
   * and nfcConnected both true, the present-card hint is shown. With no flag set, the swipe-only
   * hint is used.
   */
  private fun getHint(props: ManualCardEntryProps): ResourceString {
    return when {
      props.cnpEnabled -> ResourceString(R.string.ce_card_number_hint_present_card)
      props.nfcConnected -> ResourceString(R.string.ce_card_number_hint_with_only_dip_and_tap)
      props.smartReaderConnected -> ResourceString(R.string.ce_card_number_hint_with_only_swipe_and_dip)
      else -> ResourceString(R.string.swipe_only_hint)
    }
  }

  private fun getLinkSpanData(): TextModel<CharSequence> {
    return LinkSpanDataTextModel(cnpFeesMessageHelper.manuallyEnteredCreditCardMessageData())
  }

  /**
   * The state type is Nothing, so actions can only set output and never change state.
   */
  sealed class Action : WorkflowAction<ManualCardEntryProps, Nothing, ManualCardEntryOutput>() {
    data class CardEntered(val card: Card) : Action() {
      override fun Updater.apply() {
        setOutput(ManualCardEntryOutput.PayWithCard(card))
      }
    }

    object GoBack : Action() {
      override fun Updater.apply() {
        setOutput(ManualCardEntryOutput.ExitSelected)
      }
    }
  }
}
