/*
 * Gives each kind of pending request an integer code: 0 for COGS write, 1 for Connect upsert, 2
 * for Connect delete. getTypeWithValue maps a code back, for example 1 to CONNECT_UPSERT_REQUEST,
 * and throws IllegalArgumentException for any other number.
 */
package com.squareup.shared.catalog;

public enum PendingRequestType {

  COGS_WRITE_REQUEST(0),
  CONNECT_UPSERT_REQUEST(1),
  CONNECT_DELETE_REQUEST(2);

  final int value;

  PendingRequestType(int value) {
    this.value = value;
  }

  static PendingRequestType getTypeWithValue(int givenValue) {
    if (givenValue == COGS_WRITE_REQUEST.value) {
      return COGS_WRITE_REQUEST;
    } else if (givenValue == CONNECT_UPSERT_REQUEST.value) {
      return CONNECT_UPSERT_REQUEST;
    } else if (givenValue == CONNECT_DELETE_REQUEST.value) {
      return CONNECT_DELETE_REQUEST;
    }

    throw new IllegalArgumentException("Illegal value " + givenValue);
  }
}
