package com.squareup.container

/** Stands for the parent of a [WorkflowTreeKey] made outside any container key. */
internal object NoParent : ContainerTreeKey()
