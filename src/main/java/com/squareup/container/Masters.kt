@file:JvmName("Masters")

package com.squareup.container

import com.squareup.container.layer.InSection
import com.squareup.container.layer.Master
import com.squareup.util.Objects
import shadow.flow.path.Path

val Path.isMasterScreen get() = Objects.isAnnotated(this::class.java, Master::class.java)

val Path.masterAnnotation: Master
  get() {
    // Throws IllegalArgumentException when the class lacks @Master; check isMasterScreen first.
    return requireNotNull(this::class.java.getAnnotation(Master::class.java)) { "@Master required" }
  }

/**
 * The && order reads masterAnnotation only for master screens.
 */
val Path.isMasterRequiringDetail: Boolean
  get() = isMasterScreen && !masterAnnotation.existsWithoutDetail

/** The section class named by this key's [InSection] element, or null if it has none. */
val ContainerTreeKey.section: Class<*>?
  get() = elementOfType(InSection::class.java)?.section
