package com.squareup.ui.main

import javax.inject.Qualifier

/** Qualifies the launcher of the warning that a contactless reader must be updated before it pays. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class R12BlockingUpdateScreen
