/*
 * Decodes an R4 packet by submitting the link type and samples to the reader through the messenger
 * and blocking the calling thread until a response arrives. The response becomes stats plus an
 * optional packet.
 */
package com.squareup.squarewave.m1

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.protos.logging.events.swipe_experience.SignalFound
import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo
import com.squareup.squarewave.gum.StatsAndMaybePacket
import javax.inject.Inject

class MessengerR4Decoder @Inject constructor(
  private val messenger: SingleCardreaderMessenger
) : R4Decoder {
  override fun decodeR4Packet(
    linkType: SignalFound.LinkType,
    samples: ShortArray
  ): StatsAndMaybePacket {

    // blockingGet holds the calling thread until the reader replies.
    val decodeR4PacketResponse = messenger.submit(
        ReaderMessage.ReaderInput.AudioBackendMessage.DecodeR4Packet(linkType, samples)
    ).blockingGet()
    return if (decodeR4PacketResponse is ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.DecodedR4Packet) {
      // The cast assumes the packet carried by the response is already a StatsAndMaybePacket.
      decodeR4PacketResponse.packet as StatsAndMaybePacket
    } else if (decodeR4PacketResponse is ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady) {
      // NotReady yields no packet and an INCOMPLETE result, which keeps it distinct from the
      // INVALID_PACKET result below.
      StatsAndMaybePacket(
          null,
          SqLinkDemodInfo.Builder()
              .result(SqLinkDemodInfo.DemodResult.INCOMPLETE)
              .build()
      )
    } else {
      // Any other response is treated as an invalid packet.
      StatsAndMaybePacket(
          null,
          SqLinkDemodInfo.Builder()
              .result(SqLinkDemodInfo.DemodResult.INVALID_PACKET)
              .build()
      )
    }
  }
}
