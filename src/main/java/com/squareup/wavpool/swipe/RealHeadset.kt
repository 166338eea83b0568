package com.squareup.wavpool.swipe

/** The jack as the system broadcasts it: each change is kept and told to the [listener]. */
class RealHeadset(
  private val connectionListener: HeadsetConnectionListener,
  private val listener: Headset.Listener
) : Headset {
  private var initialized = false

  override var headsetConnectionState = HeadsetConnectionState(connected = false, hasMicInput = false)
    private set

  override fun initialize() {
    if (initialized) return
    initialized = true
    connectionListener.onHeadsetStateChanged()
      .distinctUntilChanged()
      .subscribe { state ->
        headsetConnectionState = state
        listener.onHeadsetConnectionChanged(state)
      }
  }
}
