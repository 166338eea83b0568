package com.squareup.payment.ledger

/** Sends the device's diagnostics for support; only the seller's own terminal hardware has one. */
interface DiagnosticsReporter
