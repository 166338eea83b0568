package com.squareup.deeplinks

enum class DeepLinkStatus {
  /** The link names a history the app opens. */
  KNOWN,

  /** No handler knows the link. */
  UNRECOGNIZED
}
