package com.squareup.ui.main

import com.squareup.workflow1.ui.ViewEnvironmentKey
import shadow.com.squareup.picasso.Picasso

/** The main activity's [Picasso], for the views of its screens to load images with. */
object PicassoKey : ViewEnvironmentKey<Picasso>(Picasso::class) {
  override val default: Picasso
    get() = error("The main container provides Picasso.")
}
