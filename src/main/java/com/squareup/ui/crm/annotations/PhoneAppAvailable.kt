package com.squareup.ui.crm.annotations

import javax.inject.Qualifier

/** Whether an app on the device can place phone calls, so a profile field of that kind can open it. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PhoneAppAvailable
