/*
 * Bundles every dependency and setting the experiments code is built from into one value; only the
 * Moshi instance, the two schedulers and the refresh policy have defaults, and refresh defaults to
 * disabled.
 */
package com.squareup.experiments

import android.app.Application
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.Call

/**
 * Because consent comes after the defaulted parameters and has no default, a caller that skips any
 * default must pass consent as a named argument.
 */
data class ExperimentsConfig(
  val factories: List<ExperimentFactory<*>>,
  val customerTypeStatusNotifier: CustomerTypeStatusNotifier,
  val environment: Environment,
  val installationId: String,
  val deviceAttributes: DeviceAttributes,
  val appDirectory: File,
  val application: Application,
  val okhttpCallFactory: Call.Factory,
  val moshi: Moshi = Moshi.Builder().build(),
  val ioScheduler: Scheduler = Schedulers.io(),
  val periodicRefreshPolicyProvider: PeriodicRefreshPolicyProvider = AlwaysDisabledRefreshPolicy,
  val delayScheduler: Scheduler = Schedulers.computation(),
  val consent: ExperimentsConsent
)
