package com.squareup.badbus

import io.reactivex.disposables.Disposable

/** Something that listens on the bus while it is registered; disposing ends that. */
interface BadBusRegistrant {
  fun registerOnBus(bus: BadBus): Disposable
}
