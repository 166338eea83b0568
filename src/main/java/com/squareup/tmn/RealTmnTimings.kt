/*
 * Collects timestamped TMN events for one transaction. When the transaction completes, it turns
 * them into summed durations and logs them as analytics events. start() turns recording on only
 * when TMN_RECORD_TIMINGS is enabled. tapped(), event() and complete() read the clock on the
 * caller's thread, then post the rest of their work to one handler, so the recording state changes
 * only in posted blocks that run in order. tapped() moves later events from BEFORE_TAP to
 * AFTER_TAP. complete() walks the list once and pairs each end event with the latest matching
 * start event.
 */
package com.squareup.tmn

import android.net.ConnectivityManager
import android.os.Handler
import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.TMN_RECORD_TIMINGS
import com.squareup.settings.server.Features.Feature.TMN_VERBOSE_TIMINGS
import com.squareup.tmn.Phase.AFTER_TAP
import com.squareup.tmn.Phase.BEFORE_TAP
import com.squareup.tmn.What.BLE_BACKEND_BYTES_FROM_LCR
import com.squareup.tmn.What.BLE_BACKEND_BYTES_READ_ACK_VECTOR
import com.squareup.tmn.What.BLE_BACKEND_BYTES_TO_LCR
import com.squareup.tmn.What.BLE_BACKEND_VECTOR_TO_LCR
import com.squareup.tmn.What.GATT_CALLBACK_ON_CHARACTERISTIC_CHANGED
import com.squareup.tmn.What.GATT_CALLBACK_ON_CHARACTERISTIC_READ
import com.squareup.tmn.What.GATT_READ_CHARACTERISTIC
import com.squareup.tmn.What.GATT_WRITE_CHARACTERISTIC
import com.squareup.tmn.What.PAYMENT_FEATURE_ON_TMN_AUTH_REQUEST
import com.squareup.tmn.What.PAYMENT_FEATURE_ON_TMN_DATA_TO_TMN
import com.squareup.tmn.What.PAYMENT_FEATURE_ON_TMN_TRANSACTION_COMPLETE
import com.squareup.tmn.What.PAYMENT_FEATURE_ON_TMN_WRITE_NOTIFY
import com.squareup.tmn.What.PAYMENT_FEATURE_TMN_ACK_WRITE_NOTIFY
import com.squareup.tmn.What.PAYMENT_FEATURE_TMN_BYTES_TO_READER
import com.squareup.tmn.What.PAYMENT_FEATURE_TMN_START
import com.squareup.tmn.What.PAYMENT_FEATURE_TMN_START_MIRYO
import com.squareup.tmn.What.WORKFLOW_ON_SERVER_FAILED
import com.squareup.tmn.What.WORKFLOW_ON_SERVER_SUCCESS
import com.squareup.tmn.What.WORKFLOW_SEND_TO_SERVER
import com.squareup.util.Clock
import com.squareup.util.DateTimeFactory
import com.squareup.util.provideNetworkConnectivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.timber.log.Timber

