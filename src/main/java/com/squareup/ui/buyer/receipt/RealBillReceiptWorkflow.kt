/*
 * Bridges a bill payment's receipt step to a shared receipt workflow. Each render builds
 * ReceiptProps from the payment, the receipt, the marketing settings and the buyer locale, renders
 * the child, and places its screens in the body and dialog layers. Three workers run alongside the
 * child: a one-shot side effect that may auto-print, one that re-renders when the payment's
 * customer changes, and one that pushes buyer language changes into the receipt. The state holds
 * no data, so re-renders are forced by assigning it again. Child outputs pass upward after an
 * email marketing opt-in is sent in explicit checkbox mode.
 */
package com.squareup.ui.buyer.receipt

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering.Companion.toPosScreen
import com.squareup.checkoutflow.datamodels.ForBills
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.receipt.ReceiptProps
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailOptInConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.NoEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.ObfuscatedEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.ValidEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingDisabled
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults.NoSmsReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults.ObfuscatedSmsReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults.ValidSmsReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptWorkflow
import com.squareup.container.PosLayering
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.customers.marketing.CustomersMarketingSettings
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig.DefaultImplicitOptIn
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInConfig.RequireExplicitViaCheckbox
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy.FromServer
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.payment.BillPayment
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.settings.server.Features
import com.squareup.ui.buyer.BillPaymentTypeInfo
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.PublisherWorker

import io.reactivex.BackpressureStrategy

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.reactive.asFlow

import org.reactivestreams.Publisher

