package com.squareup.squarewave.m1;

import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.gum.StatsAndMaybePacket;

/**
 * Decodes an R4 reader's packet on one of its two link speeds, through the reader library, which
 * keeps the packet for the reader's swipe.
 */
public class SqLinkSignalDecoder implements SignalDecoder {
  private final R4Decoder decoder;
  private final LinkType linkType;

  public SqLinkSignalDecoder(R4Decoder decoder, LinkType linkType) {
    this.decoder = decoder;
    this.linkType = linkType;
  }

  @Override public DemodResult decode(Signal signal) {
    StatsAndMaybePacket result = decoder.decodeR4Packet(linkType, signal.samples);
    if (result.packet != null) {
      return DemodResult.packet(linkType, result.packet);
    }
    return DemodResult.failedDemod();
  }
}
