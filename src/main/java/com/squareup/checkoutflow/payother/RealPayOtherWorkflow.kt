/*
 * Turns PayOtherInput into a single pay-other card screen and turns that screen's callbacks into
 * workflow outputs. It keeps no state, so each render builds a fresh PayOtherScreen from the
 * props. The tender type selects the disclaimer and helper string resources through two private
 * extension functions. Choosing back emits Cancel, and choosing charge emits RecordPayment with
 * the note the runner read from its text field.
 */
package com.squareup.checkoutflow.payother

import android.view.View
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.client.bills.OtherTender.OtherTenderType
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

internal class RealPayOtherWorkflow @Inject constructor() : PayOtherWorkflow,
  StatelessWorkflow<PayOtherInput, PayOtherOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun render(
    props: PayOtherInput,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Back emits Cancel; charge emits RecordPayment carrying the note text.
    val screen = PayOtherScreen(
        props.amount,
        props.title,
        props.type.getDisclaimerText(),
        props.type.getHelperTextId(),
        onBackSelected = {
          context.actionSink.send(action { setOutput(PayOtherOutput.Cancel) })
        },
        onChargeSelected = { message ->
          context.actionSink.send(action { setOutput(PayOtherOutput.RecordPayment(message)) })
        }
    )
    // Wraps the screen as a legacy screen in the CARD layer, which is the map this workflow
    // renders.
    return screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
  }

  /**
   * Both card-style types share the third-party card disclaimer; every other type, including
   * CUSTOM and MERCHANT_GIFT_CARD, gets the general record-other-tender disclaimer.
   */
  private fun OtherTenderType.getDisclaimerText(): Int {
    return when (this) {
      OtherTenderType.DEBIT_OR_CREDIT,
      OtherTenderType.THIRD_PARTY_CARD -> R.string.third_party_card_disclaimer
      else -> R.string.record_other_tender_disclaimer
    }
  }

  /**
   * Types not listed return View.NO_ID rather than a string resource; the runner passes this value
   * on as helperTextId.
   */
  private fun OtherTenderType.getHelperTextId(): Int {
    return when (this) {
      OtherTenderType.CUSTOM -> R.string.record_miscellaneous_forms_of_payment
      // THIRD_PARTY_CARD and DEBIT_OR_CREDIT share the any_amount_over helper string.
      OtherTenderType.THIRD_PARTY_CARD,
      OtherTenderType.DEBIT_OR_CREDIT -> R.string.any_amount_over
      OtherTenderType.MERCHANT_GIFT_CARD -> R.string.record_other_gift_card
      else -> View.NO_ID
    }
  }
}
