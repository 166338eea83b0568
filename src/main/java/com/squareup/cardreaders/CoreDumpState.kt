package com.squareup.cardreaders

/**
 * States advance DelayOnStart, CheckIfCoreDumpExists, CoreDumpExists, ReceiveAndUploadCoreDump,
 * EraseCoreDumpAfterUpload, Done; no coredump or a failed upload jumps straight to Done.
 */
sealed class CoreDumpState {

  /**
   * This state waits for the initial delay to pass before asking for the coredump.
   */
  object DelayOnStart : CoreDumpState()

  /**
   * Ask the reader to determine if there is a coredump present.
   */
  object CheckIfCoreDumpExists : CoreDumpState()

  /**
   * The reader responded that a coredump exists.
   */
  object CoreDumpExists : CoreDumpState()

  /**
   * Holds the coredump received from the reader and uploads it.
   */
  class ReceiveAndUploadCoreDump(
    val keyBytes: ByteArray,
    val dataBytes: ByteArray
  ) : CoreDumpState()

  /**
   * The coredump has been successfully uploaded. Erase the coredump from the reader.
   */
  object EraseCoreDumpAfterUpload : CoreDumpState()

  /**
   * Terminal state: render starts no worker here.
   */
  object Done : CoreDumpState()
}
