package com.squareup.btscan

/**
 * An operation on bluetooth may not have been started because it is already
 * running or because a pre-requite isn't true. Using the classes in this sealed hierarchy
 * allows operations to return one of a common set of results.
 */
sealed class BtOperationResult<out Result> {

  data class Success<Result>(val results: Result) : BtOperationResult<Result>()

  /**
   * Failed extends BtOperationResult<Nothing>, so with the out variance each singleton fits any
   * expected result type.
   */
  sealed class Failed : BtOperationResult<Nothing>() {
    object AlreadyRunning : Failed()
    object BtNotSupported : Failed()
    object BtDisabled : Failed()
    object BtPermissionNotGranted : Failed()
  }
}
