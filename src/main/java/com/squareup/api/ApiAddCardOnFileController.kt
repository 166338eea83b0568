package com.squareup.api

import android.content.res.Resources
import com.squareup.analytics.Analytics
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Clock
import javax.inject.Inject

/** An API request to store a customer's card; its members come with their callers. */
@SingleIn(ActivityScope::class)
class ApiAddCardOnFileController @Inject constructor(
  private val clock: Clock,
  private val analytics: Analytics,
  private val resources: Resources,
  private val apiRequestController: ApiRequestController
)
