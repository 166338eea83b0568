/*
 * Implements both Analytics and AnalyticsEnvironment on top of two event streams, the v1
 * EventStream and EventstreamV2. Locale, location, advertising id and common properties are
 * written to the state of both streams. User identity is kept in a reusable v1 Subject builder and
 * mirrored into v2 as subject_* common properties. Named log calls go to v1 through a private
 * helper, typed events go to the stream their overload targets, and the debug hold and resume
 * calls only toggle the shared HoldLogEventsStatus flag.
 */
package com.squareup.analytics

import android.location.Location
import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.analytics.event.ViewEvent
import com.squareup.analytics.event.v1.CrashEvent
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.perf.TouchMetrics
import com.squareup.protos.eventstream.v1.Subject
import com.squareup.settings.OnboardRedirect
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class, boundType = Analytics::class)
@SingleIn(AppScope::class)
class EventStreamAnalytics @Inject constructor(
  private val eventstream: EventStream,
  private val eventStreamV2: EventstreamV2,
  private val localeProvider: Provider<Locale>,
  @OnboardRedirect private val onboardRedirectSettings: Preference<String>,
  private val touchMetrics: TouchMetrics,
  private val holdLogEventsStatus: HoldLogEventsStatus
) : Analytics, AnalyticsEnvironment {

  /**
   * Kept across calls and mutated in place, so a field set by one call, such as the anonymized
   * token, stays on every later v1 subject until overwritten.
   */
  private val subjectBuilder: Subject.Builder

  /**
   * Starts logged out: both streams get ANONYMOUS user and merchant tokens, and the anonymized
   * token restored from the onboard-redirect preference is applied to v2 and to the first v1
   * subject.
   */
  init {
    subjectBuilder = Subject.Builder().user_token(LOGGED_OUT_TOKEN)
    val anonymousToken = onboardRedirectSettings.get()
    setEs2SubjectAnonymousToken(anonymousToken)
    setEs2Subject(LOGGED_OUT_TOKEN, LOGGED_OUT_TOKEN, null)
    subjectBuilder.anonymized_user_token(anonymousToken)
    eventstream.state().subject = subjectBuilder.build()
  }

  override fun onActivityStart() {
    val locale = localeProvider.get()
    eventstream.state().locale = locale
    eventStreamV2.state().locale = locale
  }

  override fun setCommonProperty(
    name: String,
    value: String
  ) {
    eventstream.state().setCommonProperty(name, value)
    eventStreamV2.state().setCommonProperty(name, value)
  }

  override fun clearCommonProperty(name: String) {
    eventstream.state().clearCommonProperty(name)
    eventStreamV2.state().clearCommonProperty(name)
  }

  override fun setUser(
    token: String,
    merchantToken: String,
    accountCountry: String?
  ) {
    // v2 is updated first through common properties; v1 only sees the change once the rebuilt
    // subject is assigned to its state below.
    setEs2Subject(token, merchantToken, accountCountry)

    subjectBuilder.account_country_code(accountCountry)
        .user_token(token)
        .merchant_token(merchantToken)

    eventstream.state().subject = subjectBuilder.build()
  }

  override fun setAnonymizedUserToken(anonymizedUserToken: String) {
    // Persisting the token to the preference lets the init block of the next instance restore it.
    onboardRedirectSettings.set(anonymizedUserToken)
    setEs2SubjectAnonymousToken(anonymousToken = anonymizedUserToken)
    subjectBuilder.anonymized_user_token(anonymizedUserToken)
    eventstream.state().subject = subjectBuilder.build()
  }

  override fun clearUser() {
    setEs2Subject(LOGGED_OUT_TOKEN, LOGGED_OUT_TOKEN, null)
    val state = eventstream.state()
    // Logged-out reset: v1 gets an empty country code while v2 receives null through
    // setEs2Subject, and the anonymized token is left in place on both streams.
    subjectBuilder.account_country_code("").user_token(LOGGED_OUT_TOKEN)
        .merchant_token(LOGGED_OUT_TOKEN)

    state.subject = subjectBuilder.build()
  }

  override fun setLocation(location: Location?) {
    eventstream.state().location = location
    eventStreamV2.state().location = location
  }

  override fun setAdvertisingId(id: String?) {
    eventstream.state().advertisingId = id
    eventStreamV2.state().advertisingId = id
  }

  override fun logEvent(event: EventStreamEvent) {
    eventstream.log(event)
  }

  override fun logEvent(event: AppEvent) {
    eventStreamV2.log(event)
  }

  override fun logCrashSync(event: CrashEvent) {
    eventstream.logSync(event)
  }

  /**
   * Logs two events: a [ViewEvent] into ES2 and the view's value into ES1.
   */
  override fun logView(view: RegisterViewName) {
    // Throws IllegalArgumentException for UNKNOWN before anything is logged, so neither stream
    // receives only one of the two events.
    require(view != RegisterViewName.UNKNOWN) {
      "Do not call logView with ${RegisterViewName.UNKNOWN} type"
    }

    // Send RegisterViewName type event into ES2
    logEvent(ViewEvent(view))

    logEvent(EventStream.Name.VIEW, view.value)
  }

  /**
   * Logs extra information about the tap event when available, such
   * as time since touch up occurred, and duration of
   * the touch (down -> up).
   */
  override fun logTap(name: RegisterTapName) {
    // Last ACTION_UP MotionEvent recorded by TouchMetrics
    val metricsStuff = touchMetrics.lastTouchUpEvent
    // Uses the touch-metrics event only when a last touch-up MotionEvent was recorded; with none,
    // it falls back to the plain v1 TAP name and value.
    if (metricsStuff?.first != null) {
      logEvent(TapEventWithTouchMetrics(name, metricsStuff.first!!))
    } else {
      logEvent(EventStream.Name.TAP, name.value)
    }
  }

  override fun logSelect(name: RegisterSelectName) {
    logEvent(EventStream.Name.SELECT, name.value)
  }

  override fun logAction(name: RegisterActionName) {
    logEvent(EventStream.Name.ACTION, name.value)
  }

  override fun logError(name: RegisterErrorName) {
    logEvent(EventStream.Name.ERROR, name.value)
  }

  override fun logReaderEvent(name: RegisterReaderName) {
    logEvent(EventStream.Name.READER, name.value)
  }

  override fun logPaymentFinished(tenderTypeDescription: String) {
    logEvent(EventStream.Name.FINISHED_PAYMENT, tenderTypeDescription)
  }

  override fun flushQueuesDebug() {
    eventstream.flushQueueForDebugPurposes()
    eventStreamV2.flushQueueForDebugPurposes()
  }

  /**
   * Only sets the shared flag; whatever observes HoldLogEventsStatus decides what holding means.
   */
  override fun holdUploadDebug() {
    holdLogEventsStatus.setHoldLogEventsStatus(true)
  }

  override fun resumeUploadDebug() {
    holdLogEventsStatus.setHoldLogEventsStatus(false)
  }

  /**
   * Every named log call (view, tap fallback, select, action, error, reader, payment finished)
   * ends here as a v1 name and value pair and does not reach v2.
   */
  private fun logEvent(
    name: EventStream.Name,
    value: String
  ) {
    eventstream.log(name, value)
  }

  /**
   * The anonymous token lives only as a v2 common property, handed to setOrClear.
   */
  private fun setEs2SubjectAnonymousToken(anonymousToken: String) {
    val state = eventStreamV2.state()
    setOrClear(state, "subject_anonymous_token", anonymousToken)
  }

  /**
   * Mirrors the v1 subject fields into v2 common properties: user and merchant tokens are set
   * directly, while the nullable country code goes through setOrClear.
   */
  private fun setEs2Subject(
    userToken: String,
    merchantToken: String,
    accountCountry: String?
  ) {
    val state = eventStreamV2.state()

    state.setCommonProperty("subject_user_token", userToken)
    state.setCommonProperty("subject_merchant_token", merchantToken)
    setOrClear(state, "subject_registered_country_code", accountCountry)
  }

  companion object {
    /**
     * Placeholder user and merchant token used before setUser and after clearUser.
     */
    private const val LOGGED_OUT_TOKEN = "ANONYMOUS"
  }
}
