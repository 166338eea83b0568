/*
 * Exposes Bluetooth on/off state as an observable stream of booleans.
 */
package com.squareup.btscan

import io.reactivex.Observable

interface BluetoothStatusStream {
  fun isEnabled(): Observable<Boolean>
}
