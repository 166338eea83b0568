package com.squareup.pauses

/**
 * Told when the activity pauses and resumes, once registered with a [PauseAndResumeRegistrar].
 */
interface PausesAndResumes {
  fun onPause()

  fun onResume()
}
