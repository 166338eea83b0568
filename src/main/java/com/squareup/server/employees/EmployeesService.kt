package com.squareup.server.employees

import com.squareup.server.AcceptedResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The account's employees, a page at a time. */
interface EmployeesService {
  /**
   * One page of at most [limit] employees, starting at [cursor] (null for the first page); the
   * answer's cursor leads to the next page, and is null on the last.
   */
  @Headers("Accept: application/json")
  @GET("/1.0/employees")
  fun getEmployees(
    @Query("cursor") cursor: String?,
    @Query("limit") limit: Int
  ): AcceptedResponse<EmployeesResponse>
}
