/*
 * Drives RolodexContactLoader against a java.lang.reflect.Proxy standing in for
 * RolodexServiceHelper. Each listContacts call is recorded in calls and answered with the next
 * entry of answers, where null means a network error. Connectivity comes from a BehaviorSubject,
 * so a test can switch the internet state. A trampoline scheduler and a ThreadEnforcer that is
 * always on target keep the work on the test thread. A test queues its pages, sets loader fields
 * and subscribes, then calls enter to register the loader in a Mortar scope. After that, the first
 * request appears.
 */
package com.squareup.crm

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.datafetch.AbstractLoader.LoaderState
import com.squareup.protos.client.Status
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ListContactsResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.StandardResponse
import com.squareup.server.StatusResponse
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import shadow.mortar.MortarScope

/**
 * The contact loader asks the directory for contacts page by page for its current group, search
 * term, filters and sort, and lists every page loaded for them.
 */
class RolodexContactLoaderTest {
  /** What the loader asked for: group token, search term, paging key and page size. */
  private data class Call(
    val groupToken: String?,
    val searchTerm: String?,
    val pagingKey: String?,
    val pageSize: Int?
  )

  private val calls = mutableListOf<Call>()
  /**
   * Answers are used in order. A listContacts call with none left makes removeFirst throw
   * NoSuchElementException, so each test queues exactly as many answers as the calls it expects.
   */
  private val answers = ArrayDeque<ListContactsResponse?>()
  private val internet = BehaviorSubject.createDefault(InternetState.CONNECTED)

  private val rolodex = Proxy.newProxyInstance(
      RolodexServiceHelper::class.java.classLoader, arrayOf(RolodexServiceHelper::class.java)
  ) { _, method, args ->
    when (method.name) {
      "onContactsAddedOrRemoved" -> Observable.never<Unit>()
      "listContacts" -> {
        // The argument indexes follow the listContacts parameter order: 0 is the group token, 1
        // the search term, 5 the paging key and 6 the page size. The other arguments are not
        // checked.
        calls += Call(args[0] as String?, args[1] as String?, args[5] as String?, args[6] as Int?)
        StatusResponse(answer(answers.removeFirst()))
      }
      else -> throw UnsupportedOperationException(method.name)
    }
  } as RolodexServiceHelper

  private val loader = RolodexContactLoader(
      object : ConnectivityMonitor {
        override fun internetState(): Observable<InternetState> = internet
        // Reads the subject's current value. The subject is created with CONNECTED and only ever
        // given states, so the value is not null here.
        override val currentInternetState get() = internet.value!!
        override val isConnected get() = currentInternetState == InternetState.CONNECTED
      },
      Schedulers.trampoline(),
      object : ThreadEnforcer {
        override val isTargetThread = true
      },
      rolodex
  )

  @Test fun pagesFollowThePagingKeyUntilTheLastOne() {
    answers += page("k1", "ann", "bob")
    answers += page(null, "cy")
    // The first request uses defaultPageSize, 2. The later loadMore calls pass their own size, 3,
    // as the expected calls show.
    loader.defaultPageSize = 2
    val results = loader.results().test()
    enter()

    // Two loadMore calls lead to only one more request. The first page's key, k1, goes with the
    // second request. That page comes back with no paging key, so there is nothing more, and the
    // second loadMore sends nothing; it would otherwise fail on the empty answers queue.
    loader.loadMore(3)
    loader.loadMore(3)

    assertEquals(listOf(Call(null, null, null, 2), Call(null, null, "k1", 3)), calls)
    val last = results.values().last()
    // Pages stay as separate lists in items, while itemCount sums them: 2 + 1 = 3.
    assertEquals(listOf(listOf("ann", "bob"), listOf("cy")), last.items.map { p -> p.map { it.contact_token } })
    assertEquals(3, last.itemCount)
    assertFalse(last.hasMore)
    assertFalse(last.isFirstPage)
  }

