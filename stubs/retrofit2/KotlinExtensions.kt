// Part of the Retrofit stand-in: suspending wait for a Call's response.
@file:JvmName("KotlinExtensions")

package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Enqueues the call and suspends until its response; cancelling the coroutine cancels the call. */
suspend fun <T> Call<T>.awaitResponse(): Response<T> = suspendCancellableCoroutine { continuation ->
  continuation.invokeOnCancellation { cancel() }
  enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
      continuation.resume(response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
      continuation.resumeWithException(t)
    }
  })
}
