package com.squareup.squarewave;

import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;

/**
 * A stretch of recorded samples in which a carrier was found, classified as one link type, with
 * the log events that its decoding fills in.
 */
public class Signal {
  public final short[] samples;
  public final int sampleRate;
  public final SignalFound.Builder signalFoundBuilder;
  public final ReaderCarrierDetectEvent.Builder eventBuilder;

  public Signal(short[] samples, int sampleRate, SignalFound.LinkType classifiedLinkType,
      ReaderCarrierDetectEvent.Builder eventBuilder) {
    this.samples = samples;
    this.sampleRate = sampleRate;
    this.signalFoundBuilder = new SignalFound.Builder().classified_link_type(classifiedLinkType);
    this.eventBuilder = eventBuilder;
  }
}
