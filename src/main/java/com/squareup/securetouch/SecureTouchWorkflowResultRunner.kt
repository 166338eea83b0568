package com.squareup.securetouch

/** Takes what the secure touch workflow reports, for the reader and for the screens that wait on it. */
interface SecureTouchWorkflowResultRunner {
  fun onResult(result: SecureTouchResult)
}
