package com.squareup.server;

import com.squareup.protos.client.Status;

/**
 * The plain JSON answer of many server calls: whether it succeeded, and a title and message to
 * show when it did not.
 */
public class SimpleResponse {
  private final boolean success;
  private final String title;
  private final String message;

  public SimpleResponse(boolean success) {
    this(success, null, null);
  }

  public SimpleResponse(boolean success, String title, String message) {
    this.success = success;
    this.title = title;
    this.message = message;
  }

  /** The answer a proto response's status gives. */
  public SimpleResponse(Status status) {
    this(Boolean.TRUE.equals(status.success), status.localized_title,
        status.localized_description);
  }

  public boolean isSuccessful() {
    return success;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{success=" + success + ", title=" + title + ", message="
        + message + "}";
  }
}
