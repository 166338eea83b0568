/*
 * Sends each kind of received response through the glue's progress transformer and handler, then
 * checks where it lands. Accepted results reach the success callback, rejections and network
 * errors show a failure message, and an expired session is posted to the session handler. Two
 * counters record session-expiry posts and retry callbacks.
 */
package com.squareup.caller

import com.squareup.receiving.FailureMessage
import com.squareup.receiving.ReceivedResponse
import com.squareup.sdk.reader.api.R
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A call's outcomes, each reaching the presenter (or the session handler) it belongs to. */
@RunWith(RobolectricTestRunner::class)
class ProgressAndFailureRxGlueTest {
  private var expired = 0
  private var calls = 0
  private val handler = object : SessionExpiredHandler {
    override fun postSessionExpired() {
      expired++
    }

    override fun sessionExpired() = Observable.never<SessionExpiredHandler.SessionExpiredEvent>()
  }
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  /**
   * The trailing lambda is what onDismissed(true) invokes, as the calls count below shows.
   */
  private val presenter =
    ProgressAndFailurePresenter<SimpleResponse>(res, R.string.loading, R.string.server_error_title) {
      calls++
    }
  private val glue = ProgressAndFailureRxGlue.Factory(handler).forSimpleResponse(presenter)
  private val accepted = mutableListOf<SimpleResponse>()

  private fun receive(response: ReceivedResponse<SimpleResponse>) {
    // The assertions right after each call expect this chain to finish before receive returns.
    Single.just(response).compose(glue.showRetrofitProgress()).subscribe(glue.handler { accepted += it })
  }

  @Test fun eachOutcomeReachesItsHandler() {
    val ok = SimpleResponse(true)
    receive(ReceivedResponse.Okay.Accepted(ok))
    assertEquals(listOf(ok), accepted)
    assertNull(presenter.showing())
    assertNull(presenter.progressPresenter().showing())

    receive(ReceivedResponse.Okay.Rejected(SimpleResponse(false, "Declined", null)))
    // The rejection's message becomes the title, the body is the generic server error, and the
    // flag is false, unlike the network error's below.
    assertEquals(FailureMessage("Declined", res.getString(R.string.server_error_message), false),
        presenter.showing())

    receive(ReceivedResponse.Error.NetworkError)
    assertEquals(FailureMessage(res.getString(R.string.network_error_title),
        res.getString(R.string.network_error_message), true), presenter.showing())
    presenter.onDismissed(true)
    assertEquals(1, calls)

    // Session expiry goes to the handler instead of the presenter: no failure message is showing
    // and the success callback is not called again.
    receive(ReceivedResponse.Error.SessionExpired(null))
    assertEquals(1, expired)
    assertNull(presenter.showing())
    assertEquals(listOf(ok), accepted)
  }
}
