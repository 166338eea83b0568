/*
 * Builds the view for a MortarLayoutScreen by having the shared MortarScreen view factory inflate
 * a view for the screen's key, in a context created from that key. It then ties the view's attach
 * state to Mortar. On every rendering, a key that locks orientation casts its phone and tablet
 * votes into the container-supplied request.
 */
package com.squareup.container.inversion

import com.squareup.container.LocksOrientation
import com.squareup.container.reportAttachStateToMortar
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.container.ContainerTreeKey

/**
 * Renders and displays a Mortar scoped layout for the screen's [key].
 * If the [key] is [LocksOrientation], each rendering forwards its orientations
 * to the [OrientationLockRequest] of the view environment.
 */
class MortarLayoutScreen(key: ContainerTreeKey) : MortarScreen(key) {

  /**
   * The parent container is force-unwrapped, so building this view without one throws.
   */
  companion object : ViewFactory<MortarLayoutScreen> by BuilderViewFactory(
      type = MortarLayoutScreen::class,
      viewConstructor = { initialRendering, initialContainerHints, contextForNewView, container ->
        MortarScreen.viewFactory.viewForKey(
            initialRendering.key,
            initialRendering.createContext(contextForNewView),
            container!!
        )
            .also { it.reportAttachStateToMortar() }
            .apply {
              bindShowRendering(
                  initialRendering,
                  initialContainerHints
              ) { rendering, containerHints ->
                if (rendering.key is LocksOrientation) {
                  // This lookup throws unless an enclosing OrientationLockContainer put a request
                  // into the hints; a conflicting vote fails inside request.
                  containerHints[OrientationLockRequest]
                      .request(
                          forPhone = rendering.key.orientationForPhone,
                          forTablet = rendering.key.orientationForTablet
                      )
                }
              }
            }
      }
  )
}
