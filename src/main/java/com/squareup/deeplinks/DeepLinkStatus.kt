package com.squareup.deeplinks

/** Whether a handler knew a link. */
enum class DeepLinkStatus {
  KNOWN,
  UNRECOGNIZED
}
