package com.squareup.container

import androidx.annotation.LayoutRes

/** A screen whose view is inflated from [screenLayout]. */
interface LayoutScreen {
  @LayoutRes fun screenLayout(): Int
}
