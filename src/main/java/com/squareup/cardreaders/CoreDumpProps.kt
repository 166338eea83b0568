package com.squareup.cardreaders

/**
 * Container for cardreader core dump properties.
 *
 * @param cardreaderType The type of cardreader.
 * @param merchantToken  merchant token.
 * @param initialDelayMs the initial delay, in milliseconds.
 */
data class CoreDumpProps(
  val cardreaderType: CardreaderType,
  val merchantToken: String?,
  val serialNumber: String?,
  val initialDelayMs: Long = DEFAULT_CORE_DUMP_DELAY_MS
) {

  companion object {
    /**
     * 5000 ms, i.e. 5 seconds, used when no initialDelayMs is passed.
     */
    const val DEFAULT_CORE_DUMP_DELAY_MS = 5000L
  }
}
