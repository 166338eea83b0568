package com.squareup.shared.cart.util;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalog.utils.ChainComparison;

/** Orderings the engines keep their blocklists in. */
public final class Comparator {
  private Comparator() {
  }

  /**
   * Ids naming the same line compare equal: those sharing a client id, or else a server id, as a
   * line known locally by one and to the server by the other is. Others order by client id, then
   * server id.
   */
  public static int forClientServerIds(ClientServerIds first, ClientServerIds second) {
    if (first.getClientId() != null && first.getClientId().equals(second.getClientId())) {
      return 0;
    }
    if (first.getServerId() != null && first.getServerId().equals(second.getServerId())) {
      return 0;
    }
    return ChainComparison.start()
        .compareWithNull(first.getClientId(), second.getClientId())
        .compareWithNull(first.getServerId(), second.getServerId())
        .result();
  }
}
