package com.squareup.ui.crm.annotations

import javax.inject.Qualifier

/** Whether an app on the device can show an address on a map, so a profile field of that kind can open it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MapAppAvailable
