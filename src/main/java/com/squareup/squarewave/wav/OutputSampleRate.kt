package com.squareup.squarewave.wav

import javax.inject.Qualifier

/** The sample rate, in Hz, that the audio line is played at. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OutputSampleRate
