// Stand-in for the workflow library (ui): renderWorkflowIn that keeps the tree's snapshot in a SavedStateHandle.
package com.squareup.workflow1.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.squareup.workflow1.TreeSnapshot
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import okio.ByteString

private const val SNAPSHOT_KEY = "com.squareup.workflow1.ui.renderWorkflowIn-snapshot"
private const val SNAPSHOT_BYTES = "bytes"

/**
 * Runs [workflow] in [scope] (see [com.squareup.workflow1.renderWorkflowIn]) and gives its
 * renderings. With a [savedStateHandle], the tree starts from the snapshot saved there, and the
 * latest snapshot is saved there whenever the handle's owner saves its state.
 */
fun <OutputT, RenderingT> renderWorkflowIn(
  workflow: Workflow<Unit, OutputT, RenderingT>,
  scope: CoroutineScope,
  savedStateHandle: SavedStateHandle? = null,
  interceptors: List<WorkflowInterceptor> = emptyList(),
  onOutput: suspend (OutputT) -> Unit = {}
): StateFlow<RenderingT> {
  val restored = savedStateHandle?.get<Bundle>(SNAPSHOT_KEY)?.getByteArray(SNAPSHOT_BYTES)
    ?.let { TreeSnapshot.parse(ByteString.of(*it)) }
  val renderingsAndSnapshots = com.squareup.workflow1.renderWorkflowIn(
    workflow, scope, MutableStateFlow(Unit), restored, interceptors, onOutput
  )
  savedStateHandle?.setSavedStateProvider(SNAPSHOT_KEY) {
    Bundle().apply {
      putByteArray(SNAPSHOT_BYTES, renderingsAndSnapshots.value.snapshot.toByteString().toByteArray())
    }
  }
  return renderingsAndSnapshots.map { it.rendering }
    .stateIn(scope, SharingStarted.Eagerly, renderingsAndSnapshots.value.rendering)
}
