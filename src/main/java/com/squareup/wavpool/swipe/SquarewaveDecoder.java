package com.squareup.wavpool.swipe;

import com.squareup.Pan;
import com.squareup.dagger.SingleIn;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.ReaderType;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.gum.Mapping;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.library.SquarewaveLibraryComponent;
import com.squareup.thread.executor.MainThread;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import javax.inject.Inject;
import shadow.com.squareup.Card;

/**
 * The headset reader's side of the recording: the samples go to the reader library, which finds
 * the signals in them; each signal it finds is decoded off the audio thread. The reader type a
 * decoded signal shows is told to the library; a swipe read as plain tracks goes on the swipe bus,
 * as does a swipe that could not be read. R4 packets stay with the library, which reads the swipe.
 */
@SingleIn(SquarewaveLibraryComponent.class)
public class SquarewaveDecoder implements AudioFilter, EventDataForwarder.OnCarrierDetectedListener {
  private final SampleProcessor sampleProcessor;
  private final EventDataForwarder eventDataForwarder;
  private final ClassifyingDecoder decoder;
  private final Executor decoderExecutor;
  private final SwipeBus swipeBus;
  private final SwipeEventLogger swipeEventLogger;
  private final MainThread mainThread;
  private ReaderType readerType;

  @Inject public SquarewaveDecoder(SampleProcessor sampleProcessor,
      EventDataForwarder eventDataForwarder, ClassifyingDecoder decoder, Executor decoderExecutor,
      SwipeBus swipeBus, SwipeEventLogger swipeEventLogger, MainThread mainThread) {
    this.sampleProcessor = sampleProcessor;
    this.eventDataForwarder = eventDataForwarder;
    this.decoder = decoder;
    this.decoderExecutor = decoderExecutor;
    this.swipeBus = swipeBus;
    this.swipeEventLogger = swipeEventLogger;
    this.mainThread = mainThread;
  }

  @Override public void start(int sampleRate) {
    decoder.reset();
    eventDataForwarder.setOnCarrierDetectedListener(this);
  }

  @Override public void process(ByteBuffer samples, int bytesRead) {
    sampleProcessor.feedSamples(samples, bytesRead);
  }

  @Override public void finish() {
    eventDataForwarder.setOnCarrierDetectedListener(null);
  }

  @Override public void onCarrierDetect(Signal signal) {
    decoderExecutor.execute(() -> decode(signal));
  }

  private void decode(Signal signal) {
    DemodResult result = decoder.decode(signal);
    swipeEventLogger.logReaderCarrierDetectEvent(signal.eventBuilder.build());
    if (result.isSuccessfulDemod()) {
      ReaderType type = Mapping.linkTypeToReaderType(result.linkType);
      if (type != readerType) {
        readerType = type;
        sampleProcessor.setLegacyReaderType(type);
      }
      if (result.trackData != null) {
        SwipeEvents.SuccessfulSwipe swipe = swipeOf(result.trackData);
        mainThread.execute(() -> swipeBus.post(swipe));
      }
    } else if (!result.isProbablyNoise()) {
      mainThread.execute(() -> swipeBus.post(new SwipeEvents.FailedSwipe(true)));
    }
  }

  /**
   * The card on a track read as is: track 1 is "%B", number, "^", name, "^", then expiry (YYMM)
   * and service code; track 2 is ";", number, "=", then expiry and service code.
   */
  static SwipeEvents.SuccessfulSwipe swipeOf(String trackData) {
    boolean track1 = trackData.startsWith("%");
    String body = trackData.substring(track1 ? 2 : 1, trackData.length() - 1);
    String[] fields = body.split(track1 ? "\\^" : "=", -1);
    String number = fields[0];
    String rest = fields[fields.length - 1];
    Card.Builder card = new Card.Builder()
        .trackData(trackData)
        .pan(Pan.fromUnmaskedDigits(number))
        .brand(Card.Brand.forNumber(number))
        .inputType(Card.InputType.O1);
    if (track1 && fields.length > 2) card.name(fields[1].trim());
    if (rest.length() >= 7) {
      card.expirationYear(rest.substring(0, 2))
          .expirationMonth(rest.substring(2, 4))
          .serviceCode(rest.substring(4, 7))
          .discretionaryData(rest.substring(7));
    }
    return new SwipeEvents.SuccessfulSwipe(card.build(), track1, !track1);
  }
}
