/*
 * Plays one asset clip at a time on the serial audio executor. It creates a player when needed and
 * releases it when the clip completes or 20 seconds after it starts, whichever comes first. Each
 * play first cancels the previous play's pending shutdown and completion listener. It then reuses
 * or creates the player and reloads it from the asset.
 */
package com.squareup.brandaudio

import android.app.Application
import com.squareup.dagger.AppScope
import com.squareup.logging.RemoteLog
import com.squareup.thread.AudioThread
import com.squareup.thread.executor.SerialExecutor
import java.io.IOException
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class RealSinglePlayBrandAudioPlayer @Inject constructor(
  private val context: Application,
  @AudioThread private val audioExecutor: SerialExecutor,
  private val mediaPlayerFactory: MediaPlayerFactory
) : SinglePlayBrandAudioPlayer {

  private var player: AudioPlayer? = null

  /**
   * A single instance, so that clearShutdown can cancel the exact task that scheduleShutdown
   * queued.
   */
  private val shutdownRunnable = Runnable { shutDown() }

  override fun playBrandAudioMessage(brandAudioFilePath: String) {
    audioExecutor.execute {
      // Cancel any pending shutdown left by the earlier play
      player?.let {
        clearShutdown()
      }

      initialize()
      playMedia(brandAudioFilePath)
    }
  }

  private fun initialize() {
    if (player == null) {
      player = mediaPlayerFactory.create().also { mediaPlayer ->
        mediaPlayer.setAudioStreamType(BrandAudioSettingsController.STREAM_TYPE)
      }
    }
  }

  private fun loadMedia(
    player: AudioPlayer,
    brandAudioFilePath: String
  ) {
    try {
      player.reset()
      context.assets.openFd(brandAudioFilePath).use { fd ->
        player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        player.prepare()
      }
    } catch (e: IOException) {
      RemoteLog.w(e, "Failed to prepare brand audio for $brandAudioFilePath")
    }
  }

  private fun playMedia(
    brandAudioFilePath: String
  ) {
    val nonNullPlayer = player

    if (nonNullPlayer == null) {
      RemoteLog.w(IllegalStateException("Player cannot be null when playing the media"))
      return
    }

    loadMedia(nonNullPlayer, brandAudioFilePath)

    try {
      nonNullPlayer.start()
      scheduleShutdown()
      // On completion the 20-second fallback is cancelled and the player is released right away.
      nonNullPlayer.setOnCompletionListener {
        clearShutdown()
        shutDown()
      }
    } catch (e: IOException) {
      RemoteLog.w(e, "Failed to play brand audio for $brandAudioFilePath")
    }
  }

  private fun shutDown() {
    player?.let { player ->
      try {
        player.reset()
        this.player?.release()
      } catch (ex: IllegalStateException) {
        RemoteLog.w(ex, "MediaPlayer is not initialized properly.")
      }
      // Nulled even when reset or release threw, so the next play creates a fresh player.
      this.player = null
    }
  }

  private fun scheduleShutdown() {
    // Shutting down the player with a timeout of 20 seconds
    audioExecutor.executeDelayed(shutdownRunnable, MAX_PLAYER_DURATION_MS)
  }

  private fun clearShutdown() {
    player?.clearOnCompletionListener()
    audioExecutor.cancel(shutdownRunnable)
  }

  companion object {
    /**
     * 20 × 1,000 = 20,000 ms, the longest a player is kept before the timed shutdown releases it.
     */
    private const val MAX_PLAYER_DURATION_MS: Long = 20 * 1_000L
  }
}
