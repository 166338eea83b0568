package com.squareup.api

import com.squareup.analytics.Analytics
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Clock
import javax.inject.Inject

/** An API request to open the reader settings; its members come with their callers. */
@SingleIn(ActivityScope::class)
class ApiReaderSettingsController @Inject constructor(
  private val clock: Clock,
  private val analytics: Analytics,
  private val apiRequestController: ApiRequestController
)
