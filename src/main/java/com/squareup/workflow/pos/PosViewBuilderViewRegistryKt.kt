/*
 * Exposes a PosViewBuilder as a workflow1 ViewRegistry, with a deprecated variant that converts it
 * to the older ViewRegistry type.
 */
@file:JvmName("PosViewBuilderViewRegistryKt")

package com.squareup.workflow.pos

import com.squareup.workflow.ui.ViewRegistry

@Deprecated(
    message = "Use asViewRegistry",
    replaceWith = ReplaceWith("asViewRegistry", "com.squareup.workflow.pos.asViewRegistry")
)
fun PosViewBuilder.asViewRegistry0(): ViewRegistry =
  PosViewBuilderViewRegistry(this).asViewRegistry0()

/**
 * Each call wraps the builder in a new registry.
 */
fun PosViewBuilder.asViewRegistry(): com.squareup.workflow1.ui.ViewRegistry =
  PosViewBuilderViewRegistry(this)
