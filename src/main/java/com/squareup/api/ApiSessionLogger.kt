package com.squareup.api

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import javax.inject.Inject

/** Marks the events logged while an API request is served; its members come with their callers. */
class ApiSessionLogger @Inject constructor(
  private val eventStream: EventStream,
  private val eventstreamV2: EventstreamV2
)
