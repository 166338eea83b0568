package com.squareup.permissions

import com.squareup.receiving.ReceivedResponse

/** Fetching a page of the account's employees failed with [receivedResponse]. */
class FetchEmployeesException(
  val receivedResponse: ReceivedResponse<*>
) : RuntimeException("Could not fetch employees: $receivedResponse")
