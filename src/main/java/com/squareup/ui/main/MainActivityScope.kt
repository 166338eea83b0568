package com.squareup.ui.main

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey

/** The root key of the main activity: the keys of its screens and scopes sit under it. */
object MainActivityScope : RegisterTreeKey() {
  @JvmField val CREATOR: Parcelable.Creator<MainActivityScope> =
    ContainerTreeKey.PathCreator.forSingleton(MainActivityScope)
}
