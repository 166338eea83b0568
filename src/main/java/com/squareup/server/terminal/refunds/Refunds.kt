/*
 * Extension properties on TerminalRefund map its string status to RefundState and back, and derive
 * its expiry from the creation time plus the deadline duration.
 */
package com.squareup.server.terminal.refunds

import com.squareup.protos.connect.v2.TerminalRefund
import com.squareup.util.Times
import java.text.ParseException
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.Instant

val TerminalRefund.state: RefundState?
  get() = status?.let {
    // RefundState.valueOf throws IllegalArgumentException when the status text matches no constant
    // name.
    RefundState.valueOf(it)
  }

var TerminalRefund.Builder.state: RefundState?
  get() = status?.let {
    RefundState.valueOf(it)
  }
  set(value) {
    // Assigning null clears status.
    status = value?.name
  }

val TerminalRefund.expires_at: Instant
  @Throws(ParseException::class)
  get() = DateTimeUtils.toInstant(Times.parseIso8601Date(created_at))
    .plusMillis(Duration.parse(deadline_duration).toMillis())
