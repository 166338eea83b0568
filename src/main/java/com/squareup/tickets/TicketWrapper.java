/*
 * Turns stored ticket bytes back into Ticket protos. Bytes that fail to decode raise
 * IllegalStateException rather than returning null.
 */
package com.squareup.tickets;

import com.squareup.protos.client.tickets.Ticket;
import java.io.IOException;

/** Stored tickets are kept as their encoded protos. */
final class TicketWrapper {
  private TicketWrapper() {
  }

  static Ticket protoFromByteArray(byte[] bytes) {
    try {
      return Ticket.ADAPTER.decode(bytes);
    } catch (IOException e) {
      throw new IllegalStateException("Stored ticket cannot be read", e);
    }
  }
}
