package com.squareup.ui.main

import shadow.mortar.bundler.Bundler

/**
 * Watches the main activity's payment as the app pauses and resumes: a crash's dangling auth is
 * voided on a fresh start, and a payment left uncaptured in the background is notified.
 */
interface PaymentCompletionMonitor : Bundler
