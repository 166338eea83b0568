/*
 * Drives a payment UI by running the payment engine as a child workflow and translating what it
 * produces. Each engine rendering becomes a PaymentScreen, and each engine output becomes a
 * PaymentUiOutput that goes to the parent. The workflow is stateless, so every render rebuilds the
 * amount text, tip breakdown and localized strings from the current props. The output handler also
 * plays a Mastercard success sound as a side effect. It only does so when a payment finishes with
 * a Mastercard card and the create-payment props turn the sound on.
 */
package com.squareup.sdk.reader2.payment.ui

import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.CallBank
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.Declined
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.GenericDecline
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.NfcTimeout
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.NotAccepted
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.TryAgain
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.engine.PaymentEngine
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.AccountSelectionInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.AccountSelectionInProgress.AccountType
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.ApplicationSelectionInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Canceled
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.FatalError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.FatalError.FatalErrorReason.CanceledByReader
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.FatalError.FatalErrorReason.DeclinedByServer
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.FatalError.FatalErrorReason.PaymentAccountNotAuthorizedFailure
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.FatalError.FatalErrorReason.ReaderRemoved
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.ManualEntryInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.PinEntryInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason.Authorizing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason.ProcessingCard
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason.ProcessingPayment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.CardLeftInReaderRequestReinsertion
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.CardRemovedBeforeAuth
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessLimitExceededInsert
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessLimitExceededTryAgain
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessOnlyOneCard
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessPresentAnotherCard
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessPresentCardAgain
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessRequestInsertion
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessSeePhoneForInstructions
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ContactlessUnlockPhone
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.FailedSwipe
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.InsertionRequired
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.NetworkError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.RequestFallbackSwipeScheme
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.RequestFallbackSwipeTechnical
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.RequestReinsertion
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.RequestTapFromInsert
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason.ServerError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Starting
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Success
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.LocaleTextModel
import com.squareup.util.Strings
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * The top level workflow for the Developer's Payment Workflow UI
 */
