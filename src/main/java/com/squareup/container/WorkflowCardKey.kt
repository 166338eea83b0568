/*
 * A card-style workflow layout key, marked @CardScreen, that adds only type-specific copying and
 * parceling to WorkflowLayoutKey. reparent builds a new card key under newParent and leaves every
 * other field and the persistence flag unchanged. CREATOR restores a key from a Parcel by reading
 * the runner service name, parent, screen key type name and value, snapshot bytes, props and hint
 * in sequence. It then builds the key as persistent.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.CardScreen
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import okio.ByteString

/**
 * Note that we aren't implementing [LayeredKey] here.
 */
@CardScreen
class WorkflowCardKey internal constructor(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent) {

  /**
   * The return type stays WorkflowCardKey, so a moved key keeps its card annotation and class.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowCardKey {
    return WorkflowCardKey(
      runnerServiceName,
      newParent,
      screenKey,
      snapshot,
      props,
      hint,
      isPersistent()
    )
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowCardKey> =
      object : ContainerTreeKey.PathCreator<WorkflowCardKey>() {
        override fun newArray(size: Int): Array<WorkflowCardKey?> = arrayOfNulls(size)

        override fun doCreateFromParcel(source: Parcel): WorkflowCardKey {
          val runnerServiceName = source.readString()!!
          val classLoader = WorkflowTreeKey::class.java.classLoader
          // The non-null cast means the parcel must hold a parent here; a null entry throws.
          val parent = source.readParcelable<Parcelable>(classLoader) as ContainerTreeKey
          val typeName = source.readString()!!
          val value = source.readString()!!
          val screenKey = Screen.Key<Any, Any>(typeName, value)
          // The byte array is spread into ByteString.of to build the workflow snapshot.
          val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
          // Props that were not parcelable come back as Unit.
          val props: Any = source.readParcelable<Parcelable>(classLoader) ?: Unit
          val hint = source.readParcelable<ScreenHint>(classLoader)!!
          // A restored card key is always persistent.
          return WorkflowCardKey(runnerServiceName, parent, screenKey, snapshot, props, hint, true)
        }
      }
  }
}
