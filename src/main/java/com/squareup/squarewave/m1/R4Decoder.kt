package com.squareup.squarewave.m1

import com.squareup.protos.logging.events.swipe_experience.SignalFound
import com.squareup.squarewave.gum.StatsAndMaybePacket

/** Decodes the packet an R4 reader sent on the given link. */
interface R4Decoder {
  fun decodeR4Packet(
    linkType: SignalFound.LinkType,
    samples: ShortArray
  ): StatsAndMaybePacket
}
