package com.squareup.ms

/** Hears the module's status of an app function: its id and an encoded AugmentedStatus, if any. */
interface NativeAppFunctionStatusListener {
  fun onStatusUpdate(
    appFunctionId: Int,
    augmentedStatusByteArray: ByteArray?
  )
}
