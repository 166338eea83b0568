package com.squareup.cardreader.felica

/** The FeliCa proxy's speed test, on an unauthenticated client. Nothing calls it yet. */
interface FelicaSpeedTestService
