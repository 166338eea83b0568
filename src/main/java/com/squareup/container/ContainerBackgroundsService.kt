package com.squareup.container

import android.content.Context
import shadow.mortar.MortarScope

/** Puts a [ContainerBackgroundsProvider] in a scope, for the containers of its views to paint with. */
object ContainerBackgroundsService {
  private val SERVICE_NAME = ContainerBackgroundsProvider::class.java.name

  @JvmStatic
  fun addToScope(builder: MortarScope.Builder, provider: ContainerBackgroundsProvider) {
    builder.withService(SERVICE_NAME, provider)
  }

  /** The provider of the scope of [context] (or one of its ancestors). */
  @JvmStatic
  fun get(context: Context): ContainerBackgroundsProvider =
    MortarScope.getScope(context).getService(SERVICE_NAME)
}
