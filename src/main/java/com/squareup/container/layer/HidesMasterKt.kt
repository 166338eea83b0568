@file:JvmName("HidesMasterKt")

package com.squareup.container.layer

import com.squareup.container.ContainerTreeKey
import shadow.flow.History

/**
 * True if any element asks to hide the master container and no element
 * carries a layer annotation.
 */
fun ContainerTreeKey.hidesMaster() =
  elements.filterIsInstance<HidesMaster>().any { it.hideMaster } &&
      elements.none { it.hasLayerAnnotation() }

/**
 * In a snapshot of a Flow history, returns true if any of its frames hides
 * the master container.
 */
fun History.hidesMaster() = framesFromBottom<ContainerTreeKey>().any { it.hidesMaster() }
