/*
 * Connects a signature child workflow to the current Transaction for a bill payment. On each
 * render it builds SignatureProps from transaction and account settings and renders the child with
 * them. Tip and signature events from the child are written straight into the transaction's
 * payment and return noAction, so nothing reaches the parent for them. Only submit, exit and a tap
 * on the refund-policy link emit a BillSignatureOutput. Because the props are rebuilt from the
 * transaction on each render, changes made by the output handler are read back on the next render.
 */
package com.squareup.ui.buyer.signature

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.core.signature.SignatureOutput
import com.squareup.checkoutflow.core.signature.SignatureProps
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig.CustomTipConfig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig.CustomTipConfig.NoCustomTip
import com.squareup.checkoutflow.core.signature.SignatureWorkflow
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection.HasTip
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection.NoTip
import com.squareup.payment.RequiresCardAgreement
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tipping.TippingCalculator
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.LocaleTextModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

/**
 * Keeps no state of its own; everything shown comes from the injected Transaction and settings
 * each time render runs.
 */
internal class RealBillSignatureWorkflow @Inject constructor(
  private val signatureWorkflow: SignatureWorkflow,
  private val transaction: Transaction,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val tipDeterminerFactory: TipDeterminerFactory,
  private val billsAgreementBuilder: BillsAgreementBuilder,
  private val settings: AccountStatusSettings
) : StatelessWorkflow<Unit, BillSignatureOutput, Screen<*, *>>(), BillSignatureWorkflow {

  override fun render(
    props: Unit,
    context: RenderContext
  ): Screen<*, *> {

    return context.renderChild(
        signatureWorkflow,
        createSignatureProps(context)
    ) { output ->
      when (output) {
        is SignatureOutput.SetTip -> {
          // Stores both the tip amount and its percentage on the tipping payment; the new tip
          // reaches the screen only through props built on a later render.
          transaction.requireTippingPayment()
              .setTip(output.tipMoney, output.percentage)
          WorkflowAction.noAction()
        }
        is SignatureOutput.ClearTip -> {
          transaction.clearTip()
          WorkflowAction.noAction()
        }
        is SignatureOutput.SetSignature -> {
          // Signature events are ignored while the transaction has no payment, so
          // requireSignedPayment is only called once a payment exists.
          if (transaction.hasPayment()) {
            transaction.requireSignedPayment()
                .setVectorSignature(output.signature)
          }
          WorkflowAction.noAction()
        }
        is SignatureOutput.ClearSignature -> {
          if (transaction.hasPayment()) {
            // Passing null leaves the payment with no vector signature.
            transaction.requireSignedPayment()
                .setVectorSignature(null)
          }
          WorkflowAction.noAction()
        }
        is SignatureOutput.SubmitSignature -> action { setOutput(BillSignatureOutput.SubmitSignature) }
        is SignatureOutput.ExitSignature -> action { setOutput(BillSignatureOutput.ExitSignature) }
      }
    }
  }

  private fun createSignatureProps(context: RenderContext): SignatureProps {
    val buyerLocale = buyerLocaleOverride.buyerLocale

    // Once a payment exists its tender amount is shown, otherwise the amount still due on the
    // whole transaction.
    val moneyToBePaid = if (transaction.hasPayment()) {
      transaction.requirePayment()
          .tenderAmount
    } else {
      transaction.amountDue
    }

    val tippingPayment = transaction.requireTippingPayment()

    // Tips are asked for here only when the payment wants a tip and the tip determiner for this
    // tender does not show a pre-auth tip screen.
    val shouldAskForTipOnSignature = tippingPayment
        .askForTip() && !tipDeterminerFactory.createForCurrentTender()
        .showPreAuthTipScreen()

    val tipOptions = tippingPayment
        .tipOptions

    val customTipMaxAmount = tippingPayment
        .customTipMaxMoney

    val showAsPercentage = TippingCalculator.shouldAskForCustomAmount(
        transaction.tipSettings,
        customTipMaxAmount
    )
    // True allows a custom tip capped at customTipMaxAmount; false offers only the preset
    // tipOptions.
    val customTipConfig = when (showAsPercentage) {
      true -> CustomTipConfig.ShowCustomTip(customTipMaxAmount)
      false -> NoCustomTip
    }

    // The non-null assertion is reached only after hasNonZeroTip is true; a zero tip is reported
    // as NoTip.
    val tipSelection = if (transaction.hasNonZeroTip()) {
      HasTip(transaction.tip!!)
    } else {
      NoTip
    }

    // Tip choices appear on the signature screen only when tipping is asked for here and no
    // separate tipping screen is used; otherwise the props carry just the current tipSelection.
    val tipSelectionConfig = when {
      shouldAskForTipOnSignature &&
          !tippingPayment
              .useSeparateTippingScreen() -> {
        ShowTipSelectionOnSig(tipOptions, customTipConfig)
      }
      else -> TipOnSigConfig.NoTipSelectionOnSig(tipSelection)
    }

    // Throws IllegalArgumentException when the payment is null or does not implement
    // RequiresCardAgreement, so render fails for such payments.
    val requiresCardAgreement =
      transaction.payment as? RequiresCardAgreement
        ?: throw IllegalArgumentException("Transaction must have a card agreement payment.")

    // Null when no return policy is set, and that null is passed to the agreement builder as the
    // link.
    val onClickRefundPolicy =
      settings.returnPolicy?.let { refundPolicy ->
        val businessName = settings.merchantLocationSettings.businessName
        // With a business name set, the title is formatted with that name; otherwise the generic
        // refund policy title is used.
        val refundPolicyTitle = businessName?.let {
          buyerLocaleOverride.buyerRes
              .phrase(R.string.buyer_refund_policy_title_with_business_name)
              .put("business_name", it)
              .format()
              .toString()
        } ?: buyerLocaleOverride.buyerRes.getString(R.string.buyer_refund_policy_title)
        ClickableTextModel(
            LocaleTextModel(
                buyerLocale,
                ResourceString(R.string.buyer_view_refund_policy)
            ),
            {
              // The click sends its action through the action sink rather than the child's output
              // handler; the title and policy text are captured when the props are built.
              context.actionSink.send(outputShowRefundPolicy(refundPolicyTitle, refundPolicy))
            }
        )
      }
    val agreement = billsAgreementBuilder.buildCardPaymentTextModelAgreementForDevice(
        requiresCardAgreement,
        onClickRefundPolicy,
        buyerLocale
    )

    // Signature input is hidden for manually entered cards. Auto gratuity and post-auth discount
    // fall back to their No variants when absent.
    return SignatureProps(
        buyerLocale = buyerLocale,
        amount = moneyToBePaid,
        tipOnSigConfig = tipSelectionConfig,
        agreement = agreement,
        showSignatureInput = !requiresCardAgreement.card.isManual,
        autoGratuity = when {
          transaction.hasAutoGratuity() ->
            AutoGratuity.HasAutoGratuity(transaction.autoGratuityAmountDue)
          else -> AutoGratuity.NoAutoGratuity
        },
        discount = transaction.asBillPayment()
            ?.postAuthDiscountedAmount
            ?.let { CardLinkedDiscountedAmount.Discount(it) } ?: NoDiscount
    )
  }

  /**
   * Returns the action that emits ShowRefundPolicy with the prepared title and policy text to the
   * parent.
   */
  private fun outputShowRefundPolicy(
    refundPolicyTitle: String,
    refundPolicy: String
  ) = action {
    setOutput(BillSignatureOutput.ShowRefundPolicy(refundPolicyTitle, refundPolicy))
  }
}
