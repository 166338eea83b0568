package com.squareup.appletsdrawer

/** For apps without an applets drawer. */
object NoAppletsDrawerRunner : AppletsDrawerRunner
