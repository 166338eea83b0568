package com.squareup.squarewave.wav

import javax.inject.Qualifier

/** The sample rate, in Hz, that the microphone line is recorded at. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InputSampleRate
