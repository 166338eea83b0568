/*
 * Drives the buyer-facing receipt step of checkout as a state machine: props describe the payment,
 * the customer and the receipt defaults, and ReceiptState.receiptScreenState picks which screen
 * render builds. Each screen's callbacks send WorkflowActions through context.actionSink that
 * either move to another screen state or set a ReceiptResult output for the parent. Digital
 * receipts go through trySendEmailReceipt or trySendSmsReceipt, which return a destination only
 * when the sender accepted the request, and a null result routes to InvalidInputState. Each choice
 * made on the screens passes through enterSmsMarketingOrCompleteState, which either hands off to
 * the SMS marketing child workflow or finishes at once. Outside SMS marketing, a two-minute timer
 * ends the step automatically.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterTapName.RECEIPT_CCPA_NOTICE
import com.squareup.analytics.RegisterTapName.RECEIPT_INPUT_EMAIL_SEND
import com.squareup.analytics.RegisterTapName.RECEIPT_INPUT_TEXT_SEND
import com.squareup.analytics.RegisterTapName.RECEIPT_INVALID_INPUT_DIALOG_OKAY
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_ADD_CARD
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_ADD_CUSTOMER
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_DECLINE
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_EMAIL
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_LANGUAGE_SELECTION
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_NEW_SALE
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_PRINT
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_PRINT_FORMAL
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_TEXT
import com.squareup.analytics.RegisterTapName.RECEIPT_SELECTION_VIEW_CUSTOMER
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering.Companion.toCheckoutflowLayering
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo.ReceiptBehavior.SkipAsking
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment.HasCustomer
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailOptInConfig.NoEmailOptIn
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailOptInConfig.ShowEmailOptIn
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.NoEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.ObfuscatedEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.ValidEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults.NoSmsReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults.ObfuscatedSmsReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults.ValidSmsReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DeclineReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.ManualInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.SmsDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.FormalPaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.PaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.CcpaDisclaimerState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.SmsInput
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InvalidInputState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.ReceiptSelectionState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.SkipReceiptState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.SmsMarketingState
import com.squareup.checkoutflow.receipt.ccpa.CcpaScreen
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen.ScreenState.EmailInput.OptInCheckbox
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ActionableText
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.EmailState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.EmailState.EmailEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState.FormalPaperDisabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState.FormalPaperEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperDisabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsDisabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsEnabled
import com.squareup.container.toSnapshot
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.customers.smsmarketing.SmsMarketingOutput
import com.squareup.customers.smsmarketing.SmsMarketingProps
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow
import com.squareup.glyph.GlyphTypeface.Glyph.BACK_ARROW
import com.squareup.glyph.GlyphTypeface.Glyph.SAVE_CARD
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.cardreader.ReadCardRendering
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.text.Emails
import com.squareup.text.PhoneNumberHelper
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarUpGlyphButton
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.LocaleTextModel
import com.squareup.util.Locales
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.renderChild
import com.squareup.workflow.runningWorker
import java.util.Locale
import javax.inject.Inject

/**
 * Dependencies are injected; analytics and checkoutInformationEventLogger are public and the rest
 * are private. The only state this class changes is receiptScreenState, by copying ReceiptState.
 * Most transitions and outputs come from the small action helpers at the bottom, so any callback
 * can send them.
 */
