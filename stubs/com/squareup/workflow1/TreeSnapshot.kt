// Stand-in for the workflow library (core): TreeSnapshot, the snapshot of a whole workflow tree.
package com.squareup.workflow1

import okio.Buffer
import okio.ByteString

/**
 * The snapshots of a workflow and, by their keys, of all the children it rendered. A runtime
 * started from a tree snapshot restores each workflow the first time it is rendered.
 */
class TreeSnapshot internal constructor(
  internal val workflowSnapshot: Snapshot?,
  internal val childTreeSnapshots: Map<String, TreeSnapshot>
) {

  /** Layout: the workflow's bytes (length -1 when it has none), the child count, then each key and child. */
  fun toByteString(): ByteString = Buffer().also { sink ->
    val own = workflowSnapshot?.bytes
    if (own == null) sink.writeInt(-1) else sink.writeByteStringWithLength(own)
    sink.writeInt(childTreeSnapshots.size)
    for ((key, child) in childTreeSnapshots) {
      val keyBytes = key.toByteArray(Charsets.UTF_8)
      sink.writeInt(keyBytes.size).write(keyBytes)
      sink.writeByteStringWithLength(child.toByteString())
    }
  }.readByteString()

  override fun equals(other: Any?): Boolean =
    other is TreeSnapshot && workflowSnapshot == other.workflowSnapshot &&
      childTreeSnapshots == other.childTreeSnapshots

  override fun hashCode(): Int = 31 * (workflowSnapshot?.hashCode() ?: 0) + childTreeSnapshots.hashCode()

  companion object {
    /** Empty bytes parse as a tree with nothing saved. */
    fun parse(bytes: ByteString): TreeSnapshot {
      if (bytes.size == 0) return TreeSnapshot(null, emptyMap())
      val source = Buffer().write(bytes)
      val ownLength = source.readInt()
      val own = if (ownLength < 0) null else Snapshot.of(source.readByteString(ownLength.toLong()))
      val children = LinkedHashMap<String, TreeSnapshot>()
      repeat(source.readInt()) {
        val key = source.readUtf8(source.readInt().toLong())
        children[key] = parse(source.readByteStringWithLength())
      }
      return TreeSnapshot(own, children)
    }
  }
}