/**
 * There is one instance per app scope, so every transaction shares the handler and the recording
 * state.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealTmnTimings @Inject constructor(
  private val features: Features,
  private val clock: Clock,
  private val analytics: Analytics,
  private val handlerFactory: HandlerFactory,
  private val connectivityProvider: Provider<ConnectivityManager>
) : TmnTimings {
  /**
   * Used only in verbose mode, to give each individual event analytics record an override
   * timestamp.
   */
  private val dateTimeFactory = DateTimeFactory()
  /**
   * Created on the first start() that has recording enabled, then kept. Until that happens, every
   * handler?.post call does nothing, so an earlier params() call is dropped.
   */
  private var handler: Handler? = null
  /**
   * Null means nothing is being recorded. start() puts a fresh list here on the handler, and
   * complete() sets it back to null there.
   */
  private var events: MutableList<Event>? = null
  /**
   * Copied onto each event as it is recorded. start() resets it to BEFORE_TAP and tapped() sets it
   * to AFTER_TAP.
   */
  private var currentPhase = Phase.BEFORE_TAP
  /**
   * start() does not reset this field or mtu, so without a params() call the summary reports the
   * last values set, or 0.
   */
  private var connectionIntervalMillis: Int = 0
  private var startTimeNanos = 0L
  /**
   * complete() subtracts this from its own clock reading to get tap-to-beep. start() does not
   * reset it.
   */
  private var tapTimeNanos = 0L
  private var tapConnectivity: String? = null
  private var mtu: Int = 0
  private var verbose = false

  override fun start() {
    // When the feature is off, the list is cleared at once rather than on the handler, so
    // tapped(), event() and complete() return early at their null checks.
    if (!features.isEnabled(TMN_RECORD_TIMINGS)) {
      events = null
      return
    }
    val startTime = clock.elapsedRealtimeNanos

    if (handler == null) {
      handler = handlerFactory.create()
    }
    handler?.post {
      // A list that is still present means the previous transaction never reached complete(). Its
      // events are discarded here.
      if (events != null) {
        Timber.tag("RealTmnTimings").w("events != null when starting!")
      }
      // Read once per transaction, so changing the flag takes effect only at the next start().
      verbose = features.isEnabled(TMN_VERBOSE_TIMINGS)
      currentPhase = BEFORE_TAP
      events = mutableListOf()
      startTimeNanos = startTime
    }
  }

  override fun params(
    connectionIntervalMillis: Int,
    mtu: Int
  ) {
    handler?.post {
      this.connectionIntervalMillis = connectionIntervalMillis
      this.mtu = mtu
    }
  }

  override fun tapped() {
    if (events == null) {
      return
    }
    // Time and connectivity are read on the caller's thread, so the tap is stamped when it
    // happened, not when the posted block runs.
    val tapTime = clock.elapsedRealtimeNanos
    val connectivityManager = connectivityProvider.get()
    val connectivity = connectivityManager.provideNetworkConnectivity()
    handler?.post {
      currentPhase = AFTER_TAP
      tapTimeNanos = tapTime
      tapConnectivity = connectivity
    }
  }

  override fun event(what: What) {
    if (events == null) {
      return
    }
    // The timestamp is taken now, but the phase is read inside the post. Posts run in order, so
    // the phase still reflects any earlier tapped() call.
    val startTime = clock.elapsedRealtimeNanos
    handler?.post {
      val event = Event(what, currentPhase, startTime)
      if (verbose) {
        Timber.tag("RealTmnTimings")
          .d("  Tmn Event: $event")
      }
      // The add is dropped if an earlier posted complete() has already cleared the list.
      events?.add(event)
    }
  }

  override fun complete(transactionId: String) {
    val events = events
    if (events == null) {
      return
    }
    val completeTime = clock.elapsedRealtimeNanos
    // Work on the captured list so a new transaction starting up doesn't conflict with it.
    handler?.post {
      // Cleared first, so later event() and tapped() calls return early until the next start().
      this.events = null
      Timber.tag("RealTmnTimings").d("complete:")
      var paymentFeatureStart: Event? = null
      // First characteristic-changed callback since the last bytes from the LCR.
      var gattCallbackStart: Event? = null
      var timestampObservation: Event? = null
      // Last GATT callback (characteristic read or changed).
      var lastGattCallback: Event? = null
      // First GATT write since the last vector sent to the LCR.
      var gattWriteStart: Event? = null

      // Server round-trip sums and request counts, in total and after the tap.
      var totalServerMicros = 0L
      var beepCount = 0
      var beepCountAfterTap = 0
      var microsBeepAfterTap = 0L

      // Time between the first characteristic-changed callback and later ones, after the tap.
      var bleReadMicros = 0L
      // Like every *Micros value here, this holds nanoseconds. It sums the time from the first
      // GATT write of a run to the next vector sent to the LCR, both before and after the tap.
      var lcrTimeMicros = 0L
      // Largest single characteristic-changed gap added to bleReadMicros.
      var maxBleObservation = 0L
      // Time from backend bytes to the next GATT read or write, plus time from a GATT callback
      // to the next bytes sent to the LCR, both counted after the tap only.
      var bleStack = 0L
      // Time from a payment feature request to its callback, after the tap.
      var paymentFeatureMicros = 0L

      // Latest bytes-from-LCR or read-ack-vector event. Every later GATT read or write is measured
      // from it until it is replaced.
      var vector2BackendStart: Event? = null
      // The same write-to-vector spans as lcrTimeMicros, but only those whose first write came
      // after the tap.
      var tapToBeepLcrAfterTap = 0L

      // Events are in posting order, so each start marker applies to the end events that follow
      // it.
      for (event in events) {
        when (event.what) {
          PAYMENT_FEATURE_TMN_BYTES_TO_READER,
          PAYMENT_FEATURE_TMN_ACK_WRITE_NOTIFY,
          PAYMENT_FEATURE_TMN_START,
          PAYMENT_FEATURE_TMN_START_MIRYO -> {
            paymentFeatureStart = event
          }

          PAYMENT_FEATURE_ON_TMN_AUTH_REQUEST,
          PAYMENT_FEATURE_ON_TMN_DATA_TO_TMN,
          PAYMENT_FEATURE_ON_TMN_WRITE_NOTIFY,
          PAYMENT_FEATURE_ON_TMN_TRANSACTION_COMPLETE -> {
            // The request marker is never cleared, so several callbacks after one request are each
            // measured from it.
            if (paymentFeatureStart != null && paymentFeatureStart.phase == AFTER_TAP) {
              paymentFeatureMicros += event.startedAtNanos - paymentFeatureStart.startedAtNanos
            }
          }

          WORKFLOW_ON_SERVER_SUCCESS,
          WORKFLOW_ON_SERVER_FAILED -> {
            // Example: a send at 100 ms and a success at 400 ms add 300 ms and one request. A
            // second response with no new send is measured again from 100 ms.
            if (timestampObservation != null) {
              val time = event.startedAtNanos - timestampObservation.startedAtNanos
              totalServerMicros += time
              beepCount++
              if (timestampObservation.phase == AFTER_TAP) {
                microsBeepAfterTap += time
                beepCountAfterTap++
              }
            }
          }

          WORKFLOW_SEND_TO_SERVER -> {
            timestampObservation = event
          }

          GATT_WRITE_CHARACTERISTIC,
          GATT_READ_CHARACTERISTIC -> {
            // Only the first of a run of BLE writes is tracked; the elapsed time is taken when
            // the next vector goes to the LCR.
            if (event.what == GATT_WRITE_CHARACTERISTIC && gattWriteStart == null) {
              gattWriteStart = event
            }
            // Each read or write adds its gap from the latest backend event, as long as that event
            // came after the tap.
            if (vector2BackendStart != null && vector2BackendStart.phase == AFTER_TAP) {
              bleStack += event.startedAtNanos - vector2BackendStart.startedAtNanos
            }
          }

          BLE_BACKEND_VECTOR_TO_LCR,
          BLE_BACKEND_BYTES_TO_LCR -> {
            // Example: a first write at 10 ms, then more writes, then a vector at 25 ms adds 15
            // ms. Clearing the marker lets the next write start a new run.
            if (event.what == BLE_BACKEND_VECTOR_TO_LCR && gattWriteStart != null) {
              val timeToVectorizeMicros = event.startedAtNanos - gattWriteStart.startedAtNanos
              lcrTimeMicros += timeToVectorizeMicros
              if (gattWriteStart.phase == AFTER_TAP) {
                tapToBeepLcrAfterTap += timeToVectorizeMicros
              }
              gattWriteStart = null
            }
            // lastGattCallback is never cleared, so each send to the LCR after one callback is
            // measured from that callback.
            if (lastGattCallback != null && lastGattCallback.phase == AFTER_TAP) {
              bleStack += event.startedAtNanos - lastGattCallback.startedAtNanos
            }
          }

          BLE_BACKEND_BYTES_FROM_LCR,
          BLE_BACKEND_BYTES_READ_ACK_VECTOR -> {
            vector2BackendStart = event
            // Only bytes from the LCR restart the characteristic-changed run. A read-ack vector
            // leaves the run going.
            if (event.what == BLE_BACKEND_BYTES_FROM_LCR) {
              gattCallbackStart = null
            }
          }

          GATT_CALLBACK_ON_CHARACTERISTIC_READ,
          GATT_CALLBACK_ON_CHARACTERISTIC_CHANGED -> {
            // Characteristic-changed callbacks are measured against the first one seen since
            // the last bytes came from the LCR.
            if (event.what == GATT_CALLBACK_ON_CHARACTERISTIC_CHANGED) {
              // Example: changes at 50, 70 and 90 ms after one LCR read add 20 ms and 40 ms to
              // bleReadMicros and leave a maximum of 40 ms. Only the phase of the first change is
              // checked.
              if (gattCallbackStart == null) {
                gattCallbackStart = event
              } else if (gattCallbackStart.phase == AFTER_TAP) {
                val elapsedTime = event.startedAtNanos - gattCallbackStart.startedAtNanos
                bleReadMicros += elapsedTime
                if (elapsedTime > maxBleObservation) {
                  maxBleObservation = elapsedTime
                }
              }
            }
            // Both read and changed callbacks count as the latest callback for the BLE stack sum.
            lastGattCallback = event
          }

          else -> Unit
        }
      }

      if (verbose) {
        // Each recorded event is logged on its own, with this transaction's id, before the summary
        // events.
        events.forEach {
          val es2Event = TmnIndividualEvent(
            it.what,
            it.phase,
            transactionId,
            TimeUnit.NANOSECONDS.toMillis(it.startedAtNanos),
            it.startedAtNanos
          )
            .apply {
              overrideTimestamp = dateTimeFactory.forMillis(timestampMillis)
            }
          analytics.logEvent(es2Event)
        }
      }

      // Example: a tap at 1,000,000,000 ns and completion at 3,500,000,000 ns give 2500 ms. If
      // 1,200,000,000 ns of that is after-tap server time, the inferred client time is 1300 ms.
      val tapToBeep = completeTime - tapTimeNanos
      // Durations stay in nanoseconds until here, where each one is truncated to whole
      // milliseconds.
      val timings = TmnTimingsEvent(
        TimeUnit.NANOSECONDS.toMillis(totalServerMicros),
        beepCount,
        TimeUnit.NANOSECONDS.toMillis(lcrTimeMicros),
        TimeUnit.NANOSECONDS.toMillis(tapToBeep),
        TimeUnit.NANOSECONDS.toMillis(tapToBeep - microsBeepAfterTap),
        TimeUnit.NANOSECONDS.toMillis(microsBeepAfterTap),
        beepCountAfterTap,
        TimeUnit.NANOSECONDS.toMillis(tapToBeepLcrAfterTap),
        connectionIntervalMillis,
        mtu,
        TimeUnit.NANOSECONDS.toMillis(bleStack),
        TimeUnit.NANOSECONDS.toMillis(paymentFeatureMicros),
        transactionId,
        TimeUnit.NANOSECONDS.toMillis(bleReadMicros),
        TimeUnit.NANOSECONDS.toMillis(maxBleObservation),
        tapConnectivity
      )
      Timber.tag("RealTmnTimings")
        .d("Logging TMN timings to ES: $timings")
      analytics.logEvent(timings)

      // Built from the converted fields of timings, so both summary events report the same
      // numbers.
      val es2Timings = Es2TmnTimingsEvent(
        timings.connectionIntervalMilliseconds,
        timings.MTU,
        timings.tapToBeepPosBleStackTimeMilliseconds,
        timings.tapToBeepBLEReadMaxMilliseconds,
        timings.tapToBeepBLEReadTimeMilliseconds,
        timings.tapToBeepBLEWriteMilliseconds,
        timings.tapToBeepInferredClientMilliseconds,
        timings.tapToBeepLcrTimeMilliseconds,
        timings.tapToBeepMilliseconds,
        timings.tapToBeepServerMilliseconds,
        timings.tapToBeepServerRequestCount,
        timings.totalBLEWriteTimeMilliseconds,
        timings.totalServerMilliseconds,
        timings.totalServerRequestCount,
        timings.transactionId,
        tapConnectivity
      )
      // Posted blocks run in order, so all three logs for this transaction finish before a later
      // start() block resets the state.
      analytics.logEvent(es2Timings)
    }
  }
}
