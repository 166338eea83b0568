/*
 * Exposes Bluetooth broadcast intents as an observable stream for subscribers.
 */
package com.squareup.btscan

import android.content.Intent
import io.reactivex.Observable

interface BluetoothEventsStream {
  fun events(): Observable<Intent>
}
