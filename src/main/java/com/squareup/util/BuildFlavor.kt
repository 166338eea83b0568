package com.squareup.util

/** Which kind of build the app is: the store release, a beta, or a developer's build. */
enum class BuildFlavor {
  RELEASE,
  BETA,
  DEVELOPMENT
}
