package com.squareup.workflow.pos

import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker

/**
 * Responsible for maintaining the state of a fluctuating list of workers.
 *
 * Pass in a list of workers in props, each with a key and a function that maps the worker's
 * output to a [WorkflowAction]. That action is emitted as the output of this workflow.
 *
 * A worker that matches one from the previous props (same work and same key) keeps its id, and
 * so its render key; every other worker gets a new id.
 */
@PublishedApi
internal class Worker0ManagerWorkflow<O>
  : StatefulWorkflow<
  List<Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>,
  Worker0ManagerWorkflow.State<O>,
  WorkflowAction<Any?, O>,
  Unit>() {

  @Suppress("UNCHECKED_CAST")
  override fun initialState(
    props: List<Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>,
    snapshot: Snapshot?
  ): State<O> {
    // Initial ids are list indexes: three workers get ids 0, 1 and 2, and nextWorkerId starts at
    // 3.
    val tripleIdPairs = props.foldIndexed(
      mutableMapOf<Long, Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>(),
      { index: Int, acc: MutableMap<Long, Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>,
        triple: Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>> ->
        acc[index.toLong()] = triple
        acc
      }
    )
    return State(
        tripleIdPairs,
        tripleIdPairs.size.toLong()
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun onPropsChanged(
    old: List<Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>,
    new: List<Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>,
    state: State<O>
  ): State<O> {
    val indexedTripleAcc = mutableMapOf<Long, Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>()
    // Matching workers keep their id; new ones take the next free id.
    val nextWorkerId = new.fold(state.nextWorkerId,
        fun(acc: Long, triple: Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>): Long {
          // Null when no previous worker matches, or when more than one does, since singleOrNull
          // is used; either way a fresh id is taken.
          val existing = existingId(state, triple)
          val tripleAcc = indexedTripleAcc
          // Workers absent from the new props are left out of this map, so render stops running
          // them.
          tripleAcc[existing ?: acc] = triple
          // The counter only advances for fresh ids. With nextWorkerId 3 and one new worker, that
          // worker gets 3 and the counter becomes 4.
          return if (existing == null) acc + 1 else acc
        })
    return State(
        indexedTripleAcc,
        nextWorkerId
    )
  }

  @Suppress("UNCHECKED_CAST")
  private fun existingId(
    state: State<O>,
    triple: Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>
  ): Long? =
    state.workersById
        .filter { it.value.matches(triple) }
        .map { it.key }
        .singleOrNull()

  @Suppress("UNCHECKED_CAST")
  override fun render(
    props: List<Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>,
    state: State<O>,
    context: RenderContext
  ) {
    // The render key is "id:key", for example "3:sync". A kept id keeps the same key, so the
    // running worker carries on across prop changes.
    state.workersById
        .forEach { (id: Long, triple: Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>) ->
          val (worker: Worker<*>, string) = triple
          context.runningWorker(
                worker.asWorker1(),
                "${id.toString()}:$string"
          ) { action { setOutput(triple.third(it)) } }
        }
  }

  /**
   * Nothing is saved, so after a restore, ids are rebuilt from list indexes in initialState.
   */
  override fun snapshotState(state: State<O>) = null

  class State<O>(
    val workersById: Map<Long, Triple<Worker<*>, String, (Any?) -> WorkflowAction<Any?, O>>>,
    val nextWorkerId: Long = 0
  )
}
