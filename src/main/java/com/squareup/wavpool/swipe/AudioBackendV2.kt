/*
 * Routes card-reader audio messages to the native comms-backend audio library and sends the
 * library's events back to the POS. handleMessage turns each AudioBackendMessage into a native
 * call on audioBackend. InitializeAudioBackend must be handled first, because it fills both
 * lateinit pointers that later calls read. This object is passed to initialize_backend_audio, and
 * its AudioBackend overrides wrap events as AudioBackendOutput for posSender. The playedAudio flag
 * is shared: sendToReader sets it, and feedSamples checks it.
 */
package com.squareup.wavpool.swipe

import com.squareup.cardreader.BackendPointerProvider
import com.squareup.cardreader.CanReset
import com.squareup.cardreader.CardreaderPointerProvider
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.DecodeR4Packet
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.FeedSamples
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.InitializeAudioBackend
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnAudioBackendInitialized
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.ReaderMessageHandler
import com.squareup.cardreader.SendsToPos
import com.squareup.cardreader.TimerPointerProvider
import com.squareup.cardreader.lcr.AudioBackendNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_audio_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t
import com.squareup.protos.logging.events.swipe_experience.SignalFound
import com.squareup.squarewave.gum.EventData
import com.squareup.squarewave.gum.Mapping
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Communicates with the cr_comms_backend library native APIs that allow us to communicate with the
 * reader via audio.
 */
