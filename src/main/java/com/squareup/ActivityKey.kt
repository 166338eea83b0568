package com.squareup

import android.app.Activity
import dagger.MapKey
import kotlin.reflect.KClass

/** Keys the app graph's map of the component each activity runs in by the activity's class. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityKey(val value: KClass<out Activity>)
