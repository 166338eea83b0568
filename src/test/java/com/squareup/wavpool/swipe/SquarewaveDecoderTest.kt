/*
 * Starts a SquarewaveDecoder whose sample processor and R4 decoders talk to a fake messenger. It
 * feeds synthetic headset signals in through the EventDataForwarder and checks what reaches the
 * SwipeBus. f2f turns a track 2 string into bits, samples turns the bits into a waveform, and
 * signal wraps the samples in a SIGNAL_FOUND EventData. The main-thread fake and the executor
 * lambda run their work at once, so each result is on the bus by the time signal returns.
 */
package com.squareup.wavpool.swipe

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.SetLegacyReaderType
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent.CarrierDetectInfo
import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType
import com.squareup.protos.logging.events.swipe_experience.SignalFound.ReaderType
import com.squareup.squarewave.EventDataForwarder
import com.squareup.squarewave.gum.EventData
import com.squareup.squarewave.gum.MessengerSampleProcessor
import com.squareup.squarewave.m1.MessengerR4Decoder
import com.squareup.thread.executor.MainThread
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import shadow.com.squareup.Card

/** A headset reader's signal, found by the reader library, decoded into the swipe bus. */
class SquarewaveDecoderTest {
  /**
   * Every message the decoder sends to the reader library; the first test expects only the O1
   * reader type here.
   */
  private val sent = mutableListOf<ReaderInput>()
  private val messenger = object : SingleCardreaderMessenger {
    override val responses: Observable<ReaderOutput> = Observable.never()
    override fun send(message: ReaderInput) { sent += message }
    // Every submitted request answers NotReady, and responses never emit.
    override fun submit(message: ReaderInput): Single<ReaderOutput> = Single.just(DecodeR4PacketResponse.NotReady)
    override fun connectionId(): CardreaderConnectionId = throw UnsupportedOperationException()
  }
  private val now = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    // Delayed work and the connection id are not used on these paths, and both throw if they are
    // asked for.
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = throw UnsupportedOperationException()
    override fun cancel(runnable: Runnable) = Unit
  }
  private val swipeBus = SwipeBus()
  /**
   * Subscribed at construction, so every swipe published during a test is captured.
   */
  private val swipes = swipeBus.DANGERdoNotUseDirectly().successfulSwipes().test()
  private val failures = swipeBus.DANGERdoNotUseDirectly().failedSwipes().test()
  /**
   * Handed to the decoder in init; signal pushes samples through it.
   */
  private val forwarder = EventDataForwarder {}
  private val r4 = MessengerR4Decoder(messenger)

  init {
    // The classifying decoder gets one decoder per signal kind: O1, fast SqLink and slow SqLink
    // (both sharing the same R4 decoder), and Gen2.
    SquarewaveDecoder(
      MessengerSampleProcessor(messenger),
      forwarder,
      DecoderModule.provideClassifyingDecoder(
        DecoderModule.provideO1SignalDecoder(),
        DecoderModule.provideFastSqLinkSignalDecoder(r4),
        DecoderModule.provideSlowSqLinkSignalDecoder(r4),
        DecoderModule.provideGen2SignalDecoder()
      ),
      { it.run() }, swipeBus, {}, now
    ).start(44_100)
  }

  @Test fun firstGenerationReadersSwipeReachesTheBusInEitherDirection() {
    val track = ";4111111111111111=25121010000?"
    signal(f2f(track))
    // The same bits played backwards and labelled NOISE still decode, so the label alone does not
    // keep a real signal from being read.
    signal(f2f(track).reversedArray(), LinkType.NOISE)

    assertEquals(2, swipes.values().size)
    swipes.values().forEach { swipe ->
      assertEquals(track, swipe.card.trackData)
      assertEquals("4111111111111111", String(swipe.card.pan.array))
      assertEquals("25" to "12", swipe.card.expirationYear to swipe.card.expirationMonth)
      assertEquals(Card.Brand.VISA, swipe.card.brand)
      assertEquals(Card.InputType.O1, swipe.card.inputType)
      assertEquals(false to true, swipe.hasTrack1Data to swipe.hasTrack2Data)
    }
    // Two swipes send only one SetLegacyReaderType message.
    assertEquals(listOf<ReaderInput>(SetLegacyReaderType(ReaderType.O1_READER)), sent)
  }

  @Test fun unreadableSwipeFailsButNoiseIsDropped() {
    // Bit 20 + 5 × 3 is the first data bit of the fourth character (20 leading zeros, 5 bits per
    // character), a '1'; flipping it breaks that character's odd parity.
    val broken = f2f(";4111111111111111=25121010000?").also { it[20 + 5 * 3] = !it[20 + 5 * 3] }
    signal(broken)
    // 2000 silent samples labelled NOISE yield neither a swipe nor a failure.
    signal(ShortArray(2000), LinkType.NOISE)

    assertEquals(listOf(FailedSwipe(true)), failures.values())
    assertEquals(emptyList<SuccessfulSwipe>(), swipes.values())
  }

  private fun signal(bits: BooleanArray, linkType: LinkType = LinkType.O1) = signal(samples(bits), linkType)

  private fun signal(samples: ShortArray, linkType: LinkType) = forwarder.onReceiveEventData(
    EventData(ReaderCarrierDetectEvent.Event.SIGNAL_FOUND, CarrierDetectInfo(false), samples, linkType)
  )

  /** Track 2's 5-bit characters (LSB first, odd parity) and check character, between clocking zeros. */
  private fun f2f(track: String): BooleanArray {
    // Each character maps to c - '0', so digits give 0 to 9, and ';', '=' and '?' give 11, 13 and
    // 15; the XOR of all of them is appended as the check character.
    val values = track.map { it - '0' } .let { it + it.reduce(Int::xor) }
    // Each value becomes 4 bits, least significant first, then a parity bit that is set when those
    // 4 hold an even number of ones, so every 5-bit group has an odd count; '4' gives 0,0,1,0 then
    // false.
    val bits = values.flatMap { v -> (0..3).map { v shr it and 1 == 1 }.let { it + (it.count { b -> b } % 2 == 0) } }
    // 20 zero bits on each side give the decoder clocking before and after the data.
    return (List(20) { false } + bits + List(20) { false }).toBooleanArray()
  }

  /** The read head's signal: a peak of alternating sign at each flux reversal, 20 samples a bit. */
  private fun samples(bits: BooleanArray): ShortArray {
    // Each bit starts with a reversal at i × 20, and a one adds another mid-bit at i × 20 + 10;
    // bits 0,1 give reversals at 0, 20 and 30.
    val reversals = bits.flatMapIndexed { i, one -> listOfNotNull(i * 20, if (one) i * 20 + 10 else null) }
    // One spare bit period of silence follows the last bit.
    val samples = ShortArray(bits.size * 20 + 20)
    // Each reversal takes the opposite sign to the one before it.
    reversals.forEachIndexed { n, at -> samples[at] = if (n % 2 == 0) 8000 else -8000 }
    return samples
  }
}
