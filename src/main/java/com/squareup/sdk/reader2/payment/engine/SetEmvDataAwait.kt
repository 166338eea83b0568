package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.services.payment.SetEmvDataResult
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Suspends until the [Single] emits its [SetEmvDataResult].
 */
internal suspend fun Single<SetEmvDataResult>.setEmvDataAwait(): SetEmvDataResult = await()
