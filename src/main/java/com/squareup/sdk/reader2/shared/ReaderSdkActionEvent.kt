/*
 * Defines action-stream analytics events for the Reader SDK. Each event passes its EventType's
 * display string to EventStreamEvent as the event value under the ACTION stream name, and keeps
 * the enum entry itself in value. The enum groups entries by SDK area: authorization, payment,
 * reader pairing, server API and account status. Callers pick one entry for each occurrence they
 * log.
 */
package com.squareup.sdk.reader2.shared

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Being open lets a subclass extend a specific event. The superclass receives value.value, the
 * human-readable string, not the enum constant's name.
 */
open class ReaderSdkActionEvent(
  val value: EventType
) : EventStreamEvent(EventStream.Name.ACTION, value.value) {

  /**
   * Each entry's string is what gets sent as the event value. Renaming an entry leaves logged
   * values unchanged, but editing a string changes them.
   */
  enum class EventType(val value: String) {
    INIT("Reader SDK Init"),

    // region Authorization events
    LOGIN_START("Reader SDK Start Authorization"),
    LOGIN_SUCCESS("Reader SDK Authorized"),
    LOGIN_FAIL("Reader SDK Authorization Failure"),
    LOGOUT("Reader SDK Authorization Deauthorized"),
    // endregion

    // region Payment Manager events
    PAYMENT_CANCELED("PaymentManager Canceled Event"),
    PAYMENT_COMPLETE("PaymentManager Complete Request Event"),
    PAYMENT_FAILED("PaymentManager Failure Event"),
    PAYMENT_START("PaymentManager Start Request Event"),
    PAYMENT_FINISHED("PaymentManager Finished Event"),
    // endregion

    // region Reader Manager events
    READERS_CHANGE("ReaderManager Changed Callback"),
    READERS_FORGET("ReaderManager Forget Reader"),
    READERS_GET_ALL_RESULT("ReaderManager.getReaders Called"),
    READERS_GET_ONE_RESULT("ReaderManager.getReader Called"),
    READERS_PAIRING_FAILURE("ReaderManager Pairing Failed"),
    READERS_PAIRING_SUCCESS("ReaderManager Pairing Succeeded"),
    READERS_START_PAIRING("ReaderManager.pairReader Called"),
    READERS_STOP_PAIRING("PairingHandle.stop Called"),
    // endregion

    // region Server API events
    SERVER_API_CALL_REQUEST("Reader SDK2 Server API Request"),
    SERVER_API_CALL_RESPONSE("Reader SDK2 Server API Response"),

    // endregion

    // region Account Status
    ACCOUNT_STATUS_BACKGROUND_REFRESH_REQUESTED(
        "Reader SDK: Account Status: Background Refresh Requested"
    ),
    ACCOUNT_STATUS_BACKGROUND_REFRESH_STARTED(
        "Reader SDK: Account Status: Background Refresh Started"
    ),
    ACCOUNT_STATUS_BACKGROUND_REFRESH_ALREADY_RUNNING(
        "Reader SDK: Account Status: Background Refresh is already running"
    ),
    ACCOUNT_STATUS_LOGIN_REQUEST_STARTED("Reader SDK: Account Status: Request during Login Started"),
    ACCOUNT_STATUS_REQUEST_FAILED("Reader SDK: Account Status: Request Failed"),
    ACCOUNT_STATUS_REQUEST_SUCCESS("Reader SDK: Account Status: Request Succeeded"),
    // endregion
  }
}
