package com.squareup.ms

import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError

/**
 * The device's attestation module: it trades frames with the server for the ticket that proves
 * this device to the reader's secure session, and reports the status of the app's functions.
 */
interface Minesweeper {
  fun onResume()

  fun onPause()

  /** Asks the server for a new ticket, in the background. */
  fun updateTicketAsync()

  /** The server's answer to the last frame. */
  fun passDataToMinesweeper(flipperResponse: ByteArray)

  fun addStatusListener(listener: NativeAppFunctionStatusListener)

  fun removeStatusListener(listener: NativeAppFunctionStatusListener)

  fun isInitialized(): Boolean

  /** Carries the module's frames to the server. */
  interface DataListener {
    fun passDataToServer(
      msFrame: ByteArray,
      minesweeper: Minesweeper
    )
  }

  interface MinesweeperLogger {
    fun logMinesweeperEvent(message: String)

    fun onMinesweeperFailureToInitialize(
      errorType: AndroidMinesweeperError.ErrorType,
      throwable: Throwable
    )
  }
}
