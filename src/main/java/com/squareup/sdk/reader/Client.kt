package com.squareup.sdk.reader

/**
 * The Reader SDK build's client settings: the id the SDK's crash reports name it by, and the
 * base64 key block the reader's secure session is given in Reader SDK apps. Both are filled in by
 * the release build; a build without them has no id and no key block.
 */
object Client {
  const val CLIENT_ID: String = ""
  const val WBID: String = ""
}
