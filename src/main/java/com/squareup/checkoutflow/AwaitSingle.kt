package com.squareup.checkoutflow

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Waits for a [Single] to emit its single value.
 */
internal suspend fun <T : Any> awaitSingle(single: Single<T>): T = single.await()
