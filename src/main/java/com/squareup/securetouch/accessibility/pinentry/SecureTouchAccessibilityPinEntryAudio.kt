/*
 * Maps secure touch keypad events to the feedback the accessible PIN entry should give. The
 * feedback is a closed set of singleton cues that SecureTouchAccessibilityPinEntryAudioPlayer
 * turns into sounds or announcements. The mapping keeps no state.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.securetouch.AccessibilityKeypadCenter
import com.squareup.securetouch.KeypadClearPressed
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.KeypadInvalidAction
import com.squareup.securetouch.SecureTouchFeatureEvent
import com.squareup.securetouch.SecureTouchUserCancelled
import com.squareup.securetouch.SecureTouchUserDone

/**
 * @see SecureTouchAccessibilityPinEntryAudioPlayer
 */
internal sealed class SecureTouchAccessibilityPinEntryAudio {
  internal object ErrorAudio : SecureTouchAccessibilityPinEntryAudio()
  internal object TooManyDigitsAudio : SecureTouchAccessibilityPinEntryAudio()
  internal object TooFewDigitsAudio : SecureTouchAccessibilityPinEntryAudio()
  internal object RecognizedEntryAudio : SecureTouchAccessibilityPinEntryAudio()
  internal object SwipeAudio : SecureTouchAccessibilityPinEntryAudio()
  internal object TouchDownAudio : SecureTouchAccessibilityPinEntryAudio()
  /**
   * This is an explicit no-op cue, so the mapper always returns a value and callers need no null
   * check.
   */
  internal object NoAudioRequired : SecureTouchAccessibilityPinEntryAudio()

  companion object {
    fun secureTouchEventToAudio(event: SecureTouchFeatureEvent): SecureTouchAccessibilityPinEntryAudio {
      // Branches are tried in order and the first match wins. For example, KeypadClearPressed
      // yields SwipeAudio, just as done and swipe-cancel do. Any event not listed yields
      // NoAudioRequired.
      return when {
        event == SecureTouchUserDone || event == KeypadClearPressed ||
            event is SecureTouchUserCancelled.SecureTouchUserSwipeCancelled -> SwipeAudio

        event == KeypadDigitPressed -> RecognizedEntryAudio
        event is AccessibilityKeypadCenter -> TouchDownAudio
        event == KeypadInvalidAction.Error -> ErrorAudio
        event == KeypadInvalidAction.TooManyDigits -> TooManyDigitsAudio
        event == KeypadInvalidAction.TooFewDigits -> TooFewDigitsAudio

        else -> NoAudioRequired
      }
    }
  }
}
