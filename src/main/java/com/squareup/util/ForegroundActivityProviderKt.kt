@file:JvmName("ForegroundActivityProviderKt")

package com.squareup.util

import android.app.Activity
import io.reactivex.Observable

/**
 * Emits true when an activity is running */
fun ForegroundActivityProvider.isRunning(): Observable<Boolean> = resumedActivity().map { someActivity: Optional<Activity> -> someActivity.isPresent }
