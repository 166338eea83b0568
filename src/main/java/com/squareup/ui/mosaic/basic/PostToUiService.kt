package com.squareup.ui.mosaic.basic

/**
 * Runs blocks later on the UI thread. Views get it from their context ([PostToUiContextWrapper]),
 * or post through themselves.
 */
public interface PostToUiService {
  /** Queues [block]; false when it could not be queued. */
  public fun post(block: () -> Unit): Boolean
}
