/*
 * Turns each feedback cue into output. Four cues play a bundled raw sound. The two digit-count
 * errors are announced in the buyer's language instead, and the no-op cue does nothing. All
 * playback and the final release run on one serial audio executor, so the shared MediaPlayer is
 * touched one task at a time, in submission order.
 */
package com.squareup.securetouch.accessibility.pinentry

import android.app.Application
import android.media.MediaPlayer
import com.squareup.accessibility.Accessibility
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.sdk.reader.api.R
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.ErrorAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.NoAudioRequired
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.RecognizedEntryAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.SwipeAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.TooFewDigitsAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.TooManyDigitsAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.TouchDownAudio
import com.squareup.thread.AudioThread
import com.squareup.thread.executor.SerialExecutor
import java.io.IOException
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * Plays audio feedback for accessible PIN entry.
 */
internal class SecureTouchAccessibilityPinEntryAudioPlayer @Inject constructor(
  private val buyerLocaleOverride: BuyerLocaleOverride,
  @AudioThread private val audioExecutor: SerialExecutor,
  private val application: Application
) {
  /**
   * A single [MediaPlayer], reused for every sound.
   */
  private val player = MediaPlayer()

  fun maybePlayAudio(audio: SecureTouchAccessibilityPinEntryAudio) {
    when (audio) {
      is ErrorAudio -> {
        playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_ERROR_PATH)
      }

      is RecognizedEntryAudio -> {
        playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_RECOGNIZED_ENTRY_PATH)
      }

      is SwipeAudio -> {
        playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_SWIPE_PATH)
      }

      is TouchDownAudio -> {
        playAudio(SECURE_TOUCH_ACCESSIBILITY_MODE_TOUCH_DOWN_PATH)
      }

      is TooManyDigitsAudio -> {
        // Digit-count errors become a localized accessibility announcement rather than a sound.
        // The text comes from buyerRes so it follows the buyer's language override. This runs on
        // the calling thread, not the audio executor.
        Accessibility.submitAccessibilityAnnouncementEvent(
            application,
            buyerLocaleOverride.buyerRes.getString(R.string.accessible_keypad_error_too_many_digits)
        )
      }

      is TooFewDigitsAudio -> {
        Accessibility.submitAccessibilityAnnouncementEvent(
            application,
            buyerLocaleOverride.buyerRes.getString(R.string.accessible_keypad_error_too_few_digits)
        )
      }

      is NoAudioRequired -> Unit
    }
  }

  private fun playAudio(resId: Int) {
    // A new request waits here until the previous stop, reset and prepare have finished, so calls
    // on the player never interleave.
    audioExecutor.execute {
      Timber.tag("SecureTouchAccessibilityPinEntryAudioPlayer")
          .d("SecureTouchAccessibilityPinEntryAudioPlayer: playing audio %s", resId)
      try {
        // Stop whatever the shared player is still playing before reusing it.
        if (player.isPlaying) {
          player.stop()
        }

        // reset returns the player to its idle state, which setDataSource requires. Without it, a
        // second sound would fail because the player still holds the previous source.
        player.reset()

        val descriptor = application.resources.openRawResourceFd(resId)
        // MediaPlayer allows closing the descriptor once setDataSource returns, so use closes it
        // without cutting off playback.
        descriptor.use {
          player.setDataSource(
              descriptor.fileDescriptor,
              descriptor.startOffset,
              descriptor.length
          )
        }

        // prepare is synchronous, so the audio thread blocks until the clip is loaded.
        player.prepare()
        player.start()
      } catch (e: IOException) {
        // A load failure is rethrown on the executor thread, not to the caller of maybePlayAudio,
        // which has already returned.
        throw IllegalStateException("Failed to play audio: $resId", e)
      }
    }
  }

  fun destroy() {
    // Because release is queued on the same executor, it runs only after any playback already
    // submitted.
    audioExecutor.execute { player.release() }
  }

  companion object {
    /**
     * Despite the PATH suffix, these fields hold raw resource ids, which are passed to playAudio.
     */
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_ERROR_PATH = R.raw.error
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_RECOGNIZED_ENTRY_PATH = R.raw.recognized_entry
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_SWIPE_PATH = R.raw.swipe
    private val SECURE_TOUCH_ACCESSIBILITY_MODE_TOUCH_DOWN_PATH = R.raw.touch_down
  }
}
