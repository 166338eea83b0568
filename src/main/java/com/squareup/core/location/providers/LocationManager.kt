/*
 * Registers and unregisters NMEA listeners on LocationManager, using OnNmeaMessageListener on API
 * 24 and up and a GpsStatus.NmeaListener called by reflection below it. Each caller listener is
 * wrapped in a platform listener that forwards messages through a shared executor. The wrapper is
 * stored under the caller listener so that removal can find it.
 */
package com.squareup.core.location.providers

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.location.GpsStatus
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build
import com.squareup.thread.executor.Executors

/**
 * Maps each caller listener to its platform wrapper, typed Any because the wrapper's type depends
 * on the API level.
 */
private val listeners = mutableMapOf<NMEAEventListener, Any>()
private val nmeaThreadExecutor = Executors.newSingleThreadExecutor("NMEAListenerThread")

@SuppressLint("MissingPermission")
fun LocationManager.addNmeaListener(listener: NMEAEventListener) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    addNmeaListener24(listener)
  } else {
    addNmeaListener21(listener)
  }
}

@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
private fun LocationManager.addNmeaListener21(
    listener: NMEAEventListener
) {
  // GpsStatus passes the timestamp first, so the arguments are swapped to match onNmeaMessage.
  val nmeaListener = GpsStatus.NmeaListener { timestamp, nmea ->
    nmeaThreadExecutor.submit {
      listener.onNmeaMessage(nmea, timestamp)
    }
  }

  // Registering the same listener again unregisters its previous wrapper, so messages are not
  // delivered to it twice.
  listeners.put(listener, nmeaListener)?.let { removeNmeaListener21(it) }

  // Looked up reflectively because the GpsStatus variant isn't available to call directly.
  LocationManager::class.java
      .getDeclaredMethod("addNmeaListener", GpsStatus.NmeaListener::class.java)
      .invoke(this, nmeaListener)
}

@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.N)
private fun LocationManager.addNmeaListener24(
    listener: NMEAEventListener
) {
  val nmeaListener = OnNmeaMessageListener { message, timestamp ->
    nmeaThreadExecutor.submit {
      listener.onNmeaMessage(message, timestamp)
    }
  }

  listeners.put(listener, nmeaListener)?.let { removeNmeaListener24(it) }
  this.addNmeaListener(nmeaListener)
}

@SuppressLint("MissingPermission")
fun LocationManager.removeNmeaListener(listener: NMEAEventListener) {
  // A listener that is unknown or already removed returns without touching LocationManager.
  val nmeaListener = listeners.remove(listener) ?: return

  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    removeNmeaListener24(nmeaListener)
  } else {
    removeNmeaListener21(nmeaListener)
  }
}

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
private fun LocationManager.removeNmeaListener21(listener: Any) {
  LocationManager::class.java
      .getDeclaredMethod("removeNmeaListener", GpsStatus.NmeaListener::class.java)
      .invoke(this, listener)
}

@TargetApi(Build.VERSION_CODES.N)
private fun LocationManager.removeNmeaListener24(listener: Any) {
  // The cast holds because on this API branch only OnNmeaMessageListener wrappers are stored.
  this.removeNmeaListener(listener as OnNmeaMessageListener)
}
