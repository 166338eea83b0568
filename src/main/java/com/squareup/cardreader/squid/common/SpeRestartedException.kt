package com.squareup.cardreader.squid.common

/** The built-in reader restarted under the app, which must restart to talk to it again. */
object SpeRestartedException : RuntimeException("The secure payment element restarted")
