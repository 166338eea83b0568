package com.squareup.http.useragent

/** The Reader SDK bucket bin id that the user agent reports, if the app has one. */
fun interface ReaderSdkBucketBinIdProvider {
  fun getBucketBinId(): String?
}