@ContributesBinding(scope = AppScope::class, boundType = PaymentUiWorkflow::class)
@SingleIn(AppScope::class)
class RealPaymentUiWorkflow @Inject constructor(
  private val paymentEngine: PaymentEngine,
  private val moneyFormatter: Formatter<Money>,
  private val sonicBrandingAudioPlayer: SonicBrandingAudioPlayer
) : StatelessWorkflow<PaymentEngineProperties, PaymentUiOutput, PaymentScreen>(), PaymentUiWorkflow {

  /**
   * Called by the workflow runtime whenever props change or the child engine re-renders. Nothing
   * is remembered between calls, so the returned screen depends only on renderProps and the
   * engine's current rendering.
   */
  override fun render(
    renderProps: PaymentEngineProperties,
    context: RenderContext
  ): PaymentScreen {

    // The same props go straight down to the engine. The lambda is not run during render; it runs
    // once for each output the engine emits. That is why the sound side effect sits here rather
    // than in render itself, where it would fire on every re-render.
    val paymentEngineResult = context.renderChild(paymentEngine, renderProps) { output ->
      maybePlaySonicBrandingSound(output, renderProps)
      // The only job of the action is to forward the mapped output. There is no state for it to
      // update in a stateless workflow.
      action {
        setOutput(output.toPaymentUiOutput())
      }
    }

    // The props are passed again because the screen text needs the amounts, tip and buyer locale
    // that only the props carry.
    return paymentEngineResult.toPaymentScreen(renderProps)
  }

  /**
   * Side effect with no result. Three checks must all pass before any audio plays: a finished
   * result, a Mastercard brand, and create-payment props with the flag set to true.
   */
  private fun maybePlaySonicBrandingSound(
    engineOutput: PaymentEngineOutput,
    renderProps: PaymentEngineProperties
  ) {
    // Only a Finished result carries card details. Canceled results and all event outputs leave
    // this method without playing anything.
    if (engineOutput is PaymentEngineOutput.Result.Finished) {

      val cardBrand = engineOutput.result.cardDetails.card.brand

      // Every other card brand stays silent, even when the sound flag is enabled.
      if (cardBrand == Card.Brand.MASTERCARD) {
        // Comparing to true treats a null firstPartyParameters or a null flag as disabled. Props
        // of any other type never reach the player.
        if (renderProps is CreatePaymentProperties &&
          renderProps.firstPartyParameters?.enableSonicBrandingSounds == true) {
          // A missing orderId is passed to the player as an empty string instead of null.
          sonicBrandingAudioPlayer.playSonicBrandingAudio(
              CrAudioVisualId.CR_AUDIO_VISUAL_MASTERCARD_SUCCESS,
              engineOutput.result.orderId ?: ""
          )
        }
      }
    }
  }

  /**
   * Maps each engine output to exactly one UI output.
   */
  private fun PaymentEngineOutput.toPaymentUiOutput(): PaymentUiOutput {
    // The when is exhaustive over the engine output types, so a new engine output will not compile
    // until it is mapped here. Only the two Result cases carry values across: the cancel reason,
    // or the result plus readerRequestsSignature.
    return when (this) {
      is PaymentEngineOutput.Result.Canceled ->
        PaymentUiOutput.Result.Canceled(reason)
      is PaymentEngineOutput.Result.Finished ->
        PaymentUiOutput.Result.Finished(result, readerRequestsSignature)

      is PaymentEngineOutput.Event.FatalError -> {
        // The UI events are plain objects, so the parent learns only which kind of event happened.
        PaymentUiOutput.Event.FatalError
      }
      is PaymentEngineOutput.Event.RetryableReaderError -> {
        PaymentUiOutput.Event.RetryableReaderError
      }
      is PaymentEngineOutput.Event.RetryableNetworkError -> {
        PaymentUiOutput.Event.RetryableNetworkError
      }
      is PaymentEngineOutput.Event.Processing -> {
        PaymentUiOutput.Event.Processing
      }
    }
  }

  /**
   * Computes the amount text, tip breakdown and locale once, before choosing a screen. Every
   * branch below then shares these values.
   */
  private fun PaymentEngineRendering.toPaymentScreen(props: PaymentEngineProperties): PaymentScreen {
    // The check is kept in a Boolean, so Kotlin cannot smart-cast props from it. That is why each
    // later use repeats the explicit cast to CreatePaymentProperties.
    val isCreatePayment = props is CreatePaymentProperties

    // Any props that are not for creating a payment get a tip of 0. As a result, no breakdown is
    // ever shown for them.
    val tip = if (isCreatePayment) {
      val apiParameters =
        (props as CreatePaymentProperties).apiParameters
      // A null tipMoney also yields a tip of 0.
      apiParameters.tipMoney?.amount ?: 0L
    } else 0L

    // The total is the base amount plus the tip. For example, an amountMoney amount of 1000 with a
    // tip of 200 gives a Money of 1200, which is then formatted. Non-create props get an empty
    // string, so screens show no amount.
    val formattedAmount = if (isCreatePayment) {
      // The currency is converted by enum name from the props' currency type to the protos
      // CurrencyCode. Java and Kotlin enum valueOf throws if the name is missing there.
      val totalAmount = moneyFormatter.format(
        Money(
          ((props as CreatePaymentProperties).apiParameters.amountMoney.amount + tip),
          CurrencyCode.valueOf(props.apiParameters.amountMoney.currencyCode.name)
        )
      )
      // The formatter returns a CharSequence, and the screens take this amount as a String.
      totalAmount.toString()
    } else ""

    // buyerLocale comes from the base props type, so every screen is localized whichever props
    // variant is rendered.
    val buyerLocale = props.buyerLocale

    // The breakdown shows only for create-payment props with a positive tip. In every other case
    // it is an empty FixedText, so screens always receive a TextModel.
    val tipBreakdown = when {
      isCreatePayment && tip > 0 -> {
        // The phrase fills "amount" with the base amount alone and "tip" with the tip. With 1000
        // and 200, the base is formatted from 1000 and the tip from 200, while the total above
        // uses 1200. The tip is formatted in tipMoney's own currency. The non-null assertion runs
        // only when the tip is above 0, and that can only happen when tipMoney was present.
        val breakdownText = PhraseModel(R.string.sqrsdk2_breakdown_format)
          .with(
            "amount",
            moneyFormatter.format(
              Money(
                (props as CreatePaymentProperties).apiParameters.amountMoney.amount,
                CurrencyCode.valueOf(props.apiParameters.amountMoney.currencyCode.name)
              )
            )
              .toString()
          )
          .with(
            "tip",
            moneyFormatter.format(
              Money(
                tip,
                CurrencyCode.valueOf(
                  (props as CreatePaymentProperties).apiParameters.tipMoney!!.currencyCode
                    .name
                )
              )
            )
              .toString()
          )

        // Binds the breakdown phrase to the buyer's locale rather than the device's.
        LocaleTextModel(buyerLocale, breakdownText)
      }
      else -> FixedText("")
    }

    // Exhaustive over the engine's rendering types, so a new rendering type will not compile until
    // it gets a screen here. Across the branches, cancelHandler is wired to error screens,
    // retryHandler only to the server and network error screens, and handler is null on
    // processing, success and canceled screens.
    return when (this) {
      is Starting ->
        PaymentScreen.DeveloperScreen(manualEntryFlowHandler = manualEntryFlowHandler, cancelHandler = cancelHandler)
      is ManualEntryInProgress ->
        PaymentScreen.ManualEntryScreen(
          handler = resultHandler,
          formattedAmount = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          buyerLocale = buyerLocale,
          cancelHandler = cancelHandler,
        )
      is AccountSelectionInProgress -> PaymentScreen.SelectionScreen(
        title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_select_account)),
        options = options.toLocaleTextModels(buyerLocale),
        formattedAmount = formattedAmount,
        handler = { selectionHandler.invoke(it) },
        cancelHandler = cancelHandler
      )
      is ApplicationSelectionInProgress -> PaymentScreen.SelectionScreen(
        title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_select_application)),
        options = options.toFixedTexts(),
        formattedAmount = formattedAmount,
        handler = { selectionHandler.invoke(it) },
        cancelHandler = cancelHandler
      )
      is PinEntryInProgress -> PaymentScreen.SelectionScreen(
        title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_select_pin)),
        options = pinCodes.toFixedTexts(),
        formattedAmount = "",
        handler = { selectionHandler.invoke(it) },
        cancelHandler = cancelHandler
      )
      is Processing -> when (val processingReason = reason) {
        // ReadingCard is matched by value, not type. Every processing screen shows the LOADING
        // glyph and passes a null handler, so the buyer has no button while it waits.
        ProcessingReason.ReadingCard -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_do_not_remove_card)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_preparing_payment)),
          glyph = PaymentScreen.StatusScreen.Glyph.LOADING,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = null,
        )
        is ProcessingCard -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_processing)),
          subtitle = LocaleTextModel(
            buyerLocale,
            PhraseModel(R.string.sqrsdk2_authorizing_with_last_four)
              .with(
                "last_four",
                processingReason.cardDescription.lastFourDigits
              )
          ),
          glyph = PaymentScreen.StatusScreen.Glyph.LOADING,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = null,
        )
        is ProcessingPayment ->
          PaymentScreen.StatusScreen(
            title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_processing)),
            subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_authorizing)),
            glyph = PaymentScreen.StatusScreen.Glyph.LOADING,
            formattedAmountTextModel = formattedAmount,
            formattedTipBreakdown = tipBreakdown,
            handler = null,
          )
        is Authorizing ->
          PaymentScreen.StatusScreen(
            title = LocaleTextModel(
              buyerLocale,
              ResourceString(
                when (processingReason.inputMethod) {
                  // For a chip payment, the title depends on cardPresenceRequired. If it is true,
                  // the buyer is told not to remove the card; if false, to remove it. Swipe,
                  // contactless and manual entry all show the authorizing title. The subtitle
                  // falls back to TextModel.empty when the engine gives no v2PaymentsCard.
                  InputMethod.CHIP ->
                    when {
                      processingReason.cardPresenceRequired ->
                        R.string.sqrsdk2_do_not_remove_card
                      else ->
                        R.string.sqrsdk2_remove_card
                    }
                  InputMethod.SWIPE ->
                    R.string.sqrsdk2_authorizing
                  InputMethod.CONTACTLESS ->
                    R.string.sqrsdk2_authorizing
                  InputMethod.MANUAL_ENTRY ->
                    R.string.sqrsdk2_authorizing
                }
              )
            ),
            subtitle = processingReason.v2PaymentsCard
              ?.brandAndLast4(buyerLocale) ?: TextModel.empty,
            glyph = PaymentScreen.StatusScreen.Glyph.LOADING,
            formattedAmountTextModel = formattedAmount,
            formattedTipBreakdown = tipBreakdown,
            handler = null,
          )
      }
      is Success -> PaymentScreen.StatusScreen(
        title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_approved)),
        subtitle = v2PaymentsCard.brandAndLast4(buyerLocale),
        glyph = PaymentScreen.StatusScreen.Glyph.APPROVED,
        formattedAmountTextModel = formattedAmount,
        formattedTipBreakdown = tipBreakdown,
        handler = null,
      )
      // Canceled is matched by value. This screen shows the ERROR glyph but no handler, unlike the
      // error screens below.
      Canceled -> PaymentScreen.StatusScreen(
        title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_canceled_title)),
        subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_canceled_message_subtitle)),
        glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
        formattedAmountTextModel = formattedAmount,
        formattedTipBreakdown = tipBreakdown,
        handler = null,
      )

      is RetryableError -> when (reason) {
        is FailedSwipe -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_swipe_failed_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_swipe_failed_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.SWIPE_CARD_SWIPING,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is InsertionRequired -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_insert_card_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_insert_card_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.CHIP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is ContactlessOnlyOneCard -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_only_one_card_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_only_one_card_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.TAP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is ContactlessRequestInsertion -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_insert_card_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_insert_card_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.CHIP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is ContactlessUnlockPhone -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_unlock_phone_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_unlock_phone_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.TAP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is ContactlessSeePhoneForInstructions -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_see_phone_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_see_phone_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.TAP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is ContactlessPresentCardAgain -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_try_again_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_try_again_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.TAP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is ContactlessPresentAnotherCard -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_present_another_card_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_present_another_card_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.CHIP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is ContactlessLimitExceededTryAgain -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_limit_exceeded_try_again_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_limit_exceeded_try_again_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.TAP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        // Shows the same title, subtitle and chip glyph as the ContactlessRequestInsertion screen,
        // so the buyer sees the same prompt for either reason.
        ContactlessLimitExceededInsert -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_insert_card_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_contactless_insert_card_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.CHIP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        // One of only two retryable screens that pass retryHandler as well as cancelHandler. The
        // other is NetworkError.
        ServerError -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_server_error_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_server_error_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler,
          retryHandler = retryHandler
        )
        // Asks the buyer to tap after an insert. It uses the TAP_CARD glyph and, like most
        // retryable screens, only a cancelHandler.
        RequestTapFromInsert -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_request_tap_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_request_tap_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.TAP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        // This case and CardRemovedBeforeAuth both show the chip glyph, but each has its own pair
        // of strings.
        CardLeftInReaderRequestReinsertion -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_card_left_in_reader_request_insert_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_card_left_in_reader_request_insert_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.CHIP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        // Matched by value, like the other reasons in this block that are written without "is".
        CardRemovedBeforeAuth -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_card_removed_please_insert_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_card_removed_please_insert_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.CHIP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is RequestFallbackSwipeTechnical -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_request_swipe)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_chip_error_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.SWIPE_CARD_SWIPING,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is RequestFallbackSwipeScheme -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_request_swipe)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_request_swipe_subtitle_scheme)),
          glyph = PaymentScreen.StatusScreen.Glyph.SWIPE_CARD_SWIPING,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is RequestReinsertion -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_reinsert_card_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_chip_error_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.CHIP_CARD,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        // Same layout as ServerError, with both a cancel and a retry handler but different
        // strings.
        NetworkError -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_no_network_title)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_no_network_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler,
          retryHandler = retryHandler
        )
      }

      is FatalError -> when (val errorReason = reason) {
        is ReaderRemoved -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_reader_disconnected)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_canceled_message_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is CanceledByReader -> when (errorReason.terminatedReason) {
          // Branches on the reader's terminated reason. The when is an expression and must cover
          // every reason. GenericDecline and TryAgain share the generic failure title and differ
          // only in their subtitle.
          GenericDecline -> {
            PaymentScreen.StatusScreen(
              title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_generic_title)),
              subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_generic_subtitle)),
              glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
              formattedAmountTextModel = formattedAmount,
              formattedTipBreakdown = tipBreakdown,
              handler = cancelHandler
            )
          }
          // Uses the generic failure title with a subtitle that asks the buyer to try again.
          TryAgain -> {
            PaymentScreen.StatusScreen(
              title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_generic_title)),
              subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_try_again_subtitle)),
              glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
              formattedAmountTextModel = formattedAmount,
              formattedTipBreakdown = tipBreakdown,
              handler = cancelHandler
            )
          }
          // Has its own not-accepted title and subtitle, still with the ERROR glyph and a
          // cancelHandler.
          NotAccepted -> {
            PaymentScreen.StatusScreen(
              title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_not_accepted_title)),
              subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_not_accepted_subtitle)),
              glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
              formattedAmountTextModel = formattedAmount,
              formattedTipBreakdown = tipBreakdown,
              handler = cancelHandler
            )
          }
          // Shares the declined title with DeclinedByServer, but its subtitle points to the card
          // rather than a generic decline.
          Declined -> {
            PaymentScreen.StatusScreen(
              title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_declined)),
              subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_declined_by_card_subtitle)),
              glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
              formattedAmountTextModel = formattedAmount,
              formattedTipBreakdown = tipBreakdown,
              handler = cancelHandler
            )
          }
          // Has its own call-bank title and subtitle, shown the same way as the other reader
          // terminations.
          CallBank -> {
            PaymentScreen.StatusScreen(
              title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_call_bank_title)),
              subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_failed_call_bank_subtitle)),
              glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
              formattedAmountTextModel = formattedAmount,
              formattedTipBreakdown = tipBreakdown,
              handler = cancelHandler
            )
          }
          // error throws an IllegalStateException out of render, so this reason must never arrive
          // as a rendering. As the message states, the engine is expected to emit an output
          // instead of rendering this case.
          NfcTimeout ->
            error(
              "We should output immediately and not render if NFC " +
                "timed out."
            )
        }

        is DeclinedByServer -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_declined)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_generic_decline_subtitle)),
          glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
        is PaymentAccountNotAuthorizedFailure -> PaymentScreen.StatusScreen(
          title = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_canceled_message_subtitle)),
          subtitle = LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_payment_account_not_authorized)),
          glyph = PaymentScreen.StatusScreen.Glyph.ERROR,
          formattedAmountTextModel = formattedAmount,
          formattedTipBreakdown = tipBreakdown,
          handler = cancelHandler
        )
      }
    }
  }

  /**
   * Builds a localized phrase from the brand's readable name and the last four digits. For
   * example, VISA with "1234" fills brand with "visa" passed through Strings.capitalize, and fills
   * last_four with "1234".
   */
  private fun Card.brandAndLast4(buyerLocale: Locale): TextModel<CharSequence> {
    return PhraseModel(R.string.sqrsdk2_brand_with_last_four)
      .with(
        "brand",
        brand.humanReadableName()
      )
      .with(
        "last_four",
        if (lastFourDigits.isEmpty()) {
          // With no digits, the last_four slot gets the localized word for card, so the phrase
          // never has an empty gap.
          LocaleTextModel(buyerLocale, ResourceString(R.string.sqrsdk2_card))
        } else {
          // The digits are shown as given, with no localization.
          FixedText(lastFourDigits)
        }
      )
  }

  /**
   * Format Brand names to human readable format
   */
  private fun Card.Brand.humanReadableName(): String {
    // Underscores become spaces, then the name is lowercased before Strings.capitalize. For
    // example, MASTER_CARD becomes "master card". Kotlin's lowercase() uses the invariant locale,
    // so the buyer's locale has no effect on this step.
    return Strings.capitalize(this.name.replace("_", " ").lowercase())
  }

  /**
   * Turns account types into localized option labels and keeps the order the engine gave.
   */
  private fun List<AccountType>.toLocaleTextModels(buyerLocale: Locale): List<LocaleTextModel<String>> {
    // The when must cover every AccountType because its value is used, so a new account type will
    // not compile until it has a string.
    return map {
      when (it) {
        AccountType.DEFAULT -> R.string.sqrsdk2_account_type_default
        AccountType.SAVINGS -> R.string.sqrsdk2_account_type_savings
        AccountType.DEBIT -> R.string.sqrsdk2_account_type_debit
        AccountType.CREDIT -> R.string.sqrsdk2_account_type_credit
      }
    }
      .map {
        // Each resource id is wrapped with the buyer's locale. Pin and application options, by
        // contrast, are shown as fixed text.
        LocaleTextModel(buyerLocale, ResourceString(it))
      }
  }

  /**
   * Wraps each raw string unchanged, with no localization. This is used for application names and
   * pin codes, which come from the engine as plain strings.
   */
  private fun List<String>.toFixedTexts(): List<FixedText<String>> {
    return map {
      FixedText(it)
    }
  }
}
