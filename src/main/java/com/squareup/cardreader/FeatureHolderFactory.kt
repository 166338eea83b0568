/*
 * Builds the per-reader set of feature objects that a card reader connection needs, choosing the
 * comms backend from the kind of create-features message received. One create call constructs a
 * timer, then the backend, then the core cardreader feature, then the remaining features around
 * it, and packs them all into a CardreaderFeatureHolder. Every feature gets its own PosSender
 * bound to the same connection id and messenger. The nested BackendHolder hierarchy lets callers
 * reset a BLE or audio backend, or get its pointer, without knowing which backend was chosen.
 */
package com.squareup.cardreader

import android.os.Handler
import com.squareup.IsReaderSdkApp
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateAudioFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateEcrFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures
import com.squareup.cardreader.ble.BleBackendV2
import com.squareup.cardreader.lcr.AudioBackendNativeInterface
import com.squareup.cardreader.lcr.BleBackendNativeInterface
import com.squareup.cardreader.lcr.CardreaderNativeInterface
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface
import com.squareup.cardreader.lcr.EcrFeatureNativeInterface
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface
import com.squareup.cardreader.lcr.LogNativeInterface
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface
import com.squareup.cardreader.lcr.TimerNativeInterface
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.Lcr
import com.squareup.http.Server
import com.squareup.ms.MinesweeperTicket
import com.squareup.ms.MsFactory
import com.squareup.settings.InstallationId
import com.squareup.wavpool.swipe.AudioBackendV2
import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds the app-wide dependencies, native interfaces and the LCR handler, and hands the same
 * instances to every holder it creates; only the connection id, messenger and message vary between
 * calls.
 */
