package com.squareup.connectivity.check

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/** Asks [url] for a response: any answer at all means the server is reachable. */
class RealConnectivityCheck(
  private val okHttpClient: OkHttpClient,
  private val url: String
) : ConnectivityCheck {
  override fun isServerReachable(): Single<Boolean> =
    Single
        .fromCallable {
          runCatching {
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().close()
          }.isSuccess
        }
        .subscribeOn(Schedulers.io())
}
