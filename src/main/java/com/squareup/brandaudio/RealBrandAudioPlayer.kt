/*
 * Plays bundled asset audio on a single serial audio executor, so each public call only queues
 * work and all state is touched on that thread. initialize may raise the volume and creates the
 * player. prepareAudio preloads a file, and playBrandAudioMessage plays it, reusing the preload
 * when the path matches. stopAudio and shutDown end playback, and shutDown also restores the
 * volume and releases the player. The other calls need initialize to have run first; otherwise the
 * player is null and they do nothing.
 */
package com.squareup.brandaudio

import android.app.Application
import com.squareup.dagger.AppScope
import com.squareup.logging.RemoteLog
import com.squareup.thread.AudioThread
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.SerialExecutor
import java.io.IOException
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class RealBrandAudioPlayer @Inject constructor(
  private val context: Application,
  @AudioThread private val audioExecutor: SerialExecutor,
  @AudioThread private val threadEnforcer: ThreadEnforcer,
  private val brandAudioSettingsController: BrandAudioSettingsController,
  private val mediaPlayerFactory: MediaPlayerFactory
) : BrandAudioPlayer {

  private var player: AudioPlayer? = null
  /**
   * Path currently loaded into the player, or null after a reset. It lets playAudio skip reloading
   * a file that prepareAudio already loaded.
   */
  private var preparedAudioPath: String? = null
  /**
   * Restarts playback after a completion. setBrandLooping queues it with a delay, and it is
   * cancelled when looping is turned off, on stop and on shutdown.
   */
  private val loopRunnable = Runnable { player?.start() }

  override fun initialize(turnUpAudioSettings: Boolean) {
    audioExecutor.execute {
      if (turnUpAudioSettings) {
        brandAudioSettingsController.turnUpAudioSettings()
      }

      player = mediaPlayerFactory.create().also { mediaPlayer ->
        mediaPlayer.setAudioStreamType(BrandAudioSettingsController.STREAM_TYPE)
      }
    }
  }

  override fun playBrandAudioMessage(brandAudioFilePath: String, shouldLoop: Boolean) {
    audioExecutor.execute {
      playAudio(brandAudioFilePath, shouldLoop)
    }
  }

  override fun stopAudio() {
    audioExecutor.execute {
      preparedAudioPath = null
      player?.reset()
      // Cancels a loop restart that is already queued, so it does not fire after the stop.
      audioExecutor.cancel(loopRunnable)
    }
  }

  override fun shutDown(waitUntilFinishedPlaying: Boolean) {
    audioExecutor.execute {
      audioExecutor.cancel(loopRunnable)

      player?.let { player ->
        player.clearOnCompletionListener()

        if (waitUntilFinishedPlaying && player.isPlaying()) {
          // Release waits until the current clip ends; the listener then queues the release back
          // onto the audio executor.
          player.setOnCompletionListener { shutDown() }
        } else {
          // Released in this task, so a later initialize cannot be queued ahead of the release.
          releasePlayer()
        }
      }
    }
  }

  private fun shutDown() {
    audioExecutor.execute { releasePlayer() }
  }

  private fun releasePlayer() {
    // The volume is restored even when no player exists.
    brandAudioSettingsController.restoreDefaultAudioSettings()
    player?.let { player ->
      try {
        player.reset()
        player.release()
      } catch (ex: IllegalStateException) {
        RemoteLog.w(ex, "MediaPlayer is not initialized properly.")
      } finally {
        // Runs in finally so the path and player are cleared even if reset or release throws.
        preparedAudioPath = null
        this.player = null
      }
    }
  }

  override fun prepareAudio(filePath: String) {
    audioExecutor.execute {
      player?.let { player ->
        try {
          prepare(player, filePath)
        } catch (e: IOException) {
          RemoteLog.w(e, "Failed to prepare brand audio for $filePath")
        }
      }
    }
  }

  /** Loads [filePath] into [player] at once; on the audio thread. */
  private fun prepare(player: AudioPlayer, filePath: String) {
    player.reset()
    // Cleared before loading so that a failed load leaves no stale path for playAudio to match.
    preparedAudioPath = null
    context.assets.openFd(filePath).use { fd ->
      player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
      player.prepare()
    }
    preparedAudioPath = filePath
  }

  private fun playAudio(filePath: String, shouldLoop: Boolean) {
    threadEnforcer.confine()
    player?.let { player ->
      try {
        if (filePath != preparedAudioPath) {
          prepare(player, filePath)
        }
        setBrandLooping(shouldLoop)
        player.start()
      } catch (e: IOException) {
        RemoteLog.w(e, "Failed to play brand audio for $filePath")
      }
    }
  }

  private fun setBrandLooping(shouldLoop: Boolean) {
    player?.let {
      if (!shouldLoop) {
        it.clearOnCompletionListener()
        audioExecutor.cancel(loopRunnable)
      } else {
        it.setOnCompletionListener {
          // Each completion queues a restart one second later, so a looped clip repeats with a
          // pause between plays.
          audioExecutor.executeDelayed(loopRunnable, BRAND_LOOPING_DELAY_MS)
        }
      }
    }
  }

  companion object {
    private const val BRAND_LOOPING_DELAY_MS = 1_000L
  }
}
