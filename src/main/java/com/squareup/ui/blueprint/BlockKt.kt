@file:JvmName("BlockKt")

package com.squareup.ui.blueprint

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.ResourceDimen

/**
 * Creates a [DimenModel] from the dimension resource [id].
 */
public fun Block<*>.dimen(id: Int): DimenModel = ResourceDimen(id)
