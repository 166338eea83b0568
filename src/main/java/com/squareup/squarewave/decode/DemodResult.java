package com.squareup.squarewave.decode;

import com.squareup.protos.logging.events.swipe_experience.SignalFound.LinkType;

/**
 * What decoding a signal gave: the reader's packet or the card's track data on the link it came
 * on, nothing (the signal could not be read), or nothing because the signal was only noise.
 */
public final class DemodResult {
  private enum Outcome { SUCCESS, FAILED, NOISE }

  private static final DemodResult FAILED = new DemodResult(Outcome.FAILED, null, null, null);
  private static final DemodResult NOISE = new DemodResult(Outcome.NOISE, null, null, null);

  private final Outcome outcome;
  public final LinkType linkType;
  /** The bytes the reader sent, for readers that send packets. */
  public final byte[] packet;
  /** The card's tracks as read, sentinels included, for readers that send the stripe as is. */
  public final String trackData;

  private DemodResult(Outcome outcome, LinkType linkType, byte[] packet, String trackData) {
    this.outcome = outcome;
    this.linkType = linkType;
    this.packet = packet;
    this.trackData = trackData;
  }

  public static DemodResult packet(LinkType linkType, byte[] packet) {
    return new DemodResult(Outcome.SUCCESS, linkType, packet, null);
  }

  public static DemodResult tracks(LinkType linkType, String trackData) {
    return new DemodResult(Outcome.SUCCESS, linkType, null, trackData);
  }

  public static DemodResult failedDemod() {
    return FAILED;
  }

  public static DemodResult probablyNoise() {
    return NOISE;
  }

  public boolean isSuccessfulDemod() {
    return outcome == Outcome.SUCCESS;
  }

  public boolean isProbablyNoise() {
    return outcome == Outcome.NOISE;
  }
}
