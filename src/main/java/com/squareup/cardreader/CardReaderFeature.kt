package com.squareup.cardreader

/** What the native card reader reports about the connection itself. */
interface CardReaderFeature {
  fun onReaderReady(readerType: Int)
  fun onReaderError()
  fun onCommsVersionAcquired(
    resultValue: Int,
    transportVersion: Int,
    appVersion: Int,
    endpointVersion: Int
  )

  fun reportError(
    endPoint: Int,
    message: String
  )

  fun onRpcCallbackRecvd()
  fun onEcrCallbackRecvd()
}
