package com.squareup.ms

import com.squareup.protos.client.flipper.AugmentedStatus

/** Hears the status of the app's functions, decoded (see [AppFunctionStatusListenerBridge]). */
interface AppFunctionStatusListener {
  fun onStatusUpdate(
    appFunction: AppFunction,
    status: AugmentedStatus?
  )

  fun onStatusUpdateInvalidData(
    msg: String,
    throwable: Throwable
  )

  fun onStatusUpdateInvalidAppFunction(functionId: Int)
}
