/*
 * Holds what an ES1 event needs: a logging name, an optional string value, optional raw bytes, an
 * optional subject override and a settable timestamp override, all transient fields. The
 * Name-based constructors chain down to the primary one, using name.loggingName and filling the
 * parameters they lack with null.
 */
package com.squareup.eventstream.v1

import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.protos.eventstream.v1.Subject
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

/**
 * Base class for events we want to send to ES1
 */
abstract class EventStreamEvent @JvmOverloads constructor(
  @field:Transient val es1EventName: String,
  @field:Transient val es1EventValue: String?,
  /** Serialized bytes to use as event value. */
  @field:Transient val rawBytes: ByteString? = null,
  @field:Transient val overrideSubject: Subject? = null
) {
  constructor(name: Name, value: String?) : this(name = name, value = value, rawBytes = null)

  constructor(
    name: Name,
    value: String?,
    rawBytes: ByteString?
  ) : this(name = name, value = value, rawBytes = rawBytes, overrideSubject = null)

  constructor(
    name: Name,
    value: String?,
    rawBytes: ByteString?,
    overrideSubject: Subject?
  ) : this(
      es1EventName = name.loggingName,
      es1EventValue = value,
      rawBytes = rawBytes,
      overrideSubject = overrideSubject
  )

  /**
   * Not a constructor parameter, so every instance starts with null until a caller assigns it.
   */
  @Transient var overrideTimestamp: DateTime? = null
}
