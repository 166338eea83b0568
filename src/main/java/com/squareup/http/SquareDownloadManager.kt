package com.squareup.http

import android.app.DownloadManager

/**
 * A wrapper around [DownloadManager].
 *
 * @see [request]
 * @see [enqueue]
 */
interface SquareDownloadManager {
  /**
   * Creates a [DownloadManager.Request] for the given path.
   *
   * @param encodedPath The path. Expects all components to be URL-encoded
   *   for safe use in a URL.
   *
   * @see [enqueue]
   */
  fun request(encodedPath: String): DownloadManager.Request

  /**
   * Enqueues the request for download.
   */
  fun enqueue(request: DownloadManager.Request): Long

  /**
   * Enqueues a download based on the provided [encodedPath].
   *
   * Note that [encodedPath] must be URL-encoded for safe use in a URL.
   *
   * This also takes in a [block] so that callers may adjust the request prior
   * to enqueuing.
   */
  fun enqueue(
    encodedPath: String,
    block: (DownloadManager.Request) -> Unit
  ): Long {
    // The block runs on the request before it is enqueued, so its changes apply to this download.
    // The returned id comes from enqueue(request).
    return request(encodedPath).also(block).let(this::enqueue)
  }
}