  @Test fun searchingOnlyAsksTheServerOnceThereIsATerm() {
    answers += page(null, "ann")
    // In searching-only mode the empty term sends no request and gives an empty result (itemCount
    // 0). The term "an" then sends one request with the group token and no page size.
    loader.isRestrictToSearchingOnly = true
    loader.groupToken = "group-1"
    val results = loader.results().test()
    enter()

    // Terms are set with debounce off, and the calls are checked right after, with nothing else
    // advanced.
    loader.searchTerm = RolodexContactLoader.SearchTerm("", debounce = false)
    loader.searchTerm = RolodexContactLoader.SearchTerm("an", debounce = false)

    assertEquals(listOf(Call("group-1", "an", null, null)), calls)
    assertEquals(listOf(0, 1), results.values().map { it.itemCount })
  }

  @Test fun aFailedPageIsAskedForAgainWhenBackOnline() {
    // The null answer turns the first request into a network error, so the loader state becomes
    // Failure.
    answers += null
    answers += page(null, "ann")
    val states = loader.state().test()
    enter()
    assertTrue(states.values().last() is LoaderState.Failure)

    // Going offline and then online again is expected to repeat the failed request, which takes
    // the second answer, a page with one contact.
    internet.onNext(InternetState.NOT_CONNECTED)
    internet.onNext(InternetState.CONNECTED)

    assertEquals(2, calls.size)
    assertEquals(1, (states.values().last() as LoaderState.Results<*, *>).items.single().size)
  }

  private fun enter() {
    // Registering the loader in a new root scope is the step after which its first request is
    // seen.
    MortarScope.buildRootScope().build("root").register(loader)
  }

  /**
   * Builds a successful response with one Contact per token; a null pagingKey marks the last page.
   */
  private fun page(pagingKey: String?, vararg tokens: String) = ListContactsResponse(
      status = Status(true, null, null),
      paging_key = pagingKey,
      contact = tokens.map { Contact(contact_token = it) }
  )

  /** Answers as the server would: [response], or a failed request when it is null. */
  private fun answer(response: ListContactsResponse?) =
    object : StandardResponse.Factory<ListContactsResponse> {
      // Picks the outcome. A null response is a network error, a response the caller's predicate
      // accepts is Accepted, and any other response is Rejected.
      private fun received(isSuccessful: (ListContactsResponse) -> Boolean) = when {
        response == null -> ReceivedResponse.Error.NetworkError
        isSuccessful(response) -> ReceivedResponse.Okay.Accepted(response)
        else -> ReceivedResponse.Okay.Rejected(response)
      }

      // Only Accepted becomes HandleSuccess; a network error and a rejection both become
      // ShowFailure.
      private fun successOrFailureOf(isSuccessful: (ListContactsResponse) -> Boolean) =
        when (val received = received(isSuccessful)) {
          is ReceivedResponse.Okay.Accepted -> SuccessOrFailure.HandleSuccess(received.response)
          else -> SuccessOrFailure.ShowFailure(received)
        }

      // Each factory method, whether Rx, suspending or blocking, gives its outcome from received,
      // so the loader sees the same answer whichever form it uses.
      override fun successOrFailure(successOrFailure: (ListContactsResponse) -> Boolean) =
        Single.just(successOrFailureOf(successOrFailure))

      override fun receivedResponse(successOrFailure: (ListContactsResponse) -> Boolean) =
        Single.just(received(successOrFailure))

      override suspend fun awaitSuccessOrFailure(successOrFailure: (ListContactsResponse) -> Boolean) =
        successOrFailureOf(successOrFailure)

      override suspend fun awaitReceivedResponse(successOrFailure: (ListContactsResponse) -> Boolean) =
        received(successOrFailure)

      override fun blockingSuccessOrFailure(successOrFailure: (ListContactsResponse) -> Boolean) =
        successOrFailureOf(successOrFailure)

      override fun blocking(successOrFailure: (ListContactsResponse) -> Boolean) =
        received(successOrFailure)
    }
}
