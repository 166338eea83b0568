package com.squareup.noho

import android.content.Context

/**
 * A drawable that needs the application context, which inflation from XML can't give it; the
 * drawable loaders set it once the drawable is made.
 */
interface NeedsApplicationContext {
  var applicationContext: Context
}
