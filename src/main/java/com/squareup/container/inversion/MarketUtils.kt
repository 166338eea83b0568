/*
 * Splits container keys by market design: only a WorkflowTreeKey whose hint sets useMarketDesign
 * counts, and the two list filters keep order and partition the list.
 */
package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey

val ContainerTreeKey.usesMarketDesign: Boolean get() = this is WorkflowTreeKey && hint.useMarketDesign

fun List<ContainerTreeKey>.nonMarketMembers(): List<ContainerTreeKey> = filterNot { it.usesMarketDesign }

fun List<ContainerTreeKey>.marketMembers(): List<ContainerTreeKey> = filter { it.usesMarketDesign }
