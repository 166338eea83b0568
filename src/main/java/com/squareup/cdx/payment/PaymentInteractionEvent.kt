package com.squareup.cdx.payment

import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cardreader.PaymentTiming
import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.TmnAudio
import com.squareup.cardreader.TmnMessage
import com.squareup.cardreader.TmnTransactionResult
import com.squareup.cardreaders.Readiness

/**
 * The isTerminal check runs once, while the base constructor builds each event, and is stored per
 * instance; the runtime type is already the concrete subclass at that point, so the check sees the
 * real type. Every subclass of FatalError or Result, including the PaymentCanceled singleton, is
 * therefore terminal, while CardPresenceChanged and every Request are not. A new subclass placed
 * under FatalError or Result becomes terminal with no further change. A new direct subclass of
 * this class stays non-terminal unless it is added to that expression. Because isTerminal is
 * declared here and not in any data class constructor, it takes no part in the generated equals,
 * hashCode, toString or copy of those classes. Since the hierarchy is sealed, a `when` over these
 * events can list every case without an else branch. Adding a subclass anywhere in it makes such
 * exhaustive `when` expressions fail to compile until the new case is handled.
 */
public sealed class PaymentInteractionEvent {
    /**
     * The presence of a card changed.
     */
    public data class CardPresenceChanged(val present: Boolean) : PaymentInteractionEvent()

    /**
     * A request or requirement of the holder of the payment interaction.
     */
    public sealed class Request : PaymentInteractionEvent() {
        /**
         * The holder is asked for a PIN for the described card.
         *
         * Entry may be optional (canSkip==true);
         * finalPinAttempt marks the last attempt that is allowed.
         */
        public data class PinRequest(
            val cardDescription: CardDescription,
            val canSkip: Boolean = false,
            val finalPinAttempt: Boolean = false
        ) : Request()

        /**
         * The reader detected multiple applications can be accepted on the card
         * and needs the holder to choose one of the applications for the transaction to proceed.
         *
         * @param applications the list of possible on-card applications that could satisfy the transaction.
         */
        public data class ApplicationSelectionRequired(val applications: List<EmvApplication>) : Request()

        /**
         * The reader requires direction how to account for the transaction.
         *
         * @param accountTypes A list of accounts that are known to the possible EMV application selections.
         * @param languagePrefs Prefixes of language identifiers known to be safe to ask the user about.
         * @param applicationId The on-card application identifier that this request pertains to.
         */
        public data class AccountSelectionRequired(
            val accountTypes: List<PaymentAccountType>,
            val languagePrefs: List<String>,
            val applicationId: String
        ) : Request()

        /**
         * Signals that the calling process has been given data to provide to a TMN instance.
         */
        public data class SendTmnDataToTmn(val bytes: List<Byte>) : Request()

        /**
         * Payment threads request display messages be displayed to the holder.
         */
        public data class TmnDisplayRequest(
            val displayMessageCode: Int,
            val amount: String,
            val balance: String
        ) : Request()

        /**
         * The payment is requesting a non-specific card action.
         *
         * This could be prompting the user to take specific action
         * or it could just be impacting the status of the UI or system state.
         */
        public data class CardActionRequired(
            val cardAction: ReaderMessage.ReaderOutput.PaymentFeatureOutput.CardAction,
            val standardMessage: ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
        ) : Request()

        /** The payment is ready for EMV processing. */
        public data class EmvAuthRequest(
            val data: List<Byte>,
            val cardPresenceRequired: Boolean,
            val cardDescription: CardDescription,
            val contactless: Boolean
        ) : Request()

        /** Contactless payment feedback that should be played back to the holder. */
        public data class AudioRequest(val audioMessage: TmnAudio) : Request()

        /** Contactless payment feedback that should be displayed back to the holder. */
        public data class DisplayRequest(
            val displayMessage: TmnMessage,
            val amount: String,
            val balance: String
        ) : Request()

        /**
         * Signals that the calling process has been given swipe data to pass through,
         * along with a description of the card.
         */
        public data class SwipePassthrough(val data: List<Byte>, val cardDescription: CardDescription) : Request()
    }

    /**
     * The payment hit an error it cannot recover from.
     */
    public sealed class FatalError : PaymentInteractionEvent() {
        /** Initiation of the payment failed because readiness requirements were not met. */
        public data class ErrorStartingPayment(val reason: Readiness.NotReady) : FatalError()

        /**
         * The connected reader stopped being ready.
         *
         * @param reason The reason the reader stopped being available.
         */
        public data class ReaderBecameUnavailable(val reason: Readiness.NotReady) : FatalError()
    }

    /** The final outcome of the payment. Only one result is expected. */
    public sealed class Result : PaymentInteractionEvent() {
        /**
         * The card has approved the payment.
         *
         * Once this event is emitted,
         * further update messages will not be emitted from the payment,
         * and it is appropriate for the payment to be treated as complete.
         */
        public data class PaymentApprovedByCard(
            val data: List<Byte>,
            val approvedOffline: Boolean,
            val signatureRequested: Boolean
        ) : Result()

        /**
         * The payment was terminated for the given [TerminatedReason].
         *
         * No additional card authorization operations are possible with this payment.
         */
        public data class PaymentTerminated(val terminatedReason: TerminatedReason) : Result() {
            /**
             * The underlying reason payment termination occurred.
             */
            public enum class TerminatedReason {
                /** The underlying payment is generally declined. */
                GenericDecline,

                /** The payment was denied; the holder should call the bank. */
                CallBank,

                /** The payment was declined. */
                Declined,

                /** The payment should be tried again. */
                TryAgain,

                /** The payment was not accepted. */
                NotAccepted,

                /** NFC time out */
                NfcTimeout
            }
        }

        /**
         * The payment was abandoned.
         *
         * No future card authorization operations are possible with this payment.
         */
        public object PaymentCanceled : Result()

        /**
         * The TMN payment completed with the given transaction result and timings.
         */
        public data class TmnPaymentComplete(
            val transactionResult: TmnTransactionResult,
            val paymentTimings: Array<PaymentTiming>
        ) : Result()
    }

    /**
     * True when this event represents something that can happen and yet more events cannot possibly follow.
     */
    public val isTerminal: Boolean = this is FatalError || this is Result
}
