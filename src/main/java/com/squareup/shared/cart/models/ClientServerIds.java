package com.squareup.shared.cart.models;

import com.squareup.shared.catalog.utils.ChainComparison;

import java.util.Objects;

/**
 * Holds an optional client id and an optional server id, and compares itself to other
 * instances of this class using both ids.
 */
public class ClientServerIds implements Comparable<ClientServerIds> {

  private String clientId;
  private String serverId;

  /**
   * Ids never set stay null, so either or both may be null in the result.
   */
  public static class Builder {
      String clientId;
      String serverId;
      public Builder clientId(String clientId) {
          this.clientId = clientId;
          return this;
      }
      public Builder serverId(String serverId) {
          this.serverId = serverId;
          return this;
      }
      public ClientServerIds build() {
          return new ClientServerIds(clientId, serverId);
      }
  }

  public ClientServerIds(String clientId, String serverId) {
    this.clientId = clientId;
    this.serverId = serverId;
  }

  public String getClientId() {
    return clientId;
  }

  public String getServerId() {
    return serverId;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (clientId != null) {
      builder.append(", clientId=")
          .append(clientId);
    }
    if (serverId != null) {
      builder.append(", serverId=")
          .append(serverId);
    }
    // Swaps the leading ", " of the first appended field for "IdPair{". For example, clientId "a"
    // alone gives "IdPair{clientId=a}". With both ids null the builder is empty, so this only
    // inserts, giving "IdPair{}".
    builder.replace(0, 2, "IdPair{");
    builder.append('}');
    return builder.toString();
  }

  /** Equal when both the client ids and the server ids are equal. */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    ClientServerIds ids = (ClientServerIds) other;

    if (!Objects.equals(clientId, ids.clientId)) {
      return false;
    }
    return Objects.equals(serverId, ids.serverId);
  }

  /**
   * Orders by client id first, then server id. It uses the same fields as equals, so it returns 0
   * exactly when equals is true.
   */
  @Override
  public int compareTo(ClientServerIds another) {
    // compareWithNull since either id may be null.
    return ChainComparison.start().compareWithNull(this.clientId, another.clientId)
        .compareWithNull(this.serverId, another.serverId)
        .result();
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares.
    return Objects.hash(clientId, serverId);
  }

}
