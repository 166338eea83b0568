package com.squareup.squarewave;

import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.ReaderType;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import com.squareup.squarewave.gum.Mapping;
import com.squareup.squarewave.o1.O1SignalDecoder;

import java.util.HashMap;
import java.util.Map;

import shadow.timber.log.Timber;

/**
 * Decodes signals after classifying them.
 *
 * If the decoded link type differs from the classified link type,
 * the decode still succeeds.
 */
public class ClassifyingDecoder implements SignalDecoder {
  // A single decoder for each link type
  private final Map<LinkType, SignalDecoder> decoders;
  // Once the reader type has been matched, tell all future demods to only use the expected decoder
  private ReaderType expectedReaderType;

  public ClassifyingDecoder(O1SignalDecoder o1SignalDecoder, SignalDecoder r4FastSignalDecoder,
                            SignalDecoder r4SlowSignalDecoder, Gen2SignalDecoder gen2SignalDecoder) {
    // Only four link types get a decoder; NOISE has none, so decoders.get(NOISE) returns null.
    this.decoders = new HashMap<>(4);
    decoders.put(LinkType.O1, o1SignalDecoder);
    decoders.put(LinkType.R4_FAST, r4FastSignalDecoder);
    decoders.put(LinkType.R4_SLOW, r4SlowSignalDecoder);
    decoders.put(LinkType.GEN2, gen2SignalDecoder);
    this.expectedReaderType = null;
  }

  public void reset() {
    this.expectedReaderType = null;
  }

  @Override public DemodResult decode(Signal signal) {
    // Records the expectation in force before this decode, even if this decode changes it.
    signal.signalFoundBuilder.expected_reader_type = expectedReaderType;

    final DemodResult result = runDemods(signal);

    if (result.isSuccessfulDemod()) {
      return result;
    }

    // An early packet that fails to demodulate is reported as noise before the classifier's
    // verdict is checked.
    if (signal.eventBuilder.carrier_detect_info.is_early_packet) {
      return DemodResult.probablyNoise();
    }

    if (signal.signalFoundBuilder.classified_link_type == LinkType.NOISE) {
      // Once a Gen2 reader is locked in, a noise classification is not trusted, and the decode is
      // reported as failed instead.
      if (this.expectedReaderType == ReaderType.GEN2_READER) {
        Timber.tag("ClassifyingDecoder").d("Classified as noise ignored for Gen2 reader");
        return DemodResult.failedDemod();
      }
      Timber.tag("ClassifyingDecoder").d("Signal classified as noise");
      return DemodResult.probablyNoise();
    }

    return DemodResult.failedDemod();
  }

  private DemodResult runDemods(Signal signal) {
    // Once a reader type is known, only its decoders run; reset() goes back to trying all of them.
    if (this.expectedReaderType == ReaderType.GEN2_READER) {
      return decoders.get(LinkType.GEN2).decode(signal);

    } else if (this.expectedReaderType == ReaderType.O1_READER) {
      return decoders.get(LinkType.O1).decode(signal);

    } else if (this.expectedReaderType == ReaderType.R4_READER) {
      return tryR4Decoders(signal);

    } else {
      return tryAllDecoders(signal);
    }
  }

  private DemodResult tryR4Decoders(Signal signal) {
    final LinkType classified = signal.signalFoundBuilder.classified_link_type;
    final SignalDecoder fastDecoder = decoders.get(LinkType.R4_FAST);
    final SignalDecoder slowDecoder = decoders.get(LinkType.R4_SLOW);
    final DemodResult result;
    // The classified speed is tried first, then the other one; anything other than R4_FAST, NOISE
    // included, starts with the slow decoder.
    if (classified == LinkType.R4_FAST) {
      result = fastDecoder.decode(signal);
      if (result.isSuccessfulDemod()) {
        return result;
      } else {
        return slowDecoder.decode(signal);
      }
    } else {
      // not classified as R4_FAST
      result = slowDecoder.decode(signal);
      if (result.isSuccessfulDemod()) {
        return result;
      } else {
        return fastDecoder.decode(signal);
      }
    }
  }

  /**
   * Tries every decoder, starting with the one for the classified link type.
   *
   * @param signal The signal to be decoded
   * @return the result
   */
  private DemodResult tryAllDecoders(Signal signal) {
    // Reached only while no reader type is expected; a missing classification is treated as an
    // error, not a failed demod.
    if (signal.signalFoundBuilder.classified_link_type == null) {
      Timber.tag("ClassifyingDecoder").d("No classified_link_type set");
      throw new RuntimeException("No classified_link_type set");
    }
    final LinkType[] allLinkType = new LinkType[] {LinkType.O1, LinkType.R4_FAST, LinkType.R4_SLOW, LinkType.GEN2};
    final LinkType classified = signal.signalFoundBuilder.classified_link_type;
    // NOISE has no decoder, so it skips straight to the loop, which then tries all four.
    if (classified != LinkType.NOISE) {
      // Try the highest probability demod (aka the classified link type) first
      DemodResult result = decoders.get(classified).decode(signal);
      if (result.isSuccessfulDemod()) {
        // A success locks every later decode to this reader type until reset().
        this.expectedReaderType = Mapping.linkTypeToReaderType(classified);
        return result;
      }
    }

    // If that fails,  just run through the whole list
    for (final LinkType linkType : allLinkType) {
      // Skips the classified type, which was already tried above.
      if (linkType != classified) {
        // Avoiding running the same decoder twice
        DemodResult result = decoders.get(linkType).decode(signal);
        if (result.isSuccessfulDemod()) {
          this.expectedReaderType = Mapping.linkTypeToReaderType(linkType);
          return result;
        }
      }
    }

    return DemodResult.failedDemod();
  }

  ReaderType getExpectedReaderType() {
    return this.expectedReaderType;
  }
}
