package com.squareup.billhistory.model;

import com.squareup.protos.client.IdPair;

/** Names a bill in the history by its id pair: the client's id, and the server's once it has one. */
public final class BillHistoryId {
  private final IdPair id;

  private BillHistoryId(IdPair id) {
    if (id == null) throw new NullPointerException("id");
    this.id = id;
  }

  public static BillHistoryId forBillIdPair(IdPair billIdPair) {
    return new BillHistoryId(billIdPair);
  }

  public IdPair getId() {
    return id;
  }

  @Override public boolean equals(Object o) {
    return o instanceof BillHistoryId && id.equals(((BillHistoryId) o).id);
  }

  @Override public int hashCode() {
    return id.hashCode();
  }

  @Override public String toString() {
    return "BillHistoryId{" + id + "}";
  }
}
