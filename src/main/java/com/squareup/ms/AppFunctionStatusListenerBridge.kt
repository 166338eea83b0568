/*
 * Receives raw status callbacks keyed by an integer id. Unknown ids are sent to a separate
 * listener method. Known ids have their optional bytes decoded and are forwarded with the resolved
 * AppFunction. A decoding failure is reported, and the update still follows with a null status.
 */
package com.squareup.ms

import com.squareup.protos.client.flipper.AugmentedStatus
import java.io.IOException

/**
 * Converts protobuf bytes ([ByteArray]) to [AugmentedStatus] and calls [AppFunctionStatusListener]
 * function
 */
class AppFunctionStatusListenerBridge(
  private val appFunctionStatusListener: AppFunctionStatusListener
) : NativeAppFunctionStatusListener {

  override fun onStatusUpdate(
    appFunctionId: Int,
    augmentedStatusByteArray: ByteArray?
  ) {
    val appFunction = AppFunction.fromInteger(appFunctionId)
    // An id such as 7 resolves to VALUE_NOT_SUPPORTED, so it is reported with the raw id and no
    // decode is attempted.
    if (AppFunction.VALUE_NOT_SUPPORTED == appFunction) {
      appFunctionStatusListener.onStatusUpdateInvalidAppFunction(
        appFunctionId)
      return
    }
    val augmentedStatus = decodeOrWarn(augmentedStatusByteArray)
    appFunctionStatusListener.onStatusUpdate(appFunction, augmentedStatus)
  }

  private fun decodeOrWarn(augmentedStatusByteArray: ByteArray?): AugmentedStatus? {
    var augmentedStatus: AugmentedStatus? = null
    if (augmentedStatusByteArray != null) {
      try {
        augmentedStatus = AugmentedStatus.ADAPTER.decode(augmentedStatusByteArray)
      } catch (e: IOException) {
        val message = e.message ?: e.toString()
        appFunctionStatusListener.onStatusUpdateInvalidData(message, e)
        augmentedStatus = null
      }
    }
    return augmentedStatus
  }
}
