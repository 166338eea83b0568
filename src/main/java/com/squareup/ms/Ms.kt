package com.squareup.ms

import android.os.Handler
import com.squareup.crashnado.Crashnado

/**
 * The attestation module's native engine. Each call runs on the module's own thread and its
 * result is handed back on [resultHandler]'s thread.
 */
class Ms(
  private val crashnado: Crashnado,
  private val executorService: MinesweeperExecutorService,
  private val resultHandler: Handler,
  private val minesweeperLogger: Minesweeper.MinesweeperLogger,
  private val nativeMethods: MsNativeMethodDelegate
) {
  /** Starts the engine; [onStarted] hears whether it did. */
  fun start(onStarted: (Boolean) -> Unit) = run({
    try {
      nativeMethods.initialize()
    } catch (e: UnsatisfiedLinkError) {
      minesweeperLogger.logMinesweeperEvent("native engine missing: ${e.message}")
      false
    }
  }, onStarted)

  /** The engine's frame that asks the server for a ticket. */
  fun frameForServer(onFrame: (ByteArray) -> Unit) = run({ nativeMethods.frameForServer() }, onFrame)

  /** Gives the engine the server's frame; [onNextFrame] hears the frame to send back, if any. */
  fun processServerFrame(
    frame: ByteArray,
    onNextFrame: (ByteArray?) -> Unit
  ) = run({ nativeMethods.processServerFrame(frame) }, onNextFrame)

  private fun <T> run(
    work: () -> T,
    onResult: (T) -> Unit
  ) {
    executorService.execute {
      crashnado.prepareStack()
      val result = try {
        work()
      } catch (e: UnsatisfiedLinkError) {
        minesweeperLogger.logMinesweeperEvent("native engine missing: ${e.message}")
        return@execute
      }
      resultHandler.post { onResult(result) }
    }
  }

  /** The engine's native entry points, in the app's native library. */
  class MsNativeMethodDelegate {
    external fun initialize(): Boolean

    external fun frameForServer(): ByteArray

    external fun processServerFrame(frame: ByteArray): ByteArray?
  }
}
