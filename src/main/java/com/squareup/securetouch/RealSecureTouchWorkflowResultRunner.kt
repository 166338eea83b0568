package com.squareup.securetouch

import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.logging.RemoteLog
import javax.inject.Inject

/**
 * The keypad's places and the touches seen go to the active reader, which reads the PIN; the end
 * of the PIN entry goes to the [SecureTouchWorkflowResultRelay].
 */
class RealSecureTouchWorkflowResultRunner @Inject constructor(
  private val activeCardReader: ActiveCardReader,
  private val resultRelay: SecureTouchWorkflowResultRelay
) : SecureTouchWorkflowResultRunner {
  override fun onResult(result: SecureTouchResult) {
    when (result) {
      is MadeKeypadActive -> toReader(result.keypadActive)
      is MotionTouchEventDevOnly -> toReader(result)
      is MotionReleaseEventDevOnly -> toReader(result)
      // The reader learns the accessible keypad from its places, once it is laid out.
      EnableSecureTouchAccessibilityMode -> Unit
      is FinishedSecureTouchResult -> resultRelay.onResult(result)
    }
  }

  private fun toReader(event: SecureTouchApplicationEvent) {
    val cardReader = activeCardReader.activeCardReader
    if (cardReader != null) {
      cardReader.onSecureTouchApplicationEvent(event)
    } else {
      // The buyer may have taken the card out meanwhile.
      RemoteLog.w(IllegalStateException("No active card reader for secure touch event $event"))
    }
  }
}
