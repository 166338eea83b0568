/*
 * Builds the buyer checkout tender option: a row whose title and enabled state are computed from
 * DisplayData, backed by a stateless workflow that renders the bill buyer checkout workflow as a
 * card layer. When that child emits output, a buyer-checkout cancel becomes
 * TenderOptionResult.Canceled. Any other output goes to the lazily obtained payment result
 * handler, and the option then reports DoNothing. The option key comes from the runtime class
 * name.
 */
package com.squareup.checkoutflow.customercheckout

import android.app.Application
import com.squareup.CountryCode
import com.squareup.analytics.RegisterTapName
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow
import com.squareup.buyercheckout.BuyerCheckoutSettings
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.DisplayData
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.ui.model.resources.ResourceString
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.pos.legacy.Screen
import dagger.Lazy
import javax.inject.Inject

class RealBuyerCheckoutTenderOptionFactory @Inject constructor(
  private val application: Application,
  private val buyerCheckoutWorkflow: BillBuyerCheckoutWorkflow,
  private val tenderPaymentResultHandler: Lazy<TenderPaymentResultHandler>,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : BuyerCheckoutTenderOptionFactory {

  /**
   * Created once per factory instance, so every UpdatedTenderOption returned by getTenderOption
   * shares this same workflow object.
   */
  private val workflow =
    object : StatelessWorkflow<TenderOptionInput, TenderOptionResult, Map<PosLayering, Screen<*, *>>>() {
      override fun render(
        props: TenderOptionInput,
        context: RenderContext<Nothing, TenderOptionResult>
      ): Map<PosLayering, Screen<*, *>> {
        // Split-tender mode is passed to the child through BuyerCheckoutSettings, and each child
        // output becomes one action that sets this workflow's output.
        val screen = context.renderChild(
          buyerCheckoutWorkflow,
          BuyerCheckoutSettings(props.isSplitTender)
        ) { buyerCheckoutOutput: TenderPaymentOutput ->
          action {
            setOutput(buyerCheckoutOutput.toTenderOptionResult())
          }
        }
        // A null child screen yields an empty layer map instead of a card.
        return screen?.toPosLayer(PosLayering.CARD) ?: emptyMap()
      }
    }

  override fun getTenderOption() = UpdatedTenderOption(
      tapName = RegisterTapName.CUSTOMER_CHECKOUT_ROW_SELECTED,
      titleStrategy = ::title,
      isEnabledStrategy = ::isEnabled,
      workflow = workflow
  )

  /**
   * Japanese merchants get the credit/debit wording and all others get tap/insert/swipe. Each
   * wording has an online-only variant, used for example when the device is offline and
   * offlineModeSupported is false. The chosen resource id is then resolved to text against the
   * application.
   */
  private fun title(data: DisplayData) = when {
    merchantCountryCodeProvider.countryCode == CountryCode.JP -> {
      when {
        !data.isSupportedForInternetState -> R.string.credit_debit_online_only
        else -> R.string.credit_debit
      }
    }
    !data.isSupportedForInternetState -> R.string.tap_insert_swipe_online_only
    else -> R.string.tap_insert_swipe
  }
      .let(::ResourceString)
      .evaluate(application)

  /**
   * The row is enabled only when the connectivity check passes and the amount to collect lies
   * between the transaction minimum and maximum.
   */
  private fun isEnabled(data: DisplayData) =
    data.isSupportedForInternetState && data.amountIsInRange

  /**
   * Online means not in offline mode and connected to the internet; when not online, support
   * depends solely on offlineModeSupported.
   */
  private val DisplayData.isSupportedForInternetState get(): Boolean {
      if (isOnline) return true
      return offlineModeSupported
    }

  private val DisplayData.isOnline get() = !isInOfflineMode && isConnectedToInternet

  /**
   * Delegates the bounds check to MoneyMath.inRange with transactionMinimum and
   * transactionMaximum.
   */
  private val DisplayData.amountIsInRange get() = amountToCollect.inRange(
      transactionMinimum, transactionMaximum
  )

  private fun Money.inRange(
    min: Money,
    max: Money
  ) = MoneyMath.inRange(this, min, max)

  /**
   * Returns the same value on every call because it depends only on the class name;
   * RealBuyerCheckoutAdditionalTenderOptions exposes this key.
   */
  override fun getTenderOptionKey(): TenderOption.TenderOptionKey {
    return TenderOption.TenderOptionKey(javaClass.name)
  }

  private fun TenderPaymentOutput.toTenderOptionResult(): TenderOptionResult {
    return when (this) {
      is TenderPaymentOutput.BuyerCheckoutCanceled ->
        TenderOptionResult.Canceled
      else -> {
        // Non-cancel outputs are converted and passed to the handler, which is obtained here only
        // on first use; the tender option itself then signals DoNothing.
        tenderPaymentResultHandler.get().handlePaymentResult(
            TenderPaymentResult.fromTenderPaymentOutput(this)
        )
        TenderOptionResult.DoNothing
      }
    }
  }
}
