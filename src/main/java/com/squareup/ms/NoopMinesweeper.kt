/*
 * A Minesweeper that ignores every call and always reports itself as not initialized;
 * SharedMinesweeperModule binds it under @Noop.
 */
package com.squareup.ms

object NoopMinesweeper : Minesweeper {
  override fun onResume() {}
  override fun onPause() {}
  override fun updateTicketAsync() {}
  override fun passDataToMinesweeper(flipperResponse: ByteArray) {}
  override fun addStatusListener(listener: NativeAppFunctionStatusListener) {}
  override fun removeStatusListener(listener: NativeAppFunctionStatusListener) {}
  override fun isInitialized() = false
}
