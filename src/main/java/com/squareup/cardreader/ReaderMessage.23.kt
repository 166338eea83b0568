package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  /**
   * The result of processing a [ReaderInput].
   */
  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {
    /**
     * The input [message] was handled successfully.
     */
    @Serializable
    public data class Success(
      val message: ReaderInput
    ) : ReaderOutput()

    /**
     * The input [message] could not be handled.
     */
    @Serializable
    public data class Failure(
      val message: ReaderInput
    ) : ReaderOutput() {
      /**
       * The empty companion lets code declare extension functions on Failure.Companion.
       */
      public companion object
    }
  }
}
