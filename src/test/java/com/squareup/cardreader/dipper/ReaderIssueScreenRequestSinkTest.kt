/*
 * Checks how ReaderIssueScreenRequestSink routes reader issue requests to the handlers that
 * screens set: a request goes only to the handler set most recently that is still set, and a
 * request made with no handler set is dropped.
 */
package com.squareup.cardreader.dipper

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowConcreteWarningScreen
import com.squareup.ui.main.ResettingBlankScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderIssueScreenRequestSinkTest {
  private val sink = ReaderIssueScreenRequestSink()
  private val warning = ShowConcreteWarningScreen(ResettingBlankScreen)

  @Test fun theScreenThatSetItsHandlerLastShowsTheIssueUntilItGoes() {
    val seenByPayment = mutableListOf<ReaderIssueScreenRequest>()
    val seenByTicketName = mutableListOf<ReaderIssueScreenRequest>()
    val payment: (ReaderIssueScreenRequest) -> Unit = { seenByPayment += it }
    val ticketName: (ReaderIssueScreenRequest) -> Unit = { seenByTicketName += it }

    // Nobody to show it: the request is dropped, not kept for a later screen.
    sink.requestReaderIssueScreen(warning)
    // Two handlers are set in turn; the later one takes precedence while it stays set, so the next
    // request reaches ticketName only.
    sink.setReaderIssueScreenRequestHandler(payment)
    sink.setReaderIssueScreenRequestHandler(ticketName)
    sink.requestReaderIssueScreen(warning)
    // Unsetting the later handler hands requests back to the earlier one, so the third request
    // reaches payment.
    sink.unsetReaderIssueScreenRequestHandler(ticketName)
    sink.requestReaderIssueScreen(warning)
    sink.unsetReaderIssueScreenRequestHandler(payment)
    // With neither handler set, this last request reaches no list, which is why each list holds
    // exactly one request.
    sink.requestReaderIssueScreen(warning)

    assertEquals(listOf(warning), seenByTicketName)
    assertEquals(listOf(warning), seenByPayment)
  }
}
