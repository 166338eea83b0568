/*
 * Turns broadcasts for the given actions into an Observable. Each subscription registers its own
 * receiver and unregisters it when the subscription is disposed.
 */
package com.squareup.util.rx2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable

/** Listens for all the given [actions] to be received and emits them. */
fun Context.registerForIntents(vararg actions: String): Observable<Intent> {
  return Observable.create { emitter ->
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        // The filter is built only from actions, so an intent whose action is not among them
        // throws from onReceive.
        check(intent.action in actions) {
          "Received unexpected intent: $intent"
        }
        emitter.onNext(intent)
      }
    }
    val filter = IntentFilter()
    actions.forEach(filter::addAction)
    registerReceiver(receiver, filter)
    emitter.setCancellable { unregisterReceiver(receiver) }
  }
}