internal class FeatureHolderFactory @Inject constructor(
  @param:IsReaderSdkApp private val isReaderSdk: Boolean,
  @param:InstallationId private val installationId: String,
  private val minesweeperTicket: MinesweeperTicket,
  private val delegateProvider: Provider<LegacyDelegateProvider>,
  private val cardreaderNativeInterface: CardreaderNativeInterface,
  private val systemFeatureNativeInterface: SystemFeatureNativeInterface,
  private val tamperFeatureNativeInterface: TamperFeatureNativeInterface,
  private val firmwareUpdateFeatureNativeInterface: FirmwareUpdateFeatureNativeInterface,
  private val coredumpFeatureNativeInterface: CoredumpFeatureNativeInterface,
  private val powerFeatureNativeInterface: PowerFeatureNativeInterface,
  private val eventlogFeatureNativeInterface: EventlogFeatureNativeInterface,
  private val paymentFeatureNativeInterface: PaymentFeatureNativeInterface,
  private val secureSessionFeatureNativeInterface: SecureSessionFeatureNativeInterface,
  private val secureTouchFeatureNativeInterface: SecureTouchFeatureNativeInterface,
  private val userInteractionFeatureNativeInterface: UserInteractionFeatureNativeInterface,
  private val bleBackendNativeInterface: BleBackendNativeInterface,
  private val audioBackendNativeInterface: AudioBackendNativeInterface,
  private val timerNativeInterface: TimerNativeInterface,
  private val ecrFeatureNativeInterface: EcrFeatureNativeInterface,
  private val logNativeInterface: LogNativeInterface,
  private val mineSweeperFactory: MsFactory,
  private val globalRevocationState: SecureSessionRevocationState,
  @param:Lcr private val lcrHandler: Handler,
  private val server: Server
) {
  // Each call returns a fresh holder with new feature instances, so two calls for the same reader
  // id give two independent holders.
  fun create(
    cardreaderId: CardreaderConnectionId,
    messenger: RealCardreaderMessenger,
    message: Lifecycle.CreateFeatures
  ): CardreaderFeatureHolder {
    // The timer is created first since the audio backend and the cardreader feature take it.
    val timerApi =
      TimerApiV2(timerNativeInterface, lcrHandler)

    // Declared without a value so that the when below must assign it on every branch; the compiler
    // rejects the code if a CreateFeatures subtype is left unhandled.
    val backendHolder: BackendHolder
    when (message) {
      // BLE and the internal or ECR cases match singleton objects, while audio is matched with is
      // because CreateAudioFeatures is a class.
      CreateBleFeatures -> {
        val bleBackend =
          BleBackendV2(PosSender(cardreaderId, messenger), bleBackendNativeInterface)
        backendHolder = BackendHolder.Ble(bleBackend)
      }
      is CreateAudioFeatures -> {
        val audioBackend = AudioBackendV2(
            PosSender(cardreaderId, messenger),
            timerApi,
            audioBackendNativeInterface
        )
        backendHolder = BackendHolder.Audio(audioBackend)
      }
      // Internal and ECR readers share a backend holder that has no backend, so nothing needs
      // resetting for them.
      CreateInternalFeatures, CreateEcrFeatures -> {
        backendHolder = BackendHolder.Internal()
      }
    }

    // Built before the other features because most of them take it as a constructor argument; it
    // also receives the backend's pointer provider, which throws when asked for a pointer on
    // internal or ECR readers.
    val cardreaderFeature = CardReaderFeatureV2(
      PosSender(cardreaderId, messenger),
      timerApi,
      backendHolder.pointerProvider(),
      cardreaderNativeInterface,
      logNativeInterface,
      installationId,
      server
    )

    // The legacy delegate is looked up on every call through the injected Provider, so the payment
    // feature sees whatever delegate is registered for this reader id at that moment, not one
    // fixed at creation time.
    val singleReaderDelegateProvider =
      object : SingleReaderLegacyDelegateProvider {
        override fun delegate(): PaymentFeature? {
          return delegateProvider.get()
              .delegate(cardreaderId.cardreaderIdentifier)
        }
      }

    // Only ECR readers get this feature; for BLE, audio and internal readers the holder receives
    // null in its place.
    val ecrFeature = if (message is CreateEcrFeatures) {
      EcrFeatureV2(PosSender(cardreaderId, messenger),
          cardreaderFeature,
          ecrFeatureNativeInterface)
    } else {
      null
    }

    // Revocation is the one feature here that does not take cardreaderFeature, and its revocation
    // state object is shared by every holder this factory builds.
    return CardreaderFeatureHolder(
        cardreaderId,
        timerApi,
        // any feature that is dependant on cardreaderFeature being initialized should be moved after it.
        cardreaderFeature,
        backendHolder,
        PowerFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            powerFeatureNativeInterface),
        SystemFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            systemFeatureNativeInterface),
        TamperFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            tamperFeatureNativeInterface),
        PaymentFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            singleReaderDelegateProvider, paymentFeatureNativeInterface),
        EventLogFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            eventlogFeatureNativeInterface),
        SecureSessionFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            isReaderSdk, minesweeperTicket, secureSessionFeatureNativeInterface),
        SecureSessionRevocationFeatureV2(PosSender(cardreaderId, messenger), mineSweeperFactory,
            globalRevocationState),
        FirmwareUpdateFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            firmwareUpdateFeatureNativeInterface),
        CoreDumpFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            coredumpFeatureNativeInterface),
        UserInteractionFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            userInteractionFeatureNativeInterface),
        SecureTouchFeatureV2(PosSender(cardreaderId, messenger), cardreaderFeature,
            secureTouchFeatureNativeInterface),
        ecrFeature
    )
  }

  /**
   * Back end holder takes care of holding the backend and returns a provider for its backend
   * pointer. The internal holder has no backend and provides no backend pointer.
   */
  sealed class BackendHolder : CanReset {
    /**
     * For BLE and audio the backend itself acts as the pointer provider, so the same instance is
     * returned on each call.
     */
    abstract fun pointerProvider(): BackendPointerProvider
    data class Ble(val bleBackend: BleBackendV2) : BackendHolder() {
      override fun pointerProvider() = bleBackend
      /**
       * Delegates to the backend, whose method name implies it does nothing when the backend was
       * never initialized.
       */
      override fun resetIfInitilized() {
        bleBackend.resetIfInitilized()
      }
    }

    data class Audio(val audioBackend: AudioBackendV2) : BackendHolder() {
      override fun pointerProvider() = audioBackend
      override fun resetIfInitilized() {
        audioBackend.resetIfInitilized()
      }
    }

    /**
     * only used for the ecr and internal features
     */
    class Internal : BackendHolder() {
      /**
       * A new provider object is made on each call, and its backendPointer always throws
       * IllegalStateException.
       */
      override fun pointerProvider() = object : BackendPointerProvider {
        override fun backendPointer(): SWIGTYPE_p_cr_comms_backend_api_t {
          throw IllegalStateException("No pointer for internal backend!")
        }
      }

      override fun resetIfInitilized() = Unit
    }
  }
}
