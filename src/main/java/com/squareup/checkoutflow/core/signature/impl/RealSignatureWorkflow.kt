/*
 * Drives the buyer's signature screen as a stateful workflow. render turns the props and the local
 * State into a SignatureScreen wrapped as a legacy screen. Each buyer gesture goes through the
 * render context's action sink as one action, which updates State and emits a SignatureOutput to
 * the parent in the same step. State holds only whether a signature is present and the tip picked
 * on this screen. Because no snapshot is saved, a restored workflow starts unsigned with no tip.
 */
package com.squareup.checkoutflow.core.signature.impl

import com.squareup.checkoutflow.core.signature.SignatureOutput
import com.squareup.checkoutflow.core.signature.SignatureProps
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.NoTipSelectionOnSig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig
import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.checkoutflow.core.signature.SignatureScreen.HeaderInformation
import com.squareup.checkoutflow.core.signature.SignatureScreen.SignatureConfig
import com.squareup.checkoutflow.core.signature.SignatureScreen.TipOptionInfo
import com.squareup.checkoutflow.core.signature.SignatureScreen.Tipping
import com.squareup.checkoutflow.core.signature.SignatureWorkflow
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection.HasTip
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection.NoTip
import com.squareup.dagger.ActivityScope
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.money.MoneyLocaleHelper
import com.squareup.text.PercentageFormatterFactory
import com.squareup.tutorialv2.TutorialCore
import com.squareup.util.Device
import java.util.Locale
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.model.resources.ResourceString
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.LocaleTextModel
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Asks the buyer to sign for the payment, and to pick a tip on the same screen when the tip is
 * taken there. The signature and the tip are reported as they change; the payment flow keeps them
 * on the payment.
 */
