package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.container.layer.DialogScreen
import io.reactivex.Single

/**
 * Renders the keys that say how themselves: a [LayoutScreen] is inflated from its layout, and a
 * key annotated [DialogScreen] gets its dialog from a new instance of the annotation's factory.
 */
class ContainerTreeKeyViewFactory : ContainerViewFactory {
  override fun canRender(key: Any): Boolean =
    key is LayoutScreen || key.javaClass.isAnnotationPresent(DialogScreen::class.java)

  override fun viewForKey(
    key: Any,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View {
    require(key is LayoutScreen) { "Expected a ${LayoutScreen::class.java.simpleName}, got $key" }
    return LayoutInflater.from(contextForNewView)
      .inflate(key.screenLayout(), containerView, false)
  }

  override fun dialogForKey(
    key: Any,
    contextForNewDialog: Context
  ): Single<out Dialog> {
    val annotation = requireNotNull(key.javaClass.getAnnotation(DialogScreen::class.java)) {
      "Expected a @${DialogScreen::class.java.simpleName}, got $key"
    }
    return annotation.value.java.getDeclaredConstructor()
      .apply { isAccessible = true }
      .newInstance()
      .create(contextForNewDialog)
  }
}