@Suppress("MoreThanOneWorker")
internal class RealBillReceiptWorkflow @Inject constructor(
  @ForBills private val receiptWorkflow: ReceiptWorkflow,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager,
  private val customersMarketingSettings: CustomersMarketingSettings,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val features: Features,
  private val showAddCardConfiguration: CustomersShowAddCardConfiguration,
  private val billPaymentTypeInfo: BillPaymentTypeInfo,
  private val emailMarketingOptInCopyFormatter: EmailMarketingOptInCopyFormatter,
  private val receiptEmailOptInMarketingSender: ReceiptEmailOptInMarketingSender,
) : StatefulWorkflow<BillReceiptProps, BillReceiptState, ReceiptResult,
  Map<PosLayering, Screen<*, *>>>(),
  BillReceiptWorkflow {

  /**
   * Created once and reused on every render under one key, so the buyer-language subscription
   * lasts across renders. BUFFER queues every emitted locale factory instead of dropping any.
   */
  private val buyerLanguageWorker: Worker<LocaleOverrideFactory> =
    buyerLocaleOverride.localeOverrideFactory()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  /**
   * The state is always the same object and carries no data; re-renders are forced elsewhere by
   * assigning it again.
   */
  override fun initialState(
    props: BillReceiptProps,
    snapshot: Snapshot?
  ) = BillReceiptState

  override fun render(
    props: BillReceiptProps,
    state: BillReceiptState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Keyed by INIT_WORKER, so the side effect starts on the first render and is not restarted
    // while that key stays in use. It therefore captures the props of the first render.
    context.runningWorker(Worker.createSideEffect { init(props) }, INIT_WORKER)

    // Re-renders whenever the payment's customer changes.
    context.runningWorker(CustomerChangedWorker(props.payment), CUSTOMER_CHANGED_WORKER) {
      // The worker emits only Unit; this action exists to trigger a render so createReceiptProps
      // reads the payment's current customer contact.
      action {
        this.state = BillReceiptState // Re-render on changes above.
      }
    }

    // The receipt's buyer language is updated inside the output handler, before the action runs.
    // The forced render then recomputes the languageTag and the opt-in copy locale.
    context.runningWorker(buyerLanguageWorker, BUYER_LANGUAGE_WORKER) {
      props.receipt.updateBuyerLanguage(it.locale)
      action {
        this.state = BillReceiptState // Re-render on changes above.
      }
    }

    // Computed once per render and shared by the child's props and the output handler, so any
    // opt-in sent uses the same copy token the buyer was shown.
    val emailMarketingOptInConfig =
      getEmailMarketingOptInConfig(props.payment, buyerLocaleOverride.buyerLocale)

    val receiptProps = createReceiptProps(props, emailMarketingOptInConfig)

    // Every child output, EmailReceiptOptIn included, is passed up unchanged as this workflow's
    // output; the child's rendering is mapped to the BODY and DIALOG layers.
    return context.renderChild(
      receiptWorkflow.asWorkflow1(),
      receiptProps
    ) { output ->
      if (output is ReceiptResult.EmailReceiptOptIn &&
        emailMarketingOptInConfig != DefaultImplicitOptIn &&
        emailMarketingOptInConfig is RequireExplicitViaCheckbox
      ) {
        // Sent only in explicit checkbox mode, with the token and locale of the copy shown and the
        // email the buyer entered; in the implicit mode nothing is sent here.
        receiptEmailOptInMarketingSender.sendOptIn(
          emailMarketingOptInConfig.copyToken,
          emailMarketingOptInConfig.copyLocale,
          output.emailDestination
        )
      }
      action {
        setOutput(output)
      }
    }.toPosScreen(PosLayering.BODY, PosLayering.DIALOG)
  }

  /**
   * subscribe() with no handlers starts the auto-print stream and discards its results; whether
   * anything prints is decided by BuyerFlowReceiptManager.
   */
  internal fun init(props: BillReceiptProps) {
    buyerFlowReceiptManager.maybeAutoPrintReceipt(props.receipt).subscribe()
  }

  private fun createReceiptProps(
    props: BillReceiptProps,
    emailMarketingOptInConfig: EmailMarketingOptInConfig
  ): ReceiptProps {
    val receipt = props.receipt
    val payment = props.payment

    // billId always comes from the payment; tenderToken is null when the receipt has no tender id
    // pair.
    val billId = payment.billId.server_id
    val tenderToken = receipt.tenderIdPair?.server_id

    val shouldShowAddCard =
      showAddCardConfiguration.shouldShowAddCard(
        receipt,
        payment
      )

    val languageTag = buyerLocaleOverride.buyerLocale
    val skipReceiptScreen = buyerFlowReceiptManager.shouldReceiptScreenSkipSelection()
    val defaultPaymentTypeInfo = billPaymentTypeInfo.getPaymentTypeInfo(receipt, payment)
    // Null when the payment has no customer contact; it goes with the tender server id into the
    // SMS marketing config.
    val dialogToken = payment.customerContact?.contact_token
    val smsMarketingConfig =
      getSmsMarketingConfig(dialogToken, receipt.tenderIdPair?.server_id)

    val receiptInfo = createReceiptInfo(receipt, payment)
    // hasCustomer picks the branch, so HasCustomer carries whatever customerContact the payment
    // reports.
    val customerForPayment = if (payment.hasCustomer()) {
      CustomerForPayment.HasCustomer(payment.customerContact)
    } else {
      CustomerForPayment.NoCustomer
    }
    val emailReceiptDefaults = emailReceiptDefaults(receiptInfo, customerForPayment)
    val smsReceiptDefaults = smsReceiptDefaults(receiptInfo, customerForPayment)

    // The arguments are positional, so their order must match ReceiptProps' constructor. The CCPA
    // flag comes from the SHOW_CCPA_NOTICE feature, and the last argument is passed as null.
    return ReceiptProps(
      billId,
      tenderToken,
      props.isPaymentComplete,
      props.canClickAnywhereToContinue,
      props.showCustomerButton,
      shouldShowAddCard,
      props.merchantCountryCode,
      props.displayName,
      props.supportsSms,
      smsMarketingConfig,
      languageTag,
      skipReceiptScreen,
      defaultPaymentTypeInfo,
      receiptInfo,
      customerForPayment,
      emailReceiptDefaults,
      smsReceiptDefaults,
      features.isEnabled(Features.Feature.SHOW_CCPA_NOTICE),
      getEmailOptInConfig(emailMarketingOptInConfig),
      null
    )
  }

  private fun createReceiptInfo(
    receipt: PaymentReceipt,
    payment: Payment
  ): ReceiptInfo {
    // Either default may be null, in which case the resulting Phone or Email carries a null id and
    // value.
    val emailDefault = receipt.defaultEmail
    val phoneDefault = receipt.defaultSms
    // When the payment should auto-send its receipt, the behavior is SkipAsking; otherwise it is
    // Default.
    val shouldAutoSendReceipt = payment.shouldAutoSendReceipt()

    return ReceiptInfo(
      ReceiptInfo.Phone(phoneDefault?.id, phoneDefault?.value),
      ReceiptInfo.Email(emailDefault?.id, emailDefault?.value),
      if (shouldAutoSendReceipt) {
        ReceiptInfo.ReceiptBehavior.SkipAsking
      } else {
        ReceiptInfo.ReceiptBehavior.Default
      }
    )
  }

  private fun emailReceiptDefaults(
    receiptInfo: ReceiptInfo,
    customerForPayment: CustomerForPayment
  ): EmailReceiptDefaults {
    val emailInfo = receiptInfo.email
    val defaultEmail = emailInfo.obfuscatedEmail
    val defaultEmailId = emailInfo.emailId
    val contact = (customerForPayment as? CustomerForPayment.HasCustomer)?.customerContact
    val dialogEmail: String? = if (contact != null) RolodexContactHelper.getEmail(contact) else null

    // The receipt's stored default is used only when both its value and its id are present. A
    // value with a null id falls through to the customer's contact email, and with no customer
    // either the result is NoEmailReceiptDefault.
    return when {
      defaultEmail != null && defaultEmailId != null ->
        ObfuscatedEmailReceiptDefault(defaultEmail, defaultEmailId)
      dialogEmail != null ->
        ValidEmailReceiptDefault(dialogEmail!!)
      else -> NoEmailReceiptDefault
    }
  }

  private fun smsReceiptDefaults(
    receiptInfo: ReceiptInfo,
    customerForPayment: CustomerForPayment
  ): SmsReceiptDefaults {
    val phoneInfo = receiptInfo.phone
    val defaultPhone = phoneInfo.obfuscatedPhoneNumber
    val defaultPhoneId = phoneInfo.phoneId
    val contact = (customerForPayment as? CustomerForPayment.HasCustomer)?.customerContact
    val dialogPhone: String? = if (contact != null) RolodexContactHelper.getPhone(contact) else null

    // Same precedence as for email: the stored value with its id, then the customer's phone, then
    // NoSmsReceiptDefault.
    return when {
      defaultPhone != null && defaultPhoneId != null ->
        ObfuscatedSmsReceiptDefault(defaultPhone, defaultPhoneId)
      dialogPhone != null ->
        ValidSmsReceiptDefault(dialogPhone)
      else -> NoSmsReceiptDefault
    }
  }

  private fun getSmsMarketingConfig(
    dialogToken: String?,
    paymentToken: String?
  ): SmsMarketingConfig {
    // Only when the opt-in program is enabled in settings; either token may still be null inside
    // SmsMarketingEnabled.
    return if (customersMarketingSettings.isSmsMarketingOptInProgramEnabled) {
      SmsMarketingEnabled(dialogToken, paymentToken)
    } else {
      SmsMarketingDisabled
    }
  }

  /**
   * Nothing is saved, and initialState ignores any snapshot it is given.
   */
  override fun snapshotState(state: BillReceiptState): Snapshot? = null

  /**
   * Explicit checkbox mode applies only when settings require it and the buyer is not already
   * subscribed. Otherwise the result is DefaultImplicitOptIn.
   */
  internal fun getEmailMarketingOptInConfig(
    payment: Payment,
    buyerLocale: Locale
  ): EmailMarketingOptInConfig {
    return if (customersMarketingSettings.requireExplicitCheckboxForEmailMarketingOptIn()) {
      // Marketing status comes from the last added tender of a BillPayment. Any other payment
      // type, or a bill with no tender, yields null.
      val marketingStatus =
        if (payment is BillPayment && payment.hasLastAddedTender()) {
          payment.requireLastAddedTender()
            .marketingStatus
        } else {
          null
        }
      if (marketingStatus?.is_buyer_subscribed_to_marketing == true) {
        DefaultImplicitOptIn
      } else {
        // A null status selects copy hardcoded in the client. A known status from an unsubscribed
        // buyer uses the server's legal copy, which the formatter resolves for the buyer locale.
        val copyOption =
          if (marketingStatus == null) {
            EmailMarketingOptInCopy.HardcodedInClient
          } else {
            FromServer(marketingStatus.email_opt_in_legal_copy)
          }
        emailMarketingOptInCopyFormatter.format(copyOption, buyerLocale)
          .let {
            RequireExplicitViaCheckbox(
              chosenCopy = it.chosenCopy,
              copyToken = it.copyToken,
              copyLocale = it.copyLocale
            )
          }
      }
    } else {
      DefaultImplicitOptIn
    }
  }

  private fun getEmailOptInConfig(emailMarketingOptInConfig: EmailMarketingOptInConfig):
      EmailOptInConfig {
    // DefaultImplicitOptIn hides the opt-in, while the explicit mode shows it with the formatted
    // copy.
    return when (emailMarketingOptInConfig) {
      DefaultImplicitOptIn -> EmailOptInConfig.NoEmailOptIn
      is RequireExplicitViaCheckbox -> EmailOptInConfig.ShowEmailOptIn(
        emailMarketingOptInConfig.chosenCopy
      )
    }
  }

  /**
   * These keys tell the three workers apart in render; a worker stays running across renders only
   * while its key is unchanged.
   */
  companion object {
    const val BUYER_LANGUAGE_WORKER = "buyer language worker"
    const val CUSTOMER_CHANGED_WORKER = "customer changed worker"
    const val INIT_WORKER = "init worker"
  }

  /**
   * doesSameWorkAs matches any CustomerChangedWorker. A new payment in props therefore does not
   * replace the running worker, which keeps observing the payment it was created with.
   */
  private class CustomerChangedWorker(
    private val payment: Payment
  ) : PublisherWorker<Unit>() {
    override fun doesSameWorkAs(otherWorker: Worker<*>) =
      otherWorker is CustomerChangedWorker

    override fun runPublisher(): Publisher<Unit> {
      // LATEST keeps only the newest pending change. Each emission only forces a render, so
      // dropped intermediate changes lose nothing.
      return payment.onCustomerChanged().toFlowable(BackpressureStrategy.LATEST)
    }
  }
}
