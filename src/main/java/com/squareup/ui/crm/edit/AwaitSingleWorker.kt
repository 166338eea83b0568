package com.squareup.ui.crm.edit

import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Suspends until the given [Single] emits and returns its value.
 */
class AwaitSingleWorker(val single: Single<SuccessOrFailure<UpsertContactResponse>>)
{
  /**
   * Suspends until the Single succeeds; an error from the Single is thrown here.
   */
  suspend operator fun invoke(): SuccessOrFailure<UpsertContactResponse> {
    return single.await()
  }
}
