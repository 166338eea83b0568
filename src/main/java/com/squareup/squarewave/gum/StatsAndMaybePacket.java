package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo;

/** What the reader library made of an R4 signal: the packet, if one was decoded, and how it went. */
public final class StatsAndMaybePacket {
  public final byte[] packet;
  public final SqLinkDemodInfo stats;

  public StatsAndMaybePacket(byte[] packet, SqLinkDemodInfo stats) {
    this.packet = packet;
    this.stats = stats;
  }
}
