package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;

/**
 * A carrier-detect event on the audio reader link, as the native audio backend reports it: what
 * happened, its details, and for a found signal the samples and the link type they were sent on.
 */
public class EventData {
  public final ReaderCarrierDetectEvent.Event event;
  public final ReaderCarrierDetectEvent.CarrierDetectInfo carrierDetectInfo;
  public final short[] signal;
  public final SignalFound.LinkType linkType;

  public EventData(ReaderCarrierDetectEvent.Event event,
      ReaderCarrierDetectEvent.CarrierDetectInfo carrierDetectInfo, short[] signal,
      SignalFound.LinkType linkType) {
    this.event = event;
    this.carrierDetectInfo = carrierDetectInfo;
    this.signal = signal;
    this.linkType = linkType;
  }
}
