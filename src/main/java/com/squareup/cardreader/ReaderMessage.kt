/*
 * Defines the closed, serializable set of messages exchanged with a card reader. ReaderInput
 * subtypes are commands grouped by feature: lifecycle, payment, secure session, firmware update,
 * core dump, power, tamper, system, ECR, and the BLE and audio backends. ReaderOutput subtypes are
 * the events and results that come back. Every class is annotated for kotlinx.serialization, so
 * the plugin generates a polymorphic serializer for each sealed level and writes a class
 * discriminator, by default the class's qualified name, with each value; moving or renaming a
 * subtype changes what is written. Success, Failure, PaymentFeatureResult, FirmwareUpdateResult
 * and SecureSessionResult embed the ReaderInput they refer to, so inputs also travel nested inside
 * outputs. Fields typed ByteBuffer, EventData, Any and FirmwareAssetVersionInfo rely on
 * serializers supplied outside these classes.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrCardreaderResult
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrCommsVersionResult
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult
import com.squareup.cardreader.lcr.CrPaymentCardAction
import com.squareup.cardreader.lcr.CrPaymentResult
import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreader.lcr.CrSecureSessionResult
import com.squareup.cardreader.lcr.CrSecureSessionServerError
import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrSystemResult
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.protos.logging.events.swipe_experience.SignalFound
import com.squareup.squarewave.gum.EventData
import java.nio.ByteBuffer
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable public sealed class ReaderMessage {
  /**
   * Input messages handled by the card reader.
   */
  @Serializable public sealed class ReaderInput: ReaderMessage() {
    /**
     * ------------------- ECR Messages -------------------------
     */
    @Serializable public sealed class EcrFeatureMessage : ReaderInput() {
      /**
       * Field-less objects like this one encode as an empty structure. kotlinx.serialization
       * decodes them back to the same singleton instance, so identity checks and `when` branches
       * on decoded messages keep working.
       */
      @Serializable public object InitializeEcrFeature : EcrFeatureMessage()
      /**
       * Data-class equals and hashCode compare ByteArray properties by reference, not content. Two
       * SendPublicRsaKey values with byte-for-byte equal modulus and exponent are therefore
       * unequal unless they share the same arrays; only keyId is compared by content.
       */
      @Serializable public data class SendPublicRsaKey(
        val modulus: ByteArray,
        val exponent: ByteArray,
        val keyId: String,
      ) : EcrFeatureMessage()

      @Serializable public object SendCardDetected : EcrFeatureMessage()
      @Serializable public object SendCardError : EcrFeatureMessage()
      @Serializable public object SendCardDeactivated : EcrFeatureMessage()
      @Serializable public object SendCardRemoved : EcrFeatureMessage()
      /**
       * As with SendPublicRsaKey, equality on data compares the array reference rather than the
       * APDU bytes.
       */
      @Serializable public data class SendResponseApdu(
        val data: ByteArray,
      ) : EcrFeatureMessage()
    }

    /**
     * ------------- Lifecycle messages ------------
     */
    @Serializable sealed class Lifecycle : ReaderInput() {
      /**
       * ------------- Messages related to Feature creation --------------------
       */
      @Serializable sealed class CreateFeatures : Lifecycle() {
        /**
         * Each transport kind has its own object under CreateFeatures. A handler can match the
         * whole group with one branch or single out one kind.
         */
        @Serializable object CreateBleFeatures : CreateFeatures()
        @Serializable object CreateAudioFeatures : CreateFeatures()
        @Serializable object CreateInternalFeatures : CreateFeatures()
        @Serializable object CreateEcrFeatures : CreateFeatures()
      }

      /**
       * Sits beside CreateFeatures under Lifecycle rather than inside it, so a branch matching
       * CreateFeatures does not catch this message.
       */
      @Serializable object CleanupFeatures : Lifecycle()
    }


    @Serializable
    sealed class CardReaderFeatureMessage : com.squareup.cardreader.ReaderMessage.ReaderInput() {
      /**
       * Both properties lack defaults, so a decoded payload must contain initializeType and
       * lcrLogging or decoding fails.
       */
      @Serializable
      data class InitializeCardReaderFeature(
        val initializeType: InitializeType,
        val lcrLogging: kotlin.Boolean
      ) : com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage()

      @Serializable
      object ProcessRpcCallback
        : com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage()

      @Serializable
      object ProcessEcrCallback
        : com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage()

      /**
       * Nested sealed type, serialized polymorphically inside InitializeCardReaderFeature with its
       * own discriminator. Only the Ecr variant carries data: a currency code as a plain Int with
       * no range check in this class.
       */
      @Serializable
      sealed class InitializeType {
        @Serializable
        object Rpc : InitializeType()
        @Serializable
        object Standard : InitializeType()
        @Serializable
        data class Ecr(val currencyCode: Int) : InitializeType()
      }
    }

    @Serializable
    sealed class DisplayMessage : ReaderInput() {
      // Binary file of an image
      @Serializable
      data class ImageAsset(val imageBytes: List<Byte>) : DisplayMessage()
      // These should be non-localized Strings.
      @Serializable
      data class UnlocalizedMessage(val message: String) : DisplayMessage()
    }

    @Serializable
    sealed class BleBackendMessage : ReaderInput() {
      /**
       * commsVersion is a byte list compared by content, whereas the ByteArray payload of
       * OnDataReceived below is compared by reference.
       */
      @Serializable
      data class InitializeBleBackend(val commsVersion: List<Byte>) : BleBackendMessage()

      /**
       * Data has been received from the BLE peripheral.
       *
       * @param value the data that was received
       */
      @Serializable
      data class OnDataReceived(
        val value: ByteArray,
      ) : BleBackendMessage()

      /**
       * An ACK vector has been received from the BLE peripheral.
       *
       * @param ackVector the received ACK vector.
       */
      @Serializable
      data class OnAckVectorReceived(
        val ackVector: Int,
      ) : BleBackendMessage()

      /**
       * The MTU of the BLE connection has been received.
       *
       * @param mtu the new MTU size.
       */
      @Serializable
      data class OnMtuReceived(
        val mtu: Int,
      ) : BleBackendMessage()
    }

    /** Commands used by audio backends. */
    @Serializable
    sealed class AudioBackendMessage : ReaderInput() {


      /**
       * The input and output sample rates are independent Ints; nothing here checks that they are
       * positive or related.
       */
      @Serializable
      data class InitializeAudioBackend(
        val inputSampleRate: Int,
        val outputSampleRate: Int
      ) : AudioBackendMessage()

      /** Powers on the reader. */
      @Serializable
      object PowerOnReader : AudioBackendMessage()

      /** Notifies the reader of a resume. */
      @Serializable
      object OnResume : AudioBackendMessage()

      /**
       * ByteBuffer has no built-in kotlinx serializer, so samples goes through
       * ByteBufferSerializer, and bytesRead is encoded as a separate field. Data-class equality
       * uses ByteBuffer.equals, which compares only the remaining bytes between position and
       * limit. Reading the buffer moves its position and so changes equals and hashCode.
       */
      @Serializable
      data class FeedSamples(
        @Serializable(with = ByteBufferSerializer::class)
        val samples: ByteBuffer,
        val bytesRead: Int
      ) : AudioBackendMessage()

      /**
       * readerType is the ReaderType enum nested in the SignalFound logging type, not an enum
       * declared in this package.
       */
      @Serializable
      data class SetLegacyReaderType(
        val readerType: SignalFound.ReaderType
      ) : AudioBackendMessage()

      /** Decodes an R4 packet from the given signal. */
      @Serializable
      data class DecodeR4Packet(
        val linkType: SignalFound.LinkType,
        val signal: ShortArray
      ) : AudioBackendMessage()

      /** Notifies the reader that transmission is complete. */
      @Serializable
      object NotifyTransmissionComplete : AudioBackendMessage()
    }
    
    /**
     * Empty companion of ReaderInput. The serialization plugin places the generated serializer()
     * function on a class's companion, so ReaderInput.serializer() is reached through it.
     */
    companion object

    /**
     * All five core dump commands are field-less objects. The flow is steered by which command is
     * sent and in what order, not by arguments carried in the messages.
     */
    @Serializable
    sealed class CoreDumpFeatureMessage : ReaderInput() {
      companion object

      @Serializable
      object InitializeCoreDumpFeature : CoreDumpFeatureMessage()

      @Serializable
      object TriggerCoreDump : CoreDumpFeatureMessage()

      @Serializable
      object CheckForCoreDump : CoreDumpFeatureMessage()

      @Serializable
      object RetrieveCoreDump : CoreDumpFeatureMessage()

      @Serializable
      object EraseCoreDump : CoreDumpFeatureMessage()
    }

    @Serializable
    sealed class EventLogFeatureMessage : ReaderInput() {
      companion object

      @Serializable
      object InitializeEventLogFeature : EventLogFeatureMessage()
    }

    @Serializable
    sealed class FirmwareUpdateFeatureMessage : ReaderInput() {
      companion object

      @Serializable
      object InitializeFirmwareUpdateFeature : FirmwareUpdateFeatureMessage()

      @Serializable
      object RequestManifest : FirmwareUpdateFeatureMessage()

      /**
       * header, encryptedData and blockIndexTableBytes are three separate byte lists with no
       * length checks here. Equality and hashCode walk every byte of all three, which for a large
       * image means a full pass over the data.
       */
      @Serializable
      data class Update(
        val header: List<Byte>,
        val encryptedData: List<Byte>,
        val blockIndexTableBytes: List<Byte>
      ) : FirmwareUpdateFeatureMessage() {
        companion object
      }

      @Serializable
      object PauseUpdates : FirmwareUpdateFeatureMessage()
    }


    /**
     * Messages for performing payment related reader operations.
     */
    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      companion object

      /**
       * @property mcc merchant category code
       * @property currencyCode currency code
       */
      @Serializable
      public data class InitializePaymentFeature(
        val mcc: Int,
        val currencyCode: Int
      ) : PaymentFeatureMessage()

      /**
       * amountAuthorized is a Long whose unit and sign are not checked here. timeMillis is
       * supplied by whoever builds the message; this class reads no clock.
       */
      @Serializable
      public data class StartEmvPaymentInteraction(
        val amountAuthorized: Long,
        val transactionType: CrPaymentTransactionType,
        val timeMillis: Long
      ) : PaymentFeatureMessage()

      /**
       * Like StartEmvPaymentInteraction, the caller provides the time value.
       */
      @Serializable
      data class GetCardInfo(val timeMillis: Long) : PaymentFeatureMessage()

      /**
       * Unlike the EMV start message, this one has no timestamp but carries a transactionId and
       * brand. The plugin requires TmnRequestType and TmnBrandId to be serializable for this class
       * to compile.
       */
      @Serializable
      data class StartTmnPaymentInteraction(
        val requestType: TmnRequestType,
        val transactionId: String,
        val brandId: TmnBrandId,
        val amountAuthorized: Long
      ) : PaymentFeatureMessage()

      @Serializable
      object CancelPayment : PaymentFeatureMessage()

      /**
       * EmvApplication is the same element type listed in
       * OnApplicationSelectionRequired.applications, so a received entry can be sent back here as
       * it is.
       */
      @Serializable
      data class SelectApplication(val application: EmvApplication)
        : PaymentFeatureMessage()

      @Serializable
      data class ProcessARPC(val data : List<Byte>)
        : PaymentFeatureMessage()

      @Serializable
      object CheckCardPresence : PaymentFeatureMessage()

      @Serializable
      data class EnableSwipePassthrough(val enable: Boolean)
        : PaymentFeatureMessage()

      /**
       * timeoutSeconds is not range-checked; zero or negative values are accepted by this class as
       * they are.
       */
      @Serializable
      data class SendReaderPowerupHint(val timeoutSeconds: Int) : PaymentFeatureMessage()

      /**
       * PaymentAccountType is the same type listed in OnAccountSelectionRequired.accountTypes.
       */
      @Serializable
      data class SelectAccountType(val accountType: PaymentAccountType): PaymentFeatureMessage()

      @Serializable
      data class TmnSendBytesToReader(val tmnBytes: List<Byte>) : PaymentFeatureMessage()
    }

    @Serializable
    sealed class PowerFeatureMessage : ReaderInput() {
      @Serializable
      object InitializePowerFeature : PowerFeatureMessage()

      @Serializable
      object RequestPowerStatus : PowerFeatureMessage()

      @Serializable
      object PowerOff : PowerFeatureMessage()

      companion object
    }

    @Serializable
    sealed class SecureSessionFeatureMessage : ReaderInput() {
      // start of the secure session flow
      @Serializable
      object InitializeSecureSessionFeature : SecureSessionFeatureMessage()

      // call this when the merchant attempts retry a failed secure session flow
      @Serializable
      object RetrySecureSession : SecureSessionFeatureMessage()

      /**
       * Server bytes travel as a content-compared list. OnSecureSessionSendToServer carries its
       * packet in the same List<Byte> form.
       */
      @Serializable
      data class ProcessServerMessage(val data: List<Byte>) : SecureSessionFeatureMessage() {
        companion object
      }

      @Serializable
      object NotifySecureSessionServerError : SecureSessionFeatureMessage()

      @Serializable
      object PinPadReset : SecureSessionFeatureMessage()

      companion object

      /**
       * digit is a plain Int, and nothing in this class limits it to 0 through 9.
       */
      @Serializable
      data class OnPinDigitEntered(
        val digit: Int,
      ) : SecureSessionFeatureMessage()

      @Serializable
      object SubmitPinBlock : SecureSessionFeatureMessage()

      @Serializable
      object OnPinBypass : SecureSessionFeatureMessage()
    }

    /**
     * A separate input group from SecureSessionFeatureMessage. A `when` over that type does not
     * see these two messages, and they need their own branch.
     */
    @Serializable
    sealed class LocalSecureSessionFeature : ReaderInput() {
      @Serializable
      object InitializeSecureSessionRevocationFeature : LocalSecureSessionFeature()

      @Serializable
      object CheckLocalSecureSessionRevokedStatus : LocalSecureSessionFeature()
    }

    @Serializable
    public sealed class SystemFeatureMessage : ReaderInput() {
      @Serializable
      public object InitializeSystemFeature : SystemFeatureMessage()

      /**
       * Sets the reader [ReaderFeatureFlag]s.
       */
      @Serializable
      public data class SetFeatureFlags(public val featureFlags: List<ReaderFeatureFlag>) :
        SystemFeatureMessage()

      /**
       * Requests basic system information about the connected reader.
       */
      @Serializable
      public object RequestSystemInfo : SystemFeatureMessage()
    }

    /**
     * Each of the four tamper requests is a field-less object. Their answers share no type with
     * them: OnTamperStatus and OnTamperData are separate output classes.
     */
    @Serializable
    public sealed class TamperFeatureMessage : ReaderInput() {
      @Serializable
      public object InitializeTamperFeature : TamperFeatureMessage()

      @Serializable
      public object RequestTamperStatus : TamperFeatureMessage()

      @Serializable
      public object RequestTamperData : TamperFeatureMessage()

      @Serializable
      public object ClearFlaggedStatus : TamperFeatureMessage()
    }

    @Serializable
    public sealed class UserInteractionFeatureMessage : ReaderInput() {
      @Serializable
      public object InitializeUserInteractionFeature : UserInteractionFeatureMessage()

      /**
       * Asks for the reader to be identified.
       */
      @Serializable
      public object Identify : UserInteractionFeatureMessage()
    }

    // region Secure Touch

    @Serializable
    sealed class SecureTouchFeatureMessage : ReaderInput() {

      @Serializable
      object InitializeSecureTouchFeature : SecureTouchFeatureMessage()
    }

    // endregion
    // region X2 System

    @Serializable
    sealed class X2SystemFeatureMessage : ReaderInput()

    // endregion
  }

  /**
   * The serialization plugin attaches the generated serializer() function to this companion, so
   * ReaderMessage.serializer() resolves through it.
   */
  public companion object

  /**
   * Messages that come out of the card reader. Their serializer is generated from the sealed
   * subclasses.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    /**
     * A successful output that wraps a [ReaderInput] message.
     */
    @Serializable
    data class Success(
        val message: ReaderMessage.ReaderInput
    ) : ReaderOutput()

    /**
     * The input [message] could not be handled.
     */
    @Serializable
    public data class Failure(
      val message: ReaderInput
    ) : ReaderOutput() {
      public companion object
    }

    /**
     * Shares the simple name Lifecycle with the input group. Code must qualify it as
     * ReaderOutput.Lifecycle or ReaderInput.Lifecycle, and the two encode under different serial
     * names because their parents differ.
     */
    @Serializable public sealed class Lifecycle : ReaderOutput() {
      @Serializable public sealed class Error : Lifecycle() {
        @Serializable public object DuplicateCardreader : Error()

        @Serializable public object NonExistantCardReader : Error()
      }

      @Serializable public object CreatedFeatures : Lifecycle()
    }


    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {
      @Serializable public object OnCardReaderFeatureInitialized : CardReaderFeatureOutput()

      /**
       * Failure detail comes as a CrCardreaderResult value rather than as the input message,
       * unlike ReaderOutput.Failure.
       */
      @Serializable public data class OnFailed(
        val error: CrCardreaderResult
      ) : CardReaderFeatureOutput()

      @Serializable public object OnReaderError : CardReaderFeatureOutput()

      /**
       * @param readerType The type of reader that's ready.
       */
      @Serializable
      data class OnReaderReady(val readerType: CrCardreaderType) : CardReaderFeatureOutput()

      /**
       * Encapsulates the result of a comms version acquisition attempt.
       */
      @Serializable
      data class OnCommsVersionAcquired(
        val resultValue: CrCommsVersionResult,
        val transportVersion: Int,
        val appVersion: Int,
        val endpointVersion: Int
      ) : CardReaderFeatureOutput()

      /** Report an error from the reader. */
      @Serializable
      data class OnReportError(val endPoint: Int, val message: String) : CardReaderFeatureOutput()

      @Serializable
      object OnRpcCallbackRecvd : CardReaderFeatureOutput()

      @Serializable
      object OnEcrCallbackRecvd : CardReaderFeatureOutput()
    }

    /**
     * Wraps the same TmnMessage type as TmnEventReceivedMimicReader at the end of this hierarchy.
     * This one is a ReaderOutput, so it is caught by ReaderOutput branches and the other is not.
     */
    @Serializable
    data class TmnEventReceived(val message: TmnMessage) : ReaderOutput()

    /**
     * Four backend outputs; only WriteToCharacteristic has a payload.
     */
    @Serializable
    sealed class BleBackendOutput : ReaderOutput() {
      @Serializable object OnBleBackendInitialized : BleBackendOutput()
      /**
       * ByteArray again means reference equality, so two writes of identical bytes in different
       * arrays compare unequal.
       */
      @Serializable data class WriteToCharacteristic(val data: ByteArray) : BleBackendOutput()
      @Serializable object ReadAckVector : BleBackendOutput()
      @Serializable object ReadMtu : BleBackendOutput()
    }

    @Serializable
    sealed class AudioBackendOutput : ReaderOutput() {
            /** Output signaling that the audio backend has initialized. */
            @Serializable
            object OnAudioBackendInitialized : AudioBackendOutput()

            @Serializable
            object StopSendingToReader : AudioBackendOutput()

      @Serializable
      data class OnCarrierDetectEvent(@Contextual val eventData: EventData) : AudioBackendOutput()

   /**
    * samples is a List<Short>, so each 16-bit sample is a boxed element. Equality and hashCode
    * compare every sample in order.
    */
   @Serializable
   data class SendToReader(
    val loop: Boolean,
    val samples: List<Short>
   ): AudioBackendOutput()

   @Serializable
   object OnConnectionTimeout: AudioBackendOutput()

   /**
    * Each direction is reported both as an Int and as a String. Nothing in this class links each
    * pair or checks that they agree.
    */
   @Serializable
   data class OnCommsRateUpdated(
    val inCommsRate: Int,
    val inCommsRateValue: String,
    val outCommsRate: Int,
    val outCommsRateValue: String,
   ): AudioBackendOutput() {
   }

            @Serializable
            sealed class DecodeR4PacketResponse : AudioBackendOutput() {
                @Serializable
                object NotReady : DecodeR4PacketResponse()

                @Serializable
                data class DecodedR4Packet(
                    @Contextual
                    val packet: Any
                ) : DecodeR4PacketResponse()
            }
    }

    @Serializable
    sealed class CoreDumpFeatureOutput : ReaderOutput() {
            @Serializable
            object OnCoreDumpInitialized : CoreDumpFeatureOutput()

      companion object {}

      /**
       * The result is kept as a raw Int rather than an enum. Any number is accepted, and
       * interpreting it is left to the code that reads it; OnRetrieveCoreDump below does the same.
       */
      @Serializable
      data class OnCheckForCoreDump(val crCoredumpResultSwigValue: Int) : CoreDumpFeatureOutput() {
        companion object {}
      }

      @Serializable
      data class OnRetrieveCoreDump(val crCoredumpResultSwigValue: Int) : CoreDumpFeatureOutput() {
        companion object {}
      }

      /**
       * Reports only whether a dump was triggered, as a Boolean, with no result code.
       */
      @Serializable
      data class OnCoreDumpTriggered(val wasTriggered: Boolean) : CoreDumpFeatureOutput() {
        companion object {}
      }

      /**
       * Key bytes and dump bytes arrive as two separate lists, each compared by content.
       */
      @Serializable
      data class OnCoreDumpReceived(
        val keyBytes: List<Byte>,
        val dataBytes: List<Byte>,
      ) : CoreDumpFeatureOutput()

      @Serializable
      data class OnCoreDumpInfo(
        val isCoredump: Boolean,
      ) : CoreDumpFeatureOutput()

      /**
       * Progress of a core dump transfer.
       *
       * @param bytesReceived Bytes received in this step.
       * @param bytesSoFar Bytes received so far.
       * @param bytesTotal Total bytes of the core dump.
       */
      @Serializable
      public data class OnCoreDumpProgress(
        val bytesReceived: Int,
        val bytesSoFar: Int,
        val bytesTotal: Int
      ) : CoreDumpFeatureOutput()

      /** Fired when the core dump has been erased. */
      @Serializable public object OnCoreDumpErased : CoreDumpFeatureOutput()
        }

    /**
     * The plugin's generated ReaderOutput.serializer() is placed on this companion.
     */
    public companion object


    @Serializable
    sealed class EventLogFeatureOutput : ReaderOutput() {

      /**
       * An event log entry received from the reader.
       *
       * @property timestamp Timestamp of the log
       * @property event Event ID
       * @property sourceCode Source ID
       * @property message Log message
       */
      @Serializable
      data class OnEventLogReceived(
        val timestamp: Long,
        val event: Int,
        val sourceCode: Int,
        val message: String
      ) : EventLogFeatureOutput()
    }

    @Serializable
    sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {

      /**
       * Reports the firmware asset versions of the reader.
       *
       * @property firmwareVersions is the list of FirmwareAssetVersionInfo, serialized contextually
       */
      @Serializable
      data class OnVersionInfo(
        val firmwareVersions: List<@Contextual FirmwareAssetVersionInfo>
      ) : FirmwareUpdateFeatureOutput()

            companion object {}
            /**
             * result is a raw Int next to the manifest bytes and the requiredUpdate flag.
             * UpdateComplete reports its result as a raw Int too, while FirmwareUpdateResult uses
             * the typed CrFirmwareFeatureResult.
             */
            @Serializable
            data class ReceivedManifest(
                val manifest: List<Byte>,
                val requiredUpdate: Boolean,
                val result: Int
            ) : FirmwareUpdateFeatureOutput() {
                companion object {}
            }
            /**
             * percentage is an unchecked Int; values outside 0 to 100 are not rejected here.
             */
            @Serializable
            data class UpdateProgress(val percentage: Int) : FirmwareUpdateFeatureOutput() {
                companion object {}
            }

      /** Indicates a current update is complete. */
      @Serializable
      public data class UpdateComplete(val result: Int) : FirmwareUpdateFeatureOutput() {

        public companion object
      }

      /** Called when the reader communicates that the TMS country has changed. */
      @Serializable
      public data class OnFirmwareUpdateTmsCountryChanges(val countryCode: String) :
        FirmwareUpdateFeatureOutput() {

        public companion object
      }

      /**
       * Pairs a typed result with the input it refers to. Because message is typed as the sealed
       * FirmwareUpdateFeatureMessage, the encoded form nests that input with its own
       * discriminator; for an Update, that includes all three byte lists.
       */
      @Serializable
      data class FirmwareUpdateResult(
        val result: CrFirmwareFeatureResult,
        val message: ReaderInput.FirmwareUpdateFeatureMessage,
      ) : FirmwareUpdateFeatureOutput() {
        companion object
      }
    }

    /**
     * Outputs of the payment feature.
     */
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      /**
       * Same pattern as FirmwareUpdateResult: a CrPaymentResult plus the PaymentFeatureMessage it
       * relates to, encoded polymorphically inside this output.
       */
      @Serializable
      public data class PaymentFeatureResult(
        public val result: CrPaymentResult,
        public val message: ReaderInput.PaymentFeatureMessage,
      ) : PaymentFeatureOutput()

      /**
       * The two Booleans are independent, so all four combinations can be built; this class
       * imposes no rule between them.
       */
      @Serializable
      data class OnCardPresenceChanged(
        val present: Boolean,
        val willContinuePayment: Boolean
      ) : PaymentFeatureOutput()

      /**
       * Both fields use enums nested below in PaymentFeatureOutput, not the Cr-prefixed types used
       * elsewhere.
       */
      @Serializable
      data class OnCardActionRequired(
        val cardAction: CardAction,
        val stdMsg: StandardPaymentMessage,
      ) : PaymentFeatureOutput()

      @Serializable
      data class OnAccountSelectionRequired(
          /**
           * The [PaymentAccountType]s available on the card.
           */
          val accountTypes: List<PaymentAccountType>,
          /**
           * The preferred languages.
           */
          val languagePrefs: List<String>,
          /**
           * Application identifier (AID).
           */
          val applicationId: String
      ) : PaymentFeatureOutput() {
        companion object
      }

      @Serializable
      data class OnApplicationSelectionRequired(
          /**
           * The [applications][EmvApplication] available on the card.
           */
          val applications: List<EmvApplication>,
      ) : PaymentFeatureOutput() {
        companion object
      }

      /** Payment complete event; [paymentResult] gives the outcome. */
      @Serializable
      data class OnPaymentComplete(
        val data: List<Byte>,
        val paymentResult: PaymentResult,
        val approvedOffline: Boolean,
        val cardDescription: CardDescription?,
        val stdMsg: StandardPaymentMessage,
        val paymentTimingsArray: List<PaymentTiming>,
        val cardAction: CrPaymentCardAction
      ) : PaymentFeatureOutput() {
        companion object {}

        /**
         * Compares the same seven properties in declaration order and returns false at the first
         * mismatch. data and paymentTimingsArray are lists, so they are compared element by
         * element, and a null cardDescription equals only another null.
         */
        override fun equals(other: Any?): Boolean {
          // The identity shortcut skips the property walk when both references point to one
          // object.
          if (this === other) return true
          // An `is` check would also admit subclasses, but data classes are final, so only
          // OnPaymentComplete instances get past it.
          if (other !is OnPaymentComplete) return false

          if (data != other.data) return false
          if (paymentResult != other.paymentResult) return false
          if (approvedOffline != other.approvedOffline) return false
          if (cardDescription != other.cardDescription) return false
          if (stdMsg != other.stdMsg) return false
          if (paymentTimingsArray != other.paymentTimingsArray) return false
          if (cardAction != other.cardAction) return false

          return true
        }

        /**
         * Folds each property into a running value as result = 31 * result + h, in the same order
         * equals checks them, so equal values hash alike. For example, if data hashes to 1 and
         * paymentResult to 2, the value is 31*1+2 = 33; approvedOffline true then gives 31*33+1 =
         * 1024. Int arithmetic wraps on overflow without error.
         */
        override fun hashCode(): Int {
          var result = data.hashCode()
          result = 31 * result + paymentResult.hashCode()
          result = 31 * result + (if (approvedOffline) 1 else 0)
          // A null cardDescription contributes 0, consistent with equals treating two nulls as
          // equal.
          result = 31 * result + (cardDescription?.hashCode() ?: 0)
          result = 31 * result + stdMsg.hashCode()
          result = 31 * result + paymentTimingsArray.hashCode()
          result = 31 * result + cardAction.hashCode()
          return result
        }

        /** Sub-parameter of payment complete event. */
        @Serializable
        enum class PaymentResult {
          /**
           * Enum constants are serialized by name by default, so renaming any constant in these
           * enums changes the encoded value, while reordering does not.
           */
          Terminated,
          SuccessIccApprove,

          /** Approved; requires signature review. */
          SuccessIccApproveWithSignature,
          FailureIccDecline,
          FailureIccReverse,
          SuccessMagstripe,
          SuccessMagstripeSchemeFallback,
          SuccessMagstripeTechnicalFallback,
          TimedOut
        }
      }

            /**
             * Has the same three fields as OnContactlessEmvAuthRequest below. Only the class
             * differs, so handlers tell the two apart by type. cardDescription is non-null here,
             * whereas it is nullable in OnPaymentComplete.
             */
            @Serializable
            data class OnEmvAuthRequest(
                val data: List<Byte>,
                val cardPresenceRequired: Boolean,
                val cardDescription: CardDescription,
            ) : PaymentFeatureOutput()

            @Serializable
            data class OnContactlessEmvAuthRequest(
                val data: List<Byte>,
                val cardPresenceRequired: Boolean,
                val cardDescription: CardDescription,
            ) : PaymentFeatureOutput()

      @Serializable public data class OnTmnAuthRequest(val data: List<Byte>) : PaymentFeatureOutput()

      /**
       * Raw swipe bytes are paired with a non-null CardDescription, as in the auth request outputs
       * above.
       */
      @Serializable
      public data class OnSwipePassthrough(val data: List<Byte>, val cardDescription: CardDescription)
        : PaymentFeatureOutput()

      @Serializable
      data class OnCardholderNameReceived(
        val cardDescription: CardDescription,
      ) : PaymentFeatureOutput()

      /**
       * Carries a transactionId next to the bytes, like StartTmnPaymentInteraction does on the
       * input side.
       */
      @Serializable
      data class OnTmnDataToTmn(val transactionId: String, val data: List<Byte>) :
        PaymentFeatureOutput()

      @Serializable
      public data class OnTmnTransactionComplete(
        val tmnTransactionResult: TmnTransactionResult,
        val paymentTimingsArray: List<PaymentTiming>,
      ) : PaymentFeatureOutput()

      /**
       * amount and balance arrive as Strings, so no numeric parsing or currency handling happens
       * in this class.
       */
      @Serializable
      public data class OnDisplayRequest(
        val displayMessage: TmnMessage,
        val amount: String,
        val balance: String,
      ) : PaymentFeatureOutput()

            @Serializable
            data class OnAudioRequest(val audioMessage: TmnAudio): PaymentFeatureOutput()

      @Serializable
      object OnTmnWriteNotify : PaymentFeatureOutput()

            @Serializable
            data class OnAudioVisualRequest(val audioVisualId: CrAudioVisualId): PaymentFeatureOutput()

            /**
             * OnVasResponse, OnReadNdefComplete and OnWriteNdefComplete are field-less objects;
             * their arrival is the whole event.
             */
            @Serializable
            object OnVasResponse: PaymentFeatureOutput()

            @Serializable
            object OnReadNdefComplete: PaymentFeatureOutput()

            @Serializable
            object OnWriteNdefComplete: PaymentFeatureOutput()

      /**
       * None and NoMsg are separate constants with separate serialized names, so a comparison
       * against one never matches the other.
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

      /**
       * This CardAction is a different type from CrPaymentCardAction, which
       * OnPaymentComplete.cardAction uses. Both appear in payment outputs, so code converting
       * between them must map each constant explicitly.
       */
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

    @Serializable
    public sealed class EcrFeatureOutput : ReaderOutput() {
      @Serializable public object DetectCard : EcrFeatureOutput()
      @Serializable public object Cancel : EcrFeatureOutput()
      @Serializable public object DeactivateCard : EcrFeatureOutput()
      @Serializable public object RemoveCard : EcrFeatureOutput()
      /**
       * The command APDU is a ByteArray, so equality between two SendCommandApdu values compares
       * array references, not bytes.
       */
      @Serializable public data class SendCommandApdu(val data: ByteArray) : EcrFeatureOutput()

      /**
       * Groups the two tone objects so a handler can match either with one branch.
       */
      public sealed class PlayTone : EcrFeatureOutput() {
        @Serializable public object PlaySuccessTone : PlayTone()
        @Serializable public object PlayFailureTone : PlayTone()
      }
    }

    @Serializable
    sealed class PowerFeatureOutput : ReaderOutput() {
      /**
       * All six fields are required when decoding. percentage, current, voltage and temperature
       * are bare Ints with no units or ranges enforced here. isCritical is carried separately from
       * batteryMode, even though BATTERY_MODE_LOW_CRITICAL exists, so the two can be read
       * independently.
       */
      @Serializable
      data class OnPowerStatus(
        val percentage: Int,
        val current: Int,
        val voltage: Int,
        val temperature: Int,
        val isCritical: Boolean,
        val batteryMode: BatteryMode,
      ) : PowerFeatureOutput()

      @Serializable
      enum class BatteryMode {
        BATTERY_MODE_DISCHARGING,
        BATTERY_MODE_CHARGING,
        BATTERY_MODE_CHARGED,
        BATTERY_MODE_LOW_CRITICAL,
      }
    }

    /**
     * Outputs from the secure session feature.
     */
    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput() {
      /**
       * Result of a secure session message.
       *
       * @property result result of processing the message.
       * @property message the message this result belongs to.
       */
      @Serializable
      data class SecureSessionResult(
        val result: CrSecureSessionResult,
        val message: ReaderInput.SecureSessionFeatureMessage
      ) : SecureSessionFeatureOutput()
      companion object


            /**
             * The outgoing packet is a content-compared byte list, the same form
             * ProcessServerMessage uses for the opposite direction.
             */
            @Serializable
            data class OnSecureSessionSendToServer(
                val packet: List<Byte>
            ) : SecureSessionFeatureOutput()
            /**
             * All three values are Longs taken as given. No check here relates readerUtcEpochTime
             * to the local clock.
             */
            @Serializable
            data class OnSecureSessionValid(
                val sessionId: Long,
                val readerTransactionCount: Long,
                val readerUtcEpochTime: Long
            ) : SecureSessionFeatureOutput()

      @Serializable
      object OnSecureSessionInvalid : SecureSessionFeatureOutput()

      /**
       * SecureSessionResult pairs a result with its input message. This output instead pairs the
       * result with a server error, a UX hint, and title and description strings that are already
       * localized.
       */
      @Serializable
      data class OnSecureSessionResult(
        val result: CrSecureSessionResult,
        val serverError: CrSecureSessionServerError,
        val uxHint: CrSecureSessionUxHint,
        val localizedTitle: String,
        val localizedDescription: String
      ) : SecureSessionFeatureOutput()

      /**
       * Carries the same hint, title and description trio as OnSecureSessionResult, but without a
       * result or server error value.
       */
      @Serializable
      data class OnLocalSecureSessionRevoked(
        val uxHint: CrSecureSessionUxHint,
        val localizedTitle: String,
        val localizedDescription: String,
      ) : SecureSessionFeatureOutput() {

        companion object
      }

      /**
       * canSkip and finalPinAttempt are independent flags, and the CardDescription is always
       * present.
       */
      @Serializable
      data class OnPinRequested(
        val canSkip: Boolean,
        val cardDescription: CardDescription,
        val finalPinAttempt: Boolean,
      ) : SecureSessionFeatureOutput() {

        companion object
      }
    }

    // endregion SecureSessionFeatureOutput

    // region SecureTouchFeatureOutput

    /** Base reader output for Secure Touch Feature. */
    @Serializable
    sealed class SecureTouchFeatureOutput : ReaderOutput() {
    }

    // endregion SecureTouchFeatureOutput

    // region SystemFeatureOutput

    /** Base reader output for System Feature. */
    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {

      /**
       * The version arrives as an unparsed String; any comparison or parsing happens outside this
       * class.
       */
      @Serializable
      data class FirmwareVersionReceived(val fwVersion: String) : SystemFeatureOutput()

      @Serializable
      object SystemFeatureSuccess : SystemFeatureOutput()

      @Serializable
      object FeatureFlagsSuccess : SystemFeatureOutput()

      /**
       * The failure counterpart of the field-less FeatureFlagsSuccess, carrying a CrSystemResult.
       */
      @Serializable
      data class FeatureFlagsFailed(val error: CrSystemResult) : SystemFeatureOutput()

      @Serializable
      data class HardwareSerialNumberReceived(
        val hardwareSerialNumber: String
      ) : SystemFeatureOutput()

      /**
       * ReaderError is a separate type whose own serializer decides how the error is encoded
       * inside this message.
       */
      @Serializable
      data class ReaderErrorReceived(val error: ReaderError) : SystemFeatureOutput()

      @Serializable
      data class ChargeCycleCountReceived(val count: Int) : SystemFeatureOutput()
    }
    // endregion SystemFeatureOutput

    @Serializable
    sealed class TamperFeatureOutput : ReaderOutput() {
      /**
       * OnTamperStatus gives a typed status, while OnTamperData below gives raw bytes compared by
       * content.
       */
      @Serializable
      data class OnTamperStatus(val tamperStatus: CrTamperStatus) : TamperFeatureOutput()
      @Serializable
      data class OnTamperData(val tamperData: List<Byte>) : TamperFeatureOutput()
    }

    @Serializable
    sealed class UserInteractionFeatureOutput : ReaderOutput()

    @Serializable
    sealed class X2SystemFeatureOutput : com.squareup.cardreader.ReaderMessage.ReaderOutput() {
      companion object {}
    }
  }

  /**
   * Extends ReaderMessage directly, as neither a ReaderInput nor a ReaderOutput. A `when` split on
   * those two groups never sees it, so a match on ReaderMessage needs a separate branch for it.
   */
  @Serializable
  data class TmnEventReceivedMimicReader(val message: TmnMessage) : ReaderMessage()
}
