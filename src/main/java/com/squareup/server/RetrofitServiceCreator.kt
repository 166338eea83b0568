/*
 * Adapts a Retrofit to ServiceCreator, delegating service interface creation to Retrofit.create.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator
import retrofit2.Retrofit

class RetrofitServiceCreator(private val retrofit: Retrofit) : ServiceCreator {

  override fun <T> create(service: Class<T>): T = retrofit.create(service)

}
