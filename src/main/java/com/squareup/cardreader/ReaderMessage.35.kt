package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {

  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {

    /**
     * Sealed, so a when over core dump outputs needs no else branch.
     */
    @Serializable
    public sealed class CoreDumpFeatureOutput : ReaderOutput() {

      /**
       * Progress of a core dump transfer.
       *
       * @param bytesReceived Bytes received in this step.
       * @param bytesSoFar Bytes received so far.
       * @param bytesTotal Total bytes of the core dump.
       */
      @Serializable
      public data class OnCoreDumpProgress(
        val bytesReceived: Int,
        val bytesSoFar: Int,
        val bytesTotal: Int
      ) : CoreDumpFeatureOutput()

      /** Fired when the core dump has been erased. */
      @Serializable public object OnCoreDumpErased : CoreDumpFeatureOutput()
    }
  }
}
