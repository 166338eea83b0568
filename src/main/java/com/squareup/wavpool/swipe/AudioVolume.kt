package com.squareup.wavpool.swipe

import javax.inject.Qualifier

/** The share of the stream's maximum volume that a headset reader is driven at. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AudioVolume
