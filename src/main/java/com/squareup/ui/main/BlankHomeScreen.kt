package com.squareup.ui.main

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R

/**
 * The home of an app whose main activity only serves requests (the Reader SDK): nothing, under
 * the screens of the request.
 */
object BlankHomeScreen : InMainActivityScope(), LayoutScreen, Parcelable {
  @JvmField val CREATOR: Parcelable.Creator<BlankHomeScreen> =
    ContainerTreeKey.PathCreator.forSingleton(BlankHomeScreen)

  override fun screenLayout(): Int = R.layout.transparent_container
}
