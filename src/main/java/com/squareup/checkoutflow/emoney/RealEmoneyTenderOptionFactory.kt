/*
 * Builds the e-money tender option: a title function and an enabled predicate, both evaluated
 * against display data, plus a stateless workflow that runs the e-money child workflow. The two
 * lambdas test the same five conditions in the same order: Felica brands configured, a reader
 * present, a payment-ready Felica reader, online, and split allowed. So the title names the first
 * blocking condition exactly when the option is disabled. The workflow hands the sale amount,
 * limits and brands to the child and maps its outputs to tender option results on the card layer.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.analytics.RegisterTapName
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyBuilder
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.util.Res
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.pos.legacy.Screen
import dagger.Lazy
import javax.inject.Inject

class RealEmoneyTenderOptionFactory @Inject constructor(
  private val res: Res,
  internal val tenderPaymentResultHandler: Lazy<TenderPaymentResultHandler>,
  private val emoneyWorkflow: EmoneyWorkflow,
  private val cardReaderHub: CardReaderHub,
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val accountStatusSettings: AccountStatusSettings,
  private val features: Features
) : EmoneyTenderOptionFactory {

  /**
   * The first failing check wins. For example, with no reader and offline mode, the
   * disconnected-reader title shows, not the online-only one. Keep the order and checks in step
   * with enabledStrategy.
   */
  private val titleStrategy =
    { conditionalData: UpdatedTenderOption.DisplayData ->
      when {
        accountStatusSettings.paymentSettings.supportedFelicaBrands.isEmpty() ->
          res.getString(R.string.emoney_activate_on_dashboard)
        !cardReaderHub.hasCardReader() ->
          res.getString(R.string.emoney_reader_disconnected)
        !cardReaderHubUtils.isPaymentReadyFelicaReaderConnected ->
          res.getString(R.string.emoney_reader_incompatible)
        !isOnline(conditionalData) ->
          res.getString(R.string.emoney_online_only)
        !isSplitStateValid(conditionalData) ->
          res.getString(R.string.emoney_split_payment)
      else -> res.getString(R.string.emoney)
      }
    }

  /**
   * This must stay the conjunction of the titleStrategy checks. If a check is added to one lambda
   * but not the other, a disabled option could show the plain title, or an enabled one a warning
   * title.
   */
  private val enabledStrategy = { conditionalData: UpdatedTenderOption.DisplayData ->
    accountStatusSettings.paymentSettings.supportedFelicaBrands.isNotEmpty() &&
      cardReaderHub.hasCardReader() &&
      cardReaderHubUtils.isPaymentReadyFelicaReaderConnected &&
      isOnline(conditionalData) &&
      isSplitStateValid(conditionalData)
  }

  private val workflow = object : StatelessWorkflow<
    TenderOptionInput,
    TenderOptionResult,
    Map<PosLayering, Screen<*, *>>>() {
    override fun render(
      renderProps: TenderOptionInput,
      context: RenderContext<Nothing, TenderOptionResult>
    ): Map<PosLayering, Screen<*, *>> {
      // The minimum comes from emoneyMin and the maximum from suicaMax, both built in the sale
      // amount's currency code. The brand list is the same one that gates enablement.
      return context
          .renderChild(
              emoneyWorkflow,
              EmoneyWorkflowProps(
                  renderProps.amount,
                  MoneyBuilder.of(
                      accountStatusSettings.paymentSettings.emoneyMin,
                      renderProps.amount.currency_code
                  ),
                  MoneyBuilder.of(
                      accountStatusSettings.paymentSettings.suicaMax,
                      renderProps.amount.currency_code
                  ),
                  accountStatusSettings.paymentSettings.supportedFelicaBrands
              )
          ) { output ->
            when (output) {
              is EmoneyWorkflowOutput.SelectBrand -> {
                // The Lazy handler is resolved only when a brand is chosen. The option then emits
                // DoNothing rather than finishing, so the brand result travels through the handler
                // instead.
                tenderPaymentResultHandler.get()
                    .handlePaymentResult(TenderPaymentResult.EmoneyBrandSelected(output.brand))
                setOutputNothing()
              }
              is EmoneyWorkflowOutput.CheckBalanceComplete -> setOutputSuccess()
              is EmoneyWorkflowOutput.Cancel -> setOutputCanceled()
            }
          }.toPosLayer(PosLayering.CARD)
    }
  }

  private fun setOutputNothing() = action<Nothing, TenderOptionResult> {
    setOutput(TenderOptionResult.DoNothing)
  }

  private fun setOutputCanceled() = action<Nothing, TenderOptionResult> {
    setOutput(TenderOptionResult.Canceled)
  }

  private fun setOutputSuccess() = action<Nothing, TenderOptionResult> {
    setOutput(TenderOptionResult.Finished.Successful)
  }

  /**
   * A split tender passes only when CAN_SPLIT_EMONEY is on; a non-split tender passes whatever the
   * flag says.
   */
  private fun isSplitStateValid(conditionalData: UpdatedTenderOption.DisplayData): Boolean =
    features.isEnabled(Features.Feature.CAN_SPLIT_EMONEY) || !conditionalData.isSplitTender

  /**
   * Both must hold: not in offline mode and connected to the internet.
   */
  private fun isOnline(conditionalData: UpdatedTenderOption.DisplayData): Boolean =
    !conditionalData.isInOfflineMode && conditionalData.isConnectedToInternet

  override fun getTenderOption(): UpdatedTenderOption =
    UpdatedTenderOption(
        RegisterTapName.EMONEY_ROW_SELECTED, titleStrategy, enabledStrategy, workflow
    )

  /**
   * The key is built from the runtime class name, which is the same string for every instance of
   * this class.
   */
  override fun getTenderOptionKey(): TenderOption.TenderOptionKey =
    TenderOption.TenderOptionKey(javaClass.name)
}