internal class AudioBackendV2(
  private val posSender: SendsToPos<AudioBackendOutput>,
  private val timerProvider: TimerPointerProvider,
  private val audioBackendNative: AudioBackendNativeInterface,
) : BackendPointerProvider,
  CanReset,
  AudioBackend,
  ReaderMessageHandler<AudioBackendMessage, CardreaderPointerProvider, ReaderOutput> {

  /**
   * Allocated in initialize; any native call that reads it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var audioBackend: SWIGTYPE_p_cr_comms_backend_audio_t
  /**
   * Set from the result of initialize_backend_audio and exposed via backendPointer.
   */
  private lateinit var backend: SWIGTYPE_p_cr_comms_backend_api_t
  /**
   * Only sendToReader changes it, and only to true. Until then feedSamples drops all incoming
   * samples.
   */
  private var playedAudio = AtomicBoolean(false)

  /**
   * Throws UninitializedPropertyAccessException if called before InitializeAudioBackend has been
   * handled.
   */
  override fun backendPointer(): SWIGTYPE_p_cr_comms_backend_api_t = backend

  override fun handleMessage(
    message: AudioBackendMessage,
    cardreaderProvider: CardreaderPointerProvider?,
  ): ReaderOutput {
    // The when covers every message type. Only DecodeR4Packet and InitializeAudioBackend return
    // their own outputs; the other branches run a command and echo the message as Success.
    return when (message) {
      is DecodeR4Packet -> {
        // With no cardreader provider a decode cannot run, so the caller gets NotReady rather than
        // an exception.
        if (cardreaderProvider == null) {
          AudioBackendOutput.DecodeR4PacketResponse.NotReady
        } else {
          decodeR4PacketInternal(message, cardreaderProvider)
        }
      }

      is FeedSamples -> {
        feedSamples(message.samples, message.bytesRead)
        Success(message)
      }
      is AudioBackendMessage.SetLegacyReaderType -> {
        setLegacyReaderType(message.readerType)
        Success(message)
      }
      is InitializeAudioBackend -> {
        // The timer pointer is read at this moment, so the timer provider must be ready before
        // initialization.
        initialize(message.inputSampleRate, message.outputSampleRate, timerProvider.timerPointer())
        // initialize has already pushed this same output through posSender, so it is both sent and
        // returned.
        AudioBackendOutput.OnAudioBackendInitialized
      }
      AudioBackendMessage.PowerOnReader -> {
        powerOnReader()
        Success(message)
      }
      AudioBackendMessage.OnResume -> {
        onResume()
        Success(message)
      }
      AudioBackendMessage.NotifyTransmissionComplete -> {
        notifyTransmissionComplete()
        Success(message)
      }
    }
  }

  private fun initialize(
    inputSampleRate: Int,
    outputSampleRate: Int,
    timer: SWIGTYPE_p_crs_timer_api_t,
  ) {
    // The audio struct must exist before initialize_backend_audio, which takes it as an argument.
    audioBackend = audioBackendNative.cr_comms_backend_audio_alloc()

    // Passing this registers the object for the AudioBackend callbacks below; the returned api
    // pointer becomes backend.
    backend = audioBackendNative.initialize_backend_audio(
      inputSampleRate,
      outputSampleRate,
      audioBackend,
      timer,
      this,
    )

    posSender.sendResponseToPos(OnAudioBackendInitialized)
  }

  override fun resetIfInitilized() {
    // Makes reset a no-op before initialization. Shutdown runs before free, so the struct is
    // released only after the backend stops.
    if (::audioBackend.isInitialized) {
      audioBackendNative.cr_comms_backend_audio_shutdown(audioBackend)
      audioBackendNative.cr_comms_backend_audio_free(audioBackend)
    }
  }

  private fun powerOnReader() {
    // Transmission is enabled before the completion notice is sent.
    enableTransmission()
    notifyTransmissionComplete()
  }

  /**
   * On resume, tells LCR that transmission is complete.
   */
  private fun onResume() {
    notifyTransmissionComplete()
  }

  /**
   * Feeds [bytesRead] samples from [samples] to LCR.
   */
  private fun feedSamples(
    samples: ByteBuffer,
    bytesRead: Int,
  ) {
    if (!playedAudio.get()) {
      // Samples are ignored until audio has been sent to the reader.
      return
    }
    audioBackendNative.feed_audio_samples(audioBackend, samples, 0, bytesRead)
  }

  /**
   * Set the connected [readerType] info for use by LCR
   */
  private fun setLegacyReaderType(readerType: SignalFound.ReaderType) {
    // Mapping converts the proto reader type into the LCR enum the native call expects.
    audioBackendNative.set_legacy_reader_type(
      audioBackend,
      Mapping.readerTypeToLcrReaderType(readerType),
    )
  }

  private fun decodeR4PacketInternal(
    message: DecodeR4Packet,
    cardreaderPointerProvider: CardreaderPointerProvider,
  ): AudioBackendOutput {
    // A lateinit that is not yet set, or a null found during the pointer lookup or decode, yields
    // NotReady instead of a crash.
    return try {
      val cardreader = cardreaderPointerProvider.cardreaderPointer()
      val packet =
        audioBackendNative.decode_r4_packet(
          cardreader,
          Mapping.linkTypeToLcrLinkType(message.linkType),
          message.signal,
        )
      AudioBackendOutput.DecodeR4PacketResponse.DecodedR4Packet(packet)
    } catch (e: UninitializedPropertyAccessException) {
      AudioBackendOutput.DecodeR4PacketResponse.NotReady
    } catch (e: NullPointerException) {
      AudioBackendOutput.DecodeR4PacketResponse.NotReady
    }
  }

  private fun enableTransmission() {
    audioBackendNative.cr_comms_backend_audio_enable_tx_for_connection(audioBackend)
  }

  private fun notifyTransmissionComplete() {
    audioBackendNative.cr_comms_backend_audio_notify_phy_tx_complete(audioBackend)
  }

  /**
   * Each override from here down turns one backend event into a single AudioBackendOutput and
   * sends it to posSender.
   */
  override fun stopSendingToReader() {
    posSender.sendResponseToPos(AudioBackendOutput.StopSendingToReader)
  }

  override fun onCarrierDetectEvent(eventData: EventData) {
    posSender.sendResponseToPos(AudioBackendOutput.OnCarrierDetectEvent(eventData))
  }

  override fun sendToReader(
    loop: Boolean,
    samples: ShortArray,
  ) {
    // The flag is set before the samples are forwarded, so feedSamples starts passing input to LCR
    // from this call on.
    playedAudio.set(true)
    // asList wraps the array without copying, so later writes to samples would show in the sent
    // list.
    posSender.sendResponseToPos(AudioBackendOutput.SendToReader(loop, samples.asList()))
  }

  override fun onConnectionTimeout() {
    posSender.sendResponseToPos(AudioBackendOutput.OnConnectionTimeout)
  }

  override fun onCommsRateUpdated(
    inCommsRate: Int,
    inCommsRateValue: String,
    outCommsRate: Int,
    outCommsRateValue: String,
  ) {
    posSender.sendResponseToPos(
      AudioBackendOutput.OnCommsRateUpdated(inCommsRate, inCommsRateValue, outCommsRate, outCommsRateValue),
    )
  }
}