@ContributesBinding(ActivityScope::class, boundType = SignatureWorkflow::class)
class RealSignatureWorkflow @Inject constructor(
  private val device: Device,
  private val tutorialCore: TutorialCore,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val analytics: Analytics,
  private val textCreator: BuyerActionBarTextCreator,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val moneyLocaleFormatter: MoneyLocaleFormatter,
  private val percentageFormatterFactory: PercentageFormatterFactory
) : StatefulWorkflow<SignatureProps, RealSignatureWorkflow.State, SignatureOutput, Screen<*, *>>(),
  SignatureWorkflow {

  /**
   * Whether the buyer has signed, and the tip picked on this screen (when it is picked here).
   */
  data class State(
    val hasSignature: Boolean,
    val tipSelection: TipSelection
  )

  /**
   * A fresh screen starts unsigned with no tip; the snapshot argument is ignored, which matches
   * snapshotState saving nothing.
   */
  override fun initialState(
    props: SignatureProps,
    snapshot: Snapshot?
  ): State = State(hasSignature = false, tipSelection = NoTip)

  /**
   * Returning null persists nothing, so a restored workflow comes back through initialState,
   * unsigned and with no tip.
   */
  override fun snapshotState(state: State): Snapshot? = null

  override fun render(
    props: SignatureProps,
    state: State,
    context: RenderContext
  ): Screen<*, *> {
    // The header follows the tip that applies. A tip already settled in the props is used as it
    // is, and State's tip counts only when the tip is picked here. Under NoTipSelectionOnSig no
    // tip callbacks are offered, so State's tip stays NoTip.
    val tipSelection = when (val tipConfig = props.tipOnSigConfig) {
      is NoTipSelectionOnSig -> tipConfig.tipSelection
      is ShowTipSelectionOnSig -> state.tipSelection
    }
    // Read on every render and passed to the subtitle, together with the auto gratuity, discount
    // and amount.
    val countryCode = merchantCountryCodeProvider.countryCode

    val header = HeaderInformation(
        title = textCreator.createTitle(props.buyerLocale, props.amount, tipSelection),
        subtitle = textCreator.createSubtitle(
            props.buyerLocale,
            props.autoGratuity,
            props.discount,
            tipSelection,
            props.amount,
            countryCode
        ),
        onCancelButtonPressed = {
          context.actionSink.send(action { setOutput(SignatureOutput.ExitSignature) })
        }
    )

    val signatureConfig = SignatureConfig(
        setSignature = { signature ->
          context.actionSink.send(action {
            // The signature flag and the output change in one action, so the next render sees
            // hasSignature true and offers the submit and clear callbacks.
            this.state = state.copy(hasSignature = true)
            setOutput(SignatureOutput.SetSignature(signature))
          })
        },
        // Only a signed screen can be submitted or cleared.
        submitSignature = if (state.hasSignature) {
          { context.actionSink.send(action { setOutput(SignatureOutput.SubmitSignature) }) }
        } else null,
        clearSignature = if (state.hasSignature) {
          {
            // Clearing returns to the unsigned state, so the next render passes null for submit
            // and clear until the buyer signs again.
            context.actionSink.send(action {
              this.state = state.copy(hasSignature = false)
              setOutput(SignatureOutput.ClearSignature)
            })
          }
        } else null,
        isCustomerPresent = props.showSignatureInput
    )

    val tipping = when (val tipConfig = props.tipOnSigConfig) {
      is NoTipSelectionOnSig -> Tipping.NoTip
      is ShowTipSelectionOnSig -> Tipping.HasTip(
          clearTip = {
            analytics.logTap(RegisterTapName.TIP_SELECTED_ZERO)
            context.actionSink.send(action {
              // The zero-tip tap is logged before the action is sent; the header then shows no
              // tip, and ClearTip tells the parent to drop its tip.
              this.state = state.copy(tipSelection = NoTip)
              setOutput(SignatureOutput.ClearTip)
            })
          },
          setTip = { ordinal ->
            val tipOption = tipConfig.tipOptions[ordinal]
            val tipMoney = tipOption.tip_money
            context.actionSink.send(action {
              // ordinal is the position given in tipInfo below, so it indexes tipOptions directly.
              // The option's money becomes the tip, and its percentage goes along when it has one.
              // For example, picking the second option, 15% worth 1.50, sends SetTip(1.50, 15%),
              // and the header then shows that tip.
              this.state = state.copy(tipSelection = HasTip(tipMoney))
              setOutput(
                  SignatureOutput.SetTip(tipMoney, Percentage.fromNullableDouble(tipOption.percentage))
              )
            })
          },
          setCustomTip = { customTipText ->
            val tipMoney = moneyLocaleHelper.extractMoney(customTipText)
                ?: Money(0L, props.amount.currency_code)
            context.actionSink.send(action {
              // Text that extractMoney cannot parse becomes zero in the payment's currency. A zero
              // amount leaves State at NoTip, while SetTip with zero is still sent, so the
              // parent's tip is overwritten as well. Only an amount above zero becomes HasTip.
              this.state = state.copy(
                  tipSelection = if (tipMoney.amount!! > 0L) HasTip(tipMoney) else NoTip
              )
              // A custom tip never carries a percentage, even when its amount equals a listed
              // option.
              setOutput(SignatureOutput.SetTip(tipMoney, null))
            })
          },
          tipInfo = tipConfig.tipOptions.mapIndexed { ordinal, tipOption ->
            TipOptionInfo(tipOption.label(props.buyerLocale), ordinal)
          },
          customTipConfig = tipConfig.customTipConfig,
          noTipText = LocaleTextModel(props.buyerLocale, ResourceString(R.string.buyer_tip_no_tip)),
          customTipText = LocaleTextModel(props.buyerLocale, ResourceString(R.string.buyer_tip_custom))
      )
    }

    // asLegacyScreen wraps the rendering so it fits the Screen<*, *> rendering type this workflow
    // declares.
    return SignatureScreen(
        buyerLocale = props.buyerLocale,
        headerInformation = header,
        signatureConfig = signatureConfig,
        agreementPhrase = props.agreement,
        tipConfig = tipping
    ).asLegacyScreen()
  }

  /** A percentage option reads as its percentage, a fixed one as its amount, in the buyer's language. */
  private fun TipOption.label(locale: Locale): CharSequence =
    percentage?.let { percentageFormatterFactory.create(locale).format(Percentage.fromDouble(it)) }
        ?: moneyLocaleFormatter.format(tip_money, locale, MoneyLocaleFormatter.Mode.SHORTER)
}
