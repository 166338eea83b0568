package com.squareup.ms

import android.app.Application
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.thread.executor.MainThread
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Starts the native attestation engine ([ms]) once the app's native library is loaded; until it
 * has started, [minesweeper] is the one that does nothing.
 */
class RealMsFactory(
  private val application: Application,
  private val dataListener: Minesweeper.DataListener,
  private val executorService: MinesweeperExecutorService,
  private val libraryLoader: LibraryLoader,
  private val mainThread: MainThread,
  private val minesweeperLogger: Minesweeper.MinesweeperLogger,
  private val ms: Ms,
  private val noopMinesweeper: Minesweeper
) : MsFactory {
  private var started: Minesweeper? = null

  override var isInitialized = false
    private set

  override val minesweeper: Minesweeper
    get() = started ?: noopMinesweeper

  override fun initialize() {
    if (isInitialized) return
    if (!libraryLoader.isLoaded) {
      minesweeperLogger.logMinesweeperEvent("not started: the native library is not loaded")
      return
    }
    isInitialized = true
    ms.start { ok ->
      if (ok) {
        started = RealMinesweeper().also { it.updateTicketAsync() }
      } else {
        minesweeperLogger.logMinesweeperEvent("the native engine did not start")
      }
    }
  }

  /**
   * Trades the engine's frames with the server through the [dataListener] on the main thread.
   * While the app is paused a ticket update waits for it to resume.
   */
  private inner class RealMinesweeper : Minesweeper {
    private val statusListeners = CopyOnWriteArraySet<NativeAppFunctionStatusListener>()
    private var paused = false
    private var updateWaiting = false

    override fun onResume() {
      paused = false
      if (updateWaiting) updateTicketAsync()
    }

    override fun onPause() {
      paused = true
    }

    override fun updateTicketAsync() {
      mainThread.execute {
        if (paused) {
          updateWaiting = true
        } else {
          updateWaiting = false
          ms.frameForServer { frame -> dataListener.passDataToServer(frame, this) }
        }
      }
    }

    override fun passDataToMinesweeper(flipperResponse: ByteArray) {
      ms.processServerFrame(flipperResponse) { next ->
        next?.let { dataListener.passDataToServer(it, this) }
      }
    }

    override fun addStatusListener(listener: NativeAppFunctionStatusListener) {
      statusListeners.add(listener)
    }

    override fun removeStatusListener(listener: NativeAppFunctionStatusListener) {
      statusListeners.remove(listener)
    }

    override fun isInitialized() = true
  }
}
