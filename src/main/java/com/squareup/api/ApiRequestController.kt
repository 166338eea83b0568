package com.squareup.api

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.pauses.PauseAndResumeRegistrar
import javax.inject.Inject

/** The API request the main activity serves; its members come with their callers. */
@SingleIn(ActivityScope::class)
class ApiRequestController @Inject constructor(
  private val apiSessionLogger: ApiSessionLogger,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  @LatestApiSequenceUuid private val latestApiSequenceUuid: Preference<String>
)