class RealReceiptWorkflow @Inject constructor(
  private val merchantImageWorkflow: MerchantImageWorkflow,
  public val analytics: Analytics,
  private val smsMarketingWorkflow: SmsMarketingWorkflow,
  private val yieldToFlowWorker: YieldToFlowWorker,
  private val textCreator: BuyerActionBarTextCreator,
  private val digitalReceiptSender: DigitalReceiptSender,
  private val paperReceiptSender: PaperReceiptSender,
  private val phoneNumbers: PhoneNumberHelper,
  private val receiptDecliner: ReceiptDecliner,
  private val tutorialCore: TutorialCore,
  public val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val readCardWorkflow: ReadCardWorkflow
) : ReceiptWorkflow,
  StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>() {

  /**
   * Keys for runningWorker. The workflow runtime tells workers apart by type and key, so each
   * worker here has its own key, and a worker keeps running only while it is requested again under
   * that key on each render.
   */
  companion object {
    const val RECEIPT_INIT_WORKER = "init worker"
    const val RECEIPT_YIELD_TO_FLOW_WORKER = "receipt yield to flow"
    const val RECEIPT_DELAY_WORKER = "receipt delay worker"
  }

  override fun initialState(
    props: ReceiptProps,
    snapshot: Snapshot?
  ): ReceiptState {
    val shouldSkipEmailInput = props.receiptInfo.receiptBehavior is SkipAsking
    val shouldSkipEmail = props.shouldSkipReceiptSelection
    val emailReceiptDefault = props.receiptInfo.email
    val emailValue =
      if (shouldSkipEmailInput) emailReceiptDefault.obfuscatedEmail else null
    val emailPrefillId =
      if (shouldSkipEmailInput) emailReceiptDefault.emailId else null

    return ReceiptState.start(
        snapshot, shouldSkipEmail,
        emailValue, emailPrefillId,
        props.smsMarketingConfig, props.buyerLocale
    )
  }

  /**
   * Runs on every render pass. It starts the init side effect, renders the card reader and
   * merchant image children, arms the auto-close timer, builds the shared action bar text, then
   * picks a layering from the current screen state. Callbacks capture this pass's props and
   * context.
   */
  override fun render(
    props: ReceiptProps,
    state: ReceiptState,
    context: RenderContext<ReceiptState, in ReceiptResult>
  ): CheckoutflowLayering {

    // Run the init worker once on entry into the screen.
    context.runningWorker(
        Worker.createSideEffect {
          init(props)
        },
        RECEIPT_INIT_WORKER
    )

    // The card reader child is rendered only to read its current rendering. Its outputs map to
    // noAction, so they never change this workflow's state.
    val cardPreviewRendering =
      context.renderChild(readCardWorkflow.asWorkflow0()) {
        WorkflowAction.noAction()
      }
    // Exhaustive over the two reader renderings. An inserted card switches the selection screen's
    // call to action to the remove-card prompt.
    val shouldPromptRemoveCard = when (cardPreviewRendering) {
      is ReadCardRendering.CardInsertedRendering -> true
      is ReadCardRendering.CardNotInsertedRendering -> false
    }
    val merchantImage = context.renderChild(merchantImageWorkflow)

    // Called before the screen switch so the timer is requested on every render pass. Skipping it
    // for a pass would make the runtime cancel the running timer.
    autoCloseForState(context, state.receiptScreenState)

    val titleText =
      getTitle(props.paymentTypeInfo, props.buyerLocale)
    val subTitleText = getSubtitle(
        props.paymentTypeInfo, props.countryCode,
        props.buyerLocale
    )
    // Title, subtitle and optional display name are shared by the selection screen and by both
    // input screens' action bars. A null displayName leaves presetBuyerShortName null.
    val actionBarText = ReceiptActionBarText(
        title = titleText,
        subtitle = subTitleText,
        displayName = props.displayName?.let { FixedText(it) },
    )

    return when (val receiptScreenState = state.receiptScreenState) {
      // On the selection screen, the right button reads view customer or add customer depending on
      // whether customerForPayment is HasCustomer, and it is hidden when showCustomerButton is
      // false. Skipping logs the tap, declines through receiptDecliner for paymentId, then routes
      // DeclineReceipt through the SMS marketing check like any other choice.
      ReceiptSelectionState -> toCheckoutflowLayering(
          ReceiptSelectionScreen(
              actionBar = BuyerNohoActionBarRendering(
                  presetActionBarTitle = actionBarText.title,
                  presetActionBarSubtitle = actionBarText.subtitle,
                  presetBuyerShortName = actionBarText.displayName,
                  leftUpButton = getLeftUpButton(context, props.isPaymentComplete),
                  leftGlyphButton = getLeftGlyphButton(
                      context, RECEIPT_SELECTION_ADD_CARD,
                      props.showAddCardButton
                  ),
                  rightUpButton = getRightUpButton(
                      context,
                      RECEIPT_SELECTION_VIEW_CUSTOMER,
                      RECEIPT_SELECTION_ADD_CUSTOMER,
                      props.showCustomerButton,
                      props.customerForPayment is HasCustomer
                  )
              ),

              countryCode = props.countryCode,
              isPaymentComplete = props.isPaymentComplete,
              merchantImage = merchantImage,
              locale = props.buyerLocale,
              customerCallToAction = getCallToAction(
                  locale = props.buyerLocale,
                  shouldRemoveCard = shouldPromptRemoveCard
              ),
              receiptOptionsState = props.getReceiptOptionsState(context),
              onBuyerLanguageSelectionClicked = getActionableText(
                  showActionButton = true,
                  action = outputBuyerLanguageClicked(),
                  context = context,
                  registerTapName = RECEIPT_SELECTION_LANGUAGE_SELECTION
              ),
              onSkipReceiptClicked = {
                analytics.logTap(RECEIPT_SELECTION_DECLINE)
                receiptDecliner.declineReceipt(props.paymentId)
                context.actionSink.send(
                    props.enterSmsMarketingOrCompleteState(
                        DeclineReceipt
                    )
                )
              },
              ccpaDisclaimerClicked = getActionableText(
                  showActionButton = props.showCcpaNotice,
                  action = enterCcpaDisclaimerState(),
                  context = context,
                  registerTapName = RECEIPT_CCPA_NOTICE
              )
          )
      )
      is ReceiptScreenState.InputState.EmailInput -> toCheckoutflowLayering(
          props.getEmailInputScreen(
              receiptScreenState, context, actionBarText,
              merchantImage
          )
      )
      is ReceiptScreenState.InputState.SmsInput -> toCheckoutflowLayering(
          props.getSmsInputScreen(
              context, actionBarText,
              merchantImage
          )
      )
      is SmsMarketingState -> {
        // Delegates to the SMS marketing child, passing the stored receipt selection, the
        // accept-language and the contact and payment tokens from the SmsMarketingEnabled config
        // captured when the state was entered. Each of the four marketing outcomes ends the step
        // with the matching SmsMarketingResult and that stored selection.
        val layeringRendering = context.renderChild(
            smsMarketingWorkflow,
            SmsMarketingProps(
                props.showCustomerButton,
                props.customerForPayment is HasCustomer,
                props.showAddCardButton,
                receiptScreenState.receiptSelection,
                receiptScreenState.acceptLanguage,
                receiptScreenState.smsMarketingEnabled.contactToken,
                receiptScreenState.smsMarketingEnabled.paymentToken,
                props.buyerLocale
            )
        ) {
          when (it) {
            is SmsMarketingOutput.NoSmsMarketing -> outputReceiptSelectionMade(
                props,
                SmsMarketingResult.NO_SMS_MARKETING,
                receiptScreenState.receiptSelection
            )
            is SmsMarketingOutput.SmsMarketingDeclined -> outputReceiptSelectionMade(
                props,
                SmsMarketingResult.SMS_MARKETING_DECLINED,
                receiptScreenState.receiptSelection
            )
            is SmsMarketingOutput.SmsMarketingAccepted -> outputReceiptSelectionMade(
                props,
                SmsMarketingResult.SMS_MARKETING_ACCEPTED,
                receiptScreenState.receiptSelection
            )
            is SmsMarketingOutput.SmsMarketingAlreadyAccepted -> outputReceiptSelectionMade(
                props,
                SmsMarketingResult.SMS_MARKETING_ALREADY_ACCEPTED,
                receiptScreenState.receiptSelection
            )
            // These three map to the same outputs as this workflow's own language, customer and
            // add-card buttons, so the parent gets identical results from either screen.
            SmsMarketingOutput.BuyerLanguageClicked -> outputBuyerLanguageClicked()
            SmsMarketingOutput.UpdateCustomerClicked -> outputUpdateCustomerClicked()
            SmsMarketingOutput.AddCardClicked -> outputAddCardClicked()
            is SmsMarketingOutput.ExitedManually -> outputExitedManuallyOutput()
          }
        }

        // The child already returns a layered rendering, which is converted here rather than
        // wrapped by toCheckoutflowLayering.
        layeringRendering.asCheckoutflowLayering()
      }
      is InvalidInputState -> {
        // The error text follows which input failed: EmailInput gives the invalid email string and
        // SmsInput gives the invalid SMS string. OK logs the tap and restores previousInputState.
        val errorDialog = ReceiptErrorDialogScreen.create(
            locale = props.buyerLocale,
            errorTextResourceId = when (receiptScreenState.previousInputState) {
              is EmailInput -> R.string.buyer_receipt_invalid_email
              is SmsInput -> R.string.buyer_receipt_invalid_sms
            },
            okButtonListener = {
              analytics.logTap(RECEIPT_INVALID_INPUT_DIALOG_OKAY)
              context.actionSink.send(
                  enterPreviousState(receiptScreenState)
              )
            }
        )

        // The failed input screen is rebuilt beneath the dialog so the buyer still sees it. For
        // email, the stored EmailInput keeps the opt-in checkbox as it was when send was pressed.
        val receiptInput: ReceiptInputScreen = when (receiptScreenState.previousInputState) {
          is EmailInput -> props.getEmailInputScreen(
              receiptScreenState.previousInputState, context, actionBarText,
              merchantImage
          )
          is SmsInput -> props.getSmsInputScreen(
              context, actionBarText,
              merchantImage
          )
        }

        // The input screen fills the first layer and the dialog the second; the third layer stays
        // null.
        CheckoutflowLayering(
            receiptInput,
            errorDialog,
            null
        )
      }
      is SkipReceiptState -> {
        // SkipReceiptState already carries its selection and SMS marketing result, and once
        // yieldToFlowWorker emits, the step ends with them. Nothing is drawn meanwhile, because
        // all three layers are null.
        context.runningWorker(yieldToFlowWorker, RECEIPT_YIELD_TO_FLOW_WORKER) {
          outputReceiptSelectionMade(
              props,
              receiptScreenState.smsMarketingResult,
              receiptScreenState.receiptSelection
          )
        }
        CheckoutflowLayering(null, null, null)
      }
      is CcpaDisclaimerState -> {
        // The notice screen's only callback returns to receipt selection.
        toCheckoutflowLayering(
            CcpaScreen(createDisclaimer(props)) {
              context.actionSink.send(enterReceiptSelectionState())
            }
        )
      }
    }
  }

  internal fun init(props: ReceiptProps) {
    checkoutInformationEventLogger.updateTentativeEndTime()
    checkoutInformationEventLogger.setEmailOnFile(
      (props.emailReceiptDefaults is ObfuscatedEmailReceiptDefault)
    )
  }

  /**
   * Builds the email entry screen. The back arrow and the clear action both return to receipt
   * selection without sending anything. The hint falls back to buyer_receipt_email_hint when
   * emailReceiptDefaults has no maybeEmailAddress, and the footer texts are country resources
   * looked up by countryCode.
   */
  private fun ReceiptProps.getEmailInputScreen(
    emailInput: EmailInput,
    context: RenderContext<ReceiptState, in ReceiptResult>,
    actionBarText: ReceiptActionBarText,
    merchantImage: WorkflowMerchantImage
  ): ReceiptInputScreen {
    val actionBarRendering = BuyerNohoActionBarRendering(
        actionBarText.title,
        actionBarText.subtitle,
        actionBarText.displayName,
        BuyerNohoActionBarUpGlyphButton.Showing(BACK_ARROW) {
          context.actionSink.send(enterReceiptSelectionState())
        }
    )
    return ReceiptInputScreen(
        actionBar = actionBarRendering,
        screenState = ReceiptInputScreen.ScreenState.EmailInput(
            prefilledText = LocaleTextModel(
                buyerLocale,
                emailReceiptDefaults.maybeEmailAddress?.let { FixedText(it) }
                    ?: ResourceString(R.string.buyer_receipt_email_hint)
            ),
            sendEmailAction = { enteredEmailAddress ->
              analytics.logTap(RECEIPT_INPUT_EMAIL_SEND)
              val destination = trySendEmailReceipt(
                  paymentId, customerForPayment,
                  emailReceiptDefaults, enteredEmailAddress
              )
              if (destination != null) {
                // The opt-in output is sent before the state change, so the parent receives
                // EmailReceiptOptIn with the same destination ahead of the selection. With the box
                // unchecked, only the selection is sent.
                if (emailInput.optInIsChecked) {
                  context.actionSink.send(outputEmailReceiptOptIn(destination))
                }

                context.actionSink.send(
                    enterSmsMarketingOrCompleteState(
                        DigitalReceipt(destination)
                    )
                )
              } else {
                // A null destination comes both from unusable input and from the sender refusing a
                // valid address, and both show the invalid email dialog. Passing the current
                // EmailInput keeps its opt-in flag: with the box checked, a failed send gives
                // InvalidInputState(EmailInput(true)), and OK returns to EmailInput(true).
                context.actionSink.send(enterInvalidInputState(emailInput))
              }
            },
            clearTextAction = {
              context.actionSink.send(enterReceiptSelectionState())
            },
            optInCheckbox = getEmailOptInCheckbox(emailInput, this,
                context
            )
        ),
        merchantImage = merchantImage,
        footerText = LocaleTextModel(
            buyerLocale,
            ResourceString(CountryResources.digitalReceiptPrivacyNotice(countryCode))
        ),
        footerDisclosureText = LocaleTextModel(
            buyerLocale,
            ResourceString(CountryResources.emailReceiptDisclaimerId(countryCode))
        ),
        submitButtonText = LocaleTextModel(buyerLocale, ResourceString(R.string.buyer_receipt_send_receipt))
    )
  }

  /**
   * Returns a checkbox only for ShowEmailOptIn, using its checkboxCopy; NoEmailOptIn yields null,
   * so no checkbox is shown. Each toggle replaces the screen state, and the next render shows the
   * new checked value.
   */
  private fun getEmailOptInCheckbox(
    emailInput: EmailInput,
    props: ReceiptProps,
    context: RenderContext<ReceiptState, in ReceiptResult>
  ): OptInCheckbox? {
    return when (val notice = props.emailOptInConfig) {
      is ShowEmailOptIn -> {
        OptInCheckbox(
            optInCheckboxTextContent = notice.checkboxCopy,
            checked = emailInput.optInIsChecked,
            action = { checked ->
              context.actionSink.send(
                  action<ReceiptState, ReceiptResult> {
                    // Copies the EmailInput captured at render time, not the current nextState
                    // screen, so a toggle always leaves the workflow in email input with only the
                    // flag changed.
                    nextState = nextState.copy(
                        receiptScreenState = emailInput.copy(optInIsChecked = checked)
                    )
                  }
              )
            }
        )
      }
      NoEmailOptIn -> null
    }
  }

  /**
   * Same layout as the email screen, but with the SMS disclaimer, the phone hint fallback and no
   * opt-in checkbox. It needs no per-state data, so InvalidInputState can rebuild it from SmsInput
   * alone.
   */
  private fun ReceiptProps.getSmsInputScreen(
    context: RenderContext<ReceiptState, in ReceiptResult>,
    actionBarText: ReceiptActionBarText,
    merchantImage: WorkflowMerchantImage
  ): ReceiptInputScreen {
    val actionBarRendering = BuyerNohoActionBarRendering(
        actionBarText.title,
        actionBarText.subtitle,
        actionBarText.displayName,
        BuyerNohoActionBarUpGlyphButton.Showing(BACK_ARROW) {
          context.actionSink.send(enterReceiptSelectionState())
        }
    )
    return ReceiptInputScreen(
        actionBar = actionBarRendering,
        merchantImage = merchantImage,
        footerText = LocaleTextModel(
            buyerLocale,
            ResourceString(CountryResources.digitalReceiptPrivacyNotice(countryCode))
        ),
        submitButtonText = LocaleTextModel(buyerLocale, ResourceString(R.string.buyer_receipt_send_receipt)),
        footerDisclosureText = LocaleTextModel(
            buyerLocale,
            ResourceString(CountryResources.smsReceiptDisclaimerId(countryCode))
        ),
        screenState = ReceiptInputScreen.ScreenState.SmsInput(
            prefilledText = LocaleTextModel(
                buyerLocale,
                smsReceiptDefaults.maybePhoneNumber?.let { FixedText(it) }
                    ?: ResourceString(R.string.buyer_receipt_text_hint)
            ),
            sendSmsAction = { enteredPhoneNumber ->
              analytics.logTap(RECEIPT_INPUT_TEXT_SEND)
              val destination = trySendSmsReceipt(
                  paymentId, customerForPayment,
                  smsReceiptDefaults, enteredPhoneNumber
              )

              if (destination != null) {
                // An entered or default number that the sender accepted becomes a DigitalReceipt
                // and goes through the SMS marketing check.
                context.actionSink.send(
                    enterSmsMarketingOrCompleteState(DigitalReceipt(destination))
                )
              } else {
                // Unusable numbers and refused sends both land on the invalid SMS dialog, whose OK
                // returns to SmsInput.
                context.actionSink.send(enterInvalidInputState(SmsInput))
              }
            },
            clearTextAction = {
              context.actionSink.send(enterReceiptSelectionState())
            }
        )
    )
  }

  /**
   * Outside SmsMarketingState, requests a timer of 2 * 60_000 = 120,000 ms, two minutes, which
   * ends the step with ExitedAutomatically. The same key is requested on each render, so one timer
   * keeps running across moves between these states. Entering SMS marketing drops the request and
   * cancels the timer, and leaving it starts a fresh two minutes.
   */
  private fun autoCloseForState(
    context: RenderContext<ReceiptState, in ReceiptResult>,
    receiptScreenState: ReceiptScreenState
  ) {
    when (receiptScreenState) {
      is SmsMarketingState -> {
        // No auto close while the SMS marketing screen is showing.
      }
      else -> {
        context.runningWorker(Worker.timer(2 * 60_000L), RECEIPT_DELAY_WORKER) {
          outputExitedAutomaticallyOutput()
        }
      }
    }
  }

  /**
   * Thin wrappers over textCreator that build the action bar title and subtitle from
   * paymentTypeInfo, countryCode and the buyer locale.
   */
  private fun getTitle(
    paymentTypeInfo: PaymentTypeInfo,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> {
    return textCreator.createReceiptTitle(paymentTypeInfo, buyerLocale)
  }

  private fun getSubtitle(
    paymentTypeInfo: PaymentTypeInfo,
    countryCode: CountryCode,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> {
    return textCreator.createReceiptSubtitle(paymentTypeInfo, countryCode, buyerLocale)
  }

  /**
   * Builds the four receipt options. Email is always enabled, prefilled with maybeEmailAddress
   * when present, and starts input with the opt-in box unchecked. SMS follows supportsSms, while
   * paper and formal paper follow what paperReceiptSender reports. The print options print first
   * and then route the selection through the SMS marketing check.
   */
  private fun ReceiptProps.getReceiptOptionsState(
    context: RenderContext<ReceiptState, in ReceiptResult>
  ): ReceiptOptionsState {
    val emailState: EmailState =
      EmailEnabled(
          initialEmailAddress = emailReceiptDefaults.maybeEmailAddress,
          emailAction = {
            context.actionSink.send(
                enterReceiptState(EmailInput(optInIsChecked = false), RECEIPT_SELECTION_EMAIL)
            )
          }
      )

    val smsState: SmsState = if (this.supportsSms) {
      SmsEnabled(
          maybePhoneNumber = smsReceiptDefaults.maybePhoneNumber,
          action = {
            context.actionSink.send(enterReceiptState(SmsInput, RECEIPT_SELECTION_TEXT))
          }
      )
    } else {
      SmsDisabled
    }

    // The selection is sent right after the print request, with no result from that call checked.
    val paperState: PaperState = if (paperReceiptSender.supportsPaper()) {
      PaperEnabled(onClick = {
        analytics.logTap(RECEIPT_SELECTION_PRINT)
        paperReceiptSender.maybePrintReceipt(this.printedReceiptData)
        context.actionSink.send(enterSmsMarketingOrCompleteState(PaperReceipt))
      })
    } else {
      PaperDisabled
    }

    val formalPaperState: FormalPaperState = if (paperReceiptSender.supportsFormalPaper()) {
      FormalPaperEnabled(onClick = {
        analytics.logTap(RECEIPT_SELECTION_PRINT_FORMAL)
        paperReceiptSender.maybePrintFormalReceipt(this.printedReceiptData)
        context.actionSink.send(
          enterSmsMarketingOrCompleteState(FormalPaperReceipt)
        )
      })
    } else {
      FormalPaperDisabled
    }

    return ReceiptOptionsState(
        emailState = emailState,
        smsState = smsState,
        paperState = paperState,
        formalPaperState = formalPaperState
    )
  }

  /**
   * Wraps a prepared action in a click handler that logs registerTapName and sends the action.
   * With showActionButton false, the handler is dropped and Hidden is returned. The language link
   * passes true, so it is always shown, while the CCPA link follows showCcpaNotice.
   */
  private fun getActionableText(
    showActionButton: Boolean,
    action: WorkflowAction<ReceiptState, out ReceiptResult>,
    context: RenderContext<ReceiptState, in ReceiptResult>,
    registerTapName: RegisterTapName
  ): ActionableText {
    val onClick: (Unit) -> Unit = {
      analytics.logTap(registerTapName)
      context.actionSink.send(action)
    }
    return when {
      showActionButton -> ActionableText.Showing(
          onClick = onClick
      )
      else -> ActionableText.Hidden
    }
  }

  /**
   * A false showCustomerButton hides the button whatever hasCustomer is; otherwise hasCustomer
   * picks the view label and tap name, and its absence picks the add ones. Both listeners send
   * UpdateCustomerClicked, so only the label and the logged tap differ.
   */
  private fun getRightUpButton(
    context: RenderContext<ReceiptState, in ReceiptResult>,
    viewTapName: RegisterTapName,
    addTapName: RegisterTapName,
    showCustomerButton: Boolean,
    hasCustomer: Boolean
  ): BuyerNohoActionBarRightUpButton {
    val viewCustomerTapListener = {
      analytics.logTap(viewTapName)
      context.actionSink.send(outputUpdateCustomerClicked())
    }

    val addCustomerTapListener = {
      analytics.logTap(addTapName)
      context.actionSink.send(outputUpdateCustomerClicked())
    }

    return when {
      !showCustomerButton -> BuyerNohoActionBarRightUpButton.Hidden
      hasCustomer -> BuyerNohoActionBarRightUpButton.Showing(
          ResourceString(R.string.buyer_receipt_view_customer),
          viewCustomerTapListener
      )
      else -> BuyerNohoActionBarRightUpButton.Showing(
          ResourceString(R.string.buyer_receipt_add_customer), addCustomerTapListener
      )
    }
  }

  /**
   * Always shown. It is labelled new sale once the payment is complete and continue otherwise, but
   * in both cases it logs RECEIPT_SELECTION_NEW_SALE and ends the step with ExitedManually.
   */
  private fun getLeftUpButton(
    context: RenderContext<ReceiptState, in ReceiptResult>,
    isPaymentComplete: Boolean
  ): BuyerNohoActionBarLeftUpButton.Showing {
    return BuyerNohoActionBarLeftUpButton.Showing(
        ResourceString(
            if (isPaymentComplete) {
              R.string.new_sale
            } else {
              R.string.continue_label
            }
        )
    ) {
      analytics.logTap(RECEIPT_SELECTION_NEW_SALE)
      context.actionSink.send(outputExitedManuallyOutput())
    }
  }

  /**
   * Shows the save-card glyph only when shouldShowAddCardButton is true. A tap logs cardTapName
   * and reports AddCardClicked to the parent.
   */
  private fun getLeftGlyphButton(
    context: RenderContext<ReceiptState, in ReceiptResult>,
    cardTapName: RegisterTapName,
    shouldShowAddCardButton: Boolean
  ): BuyerNohoActionBarLeftGlyphButton {
    return when {
      shouldShowAddCardButton -> BuyerNohoActionBarLeftGlyphButton.Showing(SAVE_CARD) {
        analytics.logTap(cardTapName)
        context.actionSink.send(outputAddCardClicked())
      }
      else -> BuyerNohoActionBarLeftGlyphButton.Hidden
    }
  }

  /**
   * The card reader rendering decides the prompt: with a card inserted, the buyer is asked to
   * remove it; otherwise the send receipt subtitle is shown.
   */
  private fun getCallToAction(
    locale: Locale,
    shouldRemoveCard: Boolean
  ): LocaleTextModel<String> {
    val ctaText = ResourceString(
        if (shouldRemoveCard) {
          R.string.please_remove_card_title
        } else {
          R.string.buyer_send_receipt_subtitle
        }
    )

    return LocaleTextModel(locale, ctaText)
  }

  /**
   * Common exit for each choice made on the screens. With SmsMarketingEnabled, the selection is
   * stored in SmsMarketingState with the buyer locale's accept-language and the config, and render
   * then hands control to the SMS marketing child. Any other config ends the step at once with
   * NO_SMS_MARKETING.
   */
  private fun ReceiptProps.enterSmsMarketingOrCompleteState(
    receiptSelection: ReceiptResult.ReceiptSelection
  ): WorkflowAction<ReceiptState, ReceiptResult> {
    return when (val smsMarketing = smsMarketingConfig) {
      is SmsMarketingEnabled -> action {
        nextState = nextState.copy(
            receiptScreenState = SmsMarketingState(receiptSelection, Locales.getAcceptLanguage(buyerLocale), smsMarketing)
        )
      }
      else -> outputReceiptSelectionMade(
          this, NO_SMS_MARKETING, receiptSelection
      )
    }
  }

  /**
   * Posts one of two tutorial events when a selection completes; the choice depends only on
   * isPaymentComplete.
   */
  internal fun notifyTutorialOfReceiptSelection(isPaymentComplete: Boolean) {
    if (isPaymentComplete) {
      tutorialCore.post("Checkout Complete Payment Complete")
    } else {
      tutorialCore.post("Checkout Complete Payment Not Complete")
    }
  }

  /**
   * Only receiptScreenState is written to the snapshot. initialState passes that snapshot to
   * ReceiptState.start together with values taken fresh from props.
   */
  override fun snapshotState(state: ReceiptState): Snapshot {
    return state.receiptScreenState.toSnapshot()
  }

  /**
   * Sends an SMS receipt to [enteredPhoneNumber] when it is valid, or to the default phone
   * number when the input is blank.
   *
   * Returns the destination if the receipt was dispatched to the server, null otherwise.
   */
  internal fun trySendSmsReceipt(
    paymentId: String?,
    customerForPayment: CustomerForPayment,
    smsReceiptDefault: SmsReceiptDefaults,
    enteredPhoneNumber: String
  ): SmsDestination? {
    // Order matters. A valid entered number is tried first, blank input falls back to the default,
    // and anything else, such as a non-blank invalid number, returns null without calling the
    // sender. Example: blank input with a ValidSmsReceiptDefault whose number equals the
    // HasCustomer contact's phone yields PrefilledInput(number, phone_token); if they differ or
    // there is no customer, the token is null.
    return when {
      phoneNumbers.isValid(enteredPhoneNumber) -> {
        if (digitalReceiptSender.trySendSmsReceipt(
                paymentId,
                enteredPhoneNumber
            )
        ) {
          SmsDestination(ManualInput(enteredPhoneNumber))
        } else {
          null
        }
      }
      enteredPhoneNumber.isBlank() -> {
        when (smsReceiptDefault) {
          is ObfuscatedSmsReceiptDefault -> {
            if (digitalReceiptSender.trySendSmsReceiptById(paymentId, smsReceiptDefault.phoneId)) {
              SmsDestination(
                  PrefilledInput(
                      smsReceiptDefault.obfuscatedPhoneNumber,
                      smsReceiptDefault.phoneId
                  )
              )
            } else {
              null
            }
          }
          is ValidSmsReceiptDefault -> {
            if (digitalReceiptSender.trySendSmsReceipt(
                    paymentId,
                    smsReceiptDefault.phoneNumber
                )
            ) {
              // The contact's phone_token is attached only when the contact's phone equals the
              // default number that was just sent to.
              val customer = (customerForPayment as? HasCustomer)?.customerContact
              val currentCustomerContactPhoneNumber = customer?.let { RolodexContactHelper.getPhone(it) }
              if (currentCustomerContactPhoneNumber == smsReceiptDefault.phoneNumber) {
                SmsDestination(
                    PrefilledInput(
                        currentCustomerContactPhoneNumber,
                        customer?.phone_token
                    )
                )
              } else {
                SmsDestination(
                    PrefilledInput(
                        smsReceiptDefault.phoneNumber,
                        null
                    )
                )
              }
            } else {
              null
            }
          }
          // With no default and blank input there is nothing to send, so the caller shows the
          // invalid SMS dialog.
          NoSmsReceiptDefault -> null
        }
      }
      else -> null
    }
  }

  /**
   * Sends an email receipt to [enteredEmailAddress] when it is valid, or to the default email
   * address when the input is blank.
   *
   * Returns the destination if the receipt was dispatched to the server, null otherwise.
   */
  internal fun trySendEmailReceipt(
    paymentId: String?,
    customerForPayment: CustomerForPayment,
    emailReceiptDefault: EmailReceiptDefaults,
    enteredEmailAddress: String
  ): EmailDestination? {
    // Mirrors trySendSmsReceipt: a valid entered address is tried first, then the default for
    // blank input; anything else returns null with no send. A non-blank invalid address never
    // falls back to the default.
    return when {
      Emails.isValid(enteredEmailAddress) -> {
        if (digitalReceiptSender.trySendEmailReceipt(paymentId, enteredEmailAddress)) {
          EmailDestination(ManualInput(enteredEmailAddress))
        } else {
          null
        }
      }
      enteredEmailAddress.isBlank() -> {
        when (emailReceiptDefault) {
          is ObfuscatedEmailReceiptDefault -> {
            if (digitalReceiptSender.trySendEmailReceiptById(
                    paymentId,
                    emailReceiptDefault.emailId
                )
            ) {
              EmailDestination(
                  PrefilledInput(
                      emailReceiptDefault.obfuscatedEmailAddress,
                      emailReceiptDefault.emailId
                  )
              )
            } else {
              null
            }
          }
          is ValidEmailReceiptDefault -> {
            if (digitalReceiptSender.trySendEmailReceipt(
                    paymentId,
                    emailReceiptDefault.emailAddress
                )
            ) {
              // Pairs email_token with the address only when the HasCustomer contact's email
              // equals the default. Example: default x with contact email x gives
              // PrefilledInput(x, email_token), while contact email y or no customer gives
              // PrefilledInput(x, null).
              val customer = (customerForPayment as? HasCustomer)?.customerContact
              val currentCustomerContactEmail = customer?.let { RolodexContactHelper.getEmail(it) }
              if (currentCustomerContactEmail == emailReceiptDefault.emailAddress) {
                EmailDestination(
                    PrefilledInput(
                        currentCustomerContactEmail,
                        customer?.email_token
                    )
                )
              } else {
                EmailDestination(
                    PrefilledInput(
                        emailReceiptDefault.emailAddress,
                        null
                    )
                )
              }
            } else {
              null
            }
          }
          NoEmailReceiptDefault -> null
        }
      }
      else -> null
    }
  }

  /**
   * The notice text in the buyer's locale, shown by CcpaScreen.
   */
  private fun createDisclaimer(props: ReceiptProps): TextModel<String> {
    return LocaleTextModel(props.buyerLocale, ResourceString(R.string.ccpa_notice))
  }

  /**
   * Restores the exact input state stored inside InvalidInputState, including the email opt-in
   * flag.
   */
  private fun enterPreviousState(
    screenState: InvalidInputState
  ): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      nextState = nextState.copy(receiptScreenState = screenState.previousInputState)
    }
  }

  /**
   * Sent before the selection when the opt-in box was checked. It only sets output and leaves the
   * state unchanged.
   */
  private fun outputEmailReceiptOptIn(
    emailDestination: EmailDestination
  ): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      setOutput(ReceiptResult.EmailReceiptOptIn(emailDestination))
    }
  }

  /**
   * Output-only actions for the parent. The state stays as it is, so the screen does not change
   * until the parent reacts.
   */
  private fun outputAddCardClicked(): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      setOutput(ReceiptResult.AddCardClicked)
    }
  }

  private fun outputUpdateCustomerClicked(): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      setOutput(ReceiptResult.UpdateCustomerClicked)
    }
  }

  private fun outputBuyerLanguageClicked(): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      setOutput(ReceiptResult.BuyerLanguageClicked)
    }
  }

  /**
   * Final output of a completed choice. It posts the tutorial event while the action is applied,
   * then emits the selection, the SMS marketing result and displayName.
   */
  private fun outputReceiptSelectionMade(
    props: ReceiptProps,
    smsMarketingResult: SmsMarketingResult,
    receiptSelection: ReceiptResult.ReceiptSelection
  ): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      notifyTutorialOfReceiptSelection(props.isPaymentComplete)
      setOutput(ReceiptResult.ReceiptSelectionMade(receiptSelection, smsMarketingResult, props.displayName))
    }
  }

  /**
   * Sent when the two-minute timer from autoCloseForState fires.
   */
  private fun outputExitedAutomaticallyOutput(): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      setOutput(ReceiptResult.ReceiptExited.ExitedAutomatically)
    }
  }

  /**
   * Sent by the left action bar button and by the SMS marketing child's manual exit.
   */
  private fun outputExitedManuallyOutput(): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      setOutput(ReceiptResult.ReceiptExited.ExitedManually)
    }
  }

  /**
   * Wraps the failed input state so the dialog can choose its message and later return to that
   * state.
   */
  private fun enterInvalidInputState(
    inputState: ReceiptScreenState.InputState
  ): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      nextState = nextState.copy(receiptScreenState = InvalidInputState(inputState))
    }
  }

  /**
   * Entered from the CCPA link on the selection screen; CcpaScreen's callback leads back to
   * selection.
   */
  private fun enterCcpaDisclaimerState(): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      nextState = nextState.copy(receiptScreenState = CcpaDisclaimerState)
    }
  }

  /**
   * Target of the back arrows, the clear actions and the CCPA screen. It copies ReceiptState, so
   * only receiptScreenState changes.
   */
  internal fun enterReceiptSelectionState(): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      nextState = nextState.copy(receiptScreenState = ReceiptSelectionState)
    }
  }

  /**
   * Logs the tap when the action is applied, then switches screens; the email and SMS options use
   * it.
   */
  internal fun enterReceiptState(
    receiptScreenState: ReceiptScreenState,
    registerTapName: RegisterTapName
  ): WorkflowAction<ReceiptState, ReceiptResult> {
    return action {
      analytics.logTap(registerTapName)
      nextState = nextState.copy(receiptScreenState = receiptScreenState)
    }
  }
}
