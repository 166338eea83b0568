package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization tells sealed subtypes apart by each class's serial name, by default its
 * fully qualified name, so renaming or moving a subclass changes the encoded form.
 */
@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      /**
       * Objects have no fields, so they encode as the type name alone and decode to the same
       * instance.
       */
      @Serializable
      object OnTmnWriteNotify : PaymentFeatureOutput()

      @Serializable
      object OnVasResponse : PaymentFeatureOutput()

      @Serializable
      object OnReadNdefComplete : PaymentFeatureOutput()

      @Serializable
      object OnWriteNdefComplete : PaymentFeatureOutput()

      /**
       * Enum constants encode by name, so renaming one breaks decoding of existing data, while
       * reordering does not.
       */
      @Serializable
      enum class StandardPaymentMessage {
        None,
        Amount,
        AmountOk,
        Approved,
        CallYourBank,
        CancelOrEnter,
        CardError,
        Declined,
        EnterAmount,
        EnterPin,
        IncorrectPin,
        InsertCard,
        NotAccepted,
        PinOk,
        PleaseWait,
        ProcessingError,
        RemoveCard,
        UseChipReader,
        UseMagStrip,
        TryAgain,
        Welcome,
        PresentCard,
        Processing,
        CardReadOkPlsRemoveCard,
        PlsInsertOrSwipeCard,
        PlsPresentOneCard,
        ApprovedPlsSign,
        AuthorisingPlsWait,
        InsertSwipeOrTryAnotherCard,
        PlsInsertCard,
        NoMsg,
        SeePhoneForInstructions,
        PresentCardAgain,
        UnlockPhoneToPay,
        TooManyTap
      }

      @Serializable
      enum class CardAction {
        None,
        InsertCard,
        ReinsertCard,
        RequestSwipeTechnical,
        RequestSwipeScheme,
        SwipeAgain,
        InsertFromContactless,
        ContactlessErrorTryAnotherCard,
        ContactlessErrorTryAgain,
        ContactlessSeePhone,
        ContactlessPresentOnlyOne,
        ContactlessUnlockPhoneToPay,
        ContactlessCardLimitExceededTryAnotherCard,
        ContactlessLimitExceededInsertCard,
        RequestTap,
        IssuerRequestedPresentCardAgain
      }
    }
  }
}
