package com.squareup.banklinking

sealed class CancelVerificationOutput {
  /** The pending verification was canceled. */
  object VerificationCanceled : CancelVerificationOutput()

  /** The seller left with the verification still pending. */
  object VerificationKept : CancelVerificationOutput()
}
