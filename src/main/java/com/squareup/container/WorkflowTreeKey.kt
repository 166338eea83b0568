/*
 * Holds a screen key, a workflow snapshot, props and a screen hint as a container key, and writes
 * them to a Parcel and reads them back when the key is persistent. The constructor copies
 * orientations, soft input mode and analytics name out of the hint. The init block and the props
 * setter both run enforcePersistence, so a persistent key can only hold props that are Parcelable
 * or Unit. doWriteToParcel writes fields in a fixed order that the creator's doCreateFromParcel
 * reads back in the same order. A null parent is stored as NoParent, and getParentKey throws on
 * it.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.util.Objects
import com.squareup.util.Strings
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.SoftInputMode
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import kotlin.Unit
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Wraps a [Screen.Key], a snapshot of a running workflow, and some props.
 *
 * Subclasses must provide a [reparent] function.
 *
 * [props] must be [Parcelable] or [Unit] in order to be persisted.
 */
abstract class WorkflowTreeKey protected constructor(
  runnerServiceName: String,
  maybeParent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  private val isPersistent: Boolean
) : ContainerTreeKey(),
    LocksOrientation,
    HasSoftInputModeForPhone,
    MaybePersistent,
    Parcelable,
    AnalyticsName {

  @JvmField val runnerServiceName: String = runnerServiceName

  final override fun isPersistent(): Boolean = isPersistent

  @JvmField val screenKey: Screen.Key<*, *> = screenKey

  /**
   * Internal and mutable, so code in this module can replace the snapshot while snapshot gives
   * everyone else a read-only view.
   */
  internal var _snapshot: Snapshot = snapshot

  /** A snapshot of the state machine running this screen. */
  val snapshot get() = _snapshot

  /** Setting new props checks them against the persistence requirements first. */
  var _props: Any = props
    set(value) {
      // The check runs before assignment, so a rejected value throws and leaves the previous props
      // in place.
      enforcePersistence(value)
      field = value
    }

  /** The current props of this key. */
  val props get() = _props

  val hint: ScreenHint = hint
  final override val orientationForPhone: Orientation = hint.phoneOrientation
  final override val orientationForTablet: Orientation = hint.tabletOrientation
  final override val softInputMode: SoftInputMode = hint.phoneSoftInputMode
  val analyticsName: String = hint.analyticsName

  /** The [ContainerTreeKey] of the containing workflow. */
  private val parent: ContainerTreeKey = maybeParent ?: NoParent

  /**
   * The constructor's first assignment to _props bypasses the setter, so the same check must run
   * here; isPersistent is already set because it is a constructor property.
   */
  init {
    enforcePersistence(_props)
  }

  /** Throws if we're trying to make a persistent key with non-parcelable props. */
  private fun enforcePersistence(value: Any) {
    // Non-persistent keys accept any props, while persistent ones need Parcelable or Unit; for
    // example, a String prop passes only when isPersistent is false.
    require((value is Parcelable) || (value is Unit) || !isPersistent) {
      "Persistent keys must have props of type Unit or Parcelable," +
          "but $this received $value. " +
          "To opt out of persistence, use LayeredScreen.withPersistence(false) in your rendering."
    }
    // Parcelable props of a persistent key also go through ParcelableTester.assertParcelable.
    if (isPersistent && value is Parcelable) {
      ParcelableTester.assertParcelable(value)
    }
  }

  override fun getParentKey(): ContainerTreeKey {
    // NoParent stands in for a null maybeParent, so any key built without a parent throws
    // IllegalStateException here.
    check(parent !== NoParent) {
      "No parent key set for screenKey $screenKey. Register ${PosWorkflowRunner::class.java.simpleName} below the root scope."
    }
    return parent
  }

  /** Returns a new instance with the given parent. */
  abstract fun reparent(newParent: ContainerTreeKey): WorkflowTreeKey

  /**
   * Example: parent name "P", typeName "Foo" and an empty value give "<class>-P/Foo", and a value
   * "x" gives "<class>-P/Foo(x)".
   */
  override fun getName(): String =
      "${Objects.getHumanClassName(this)}-${parent.name}/${screenKey.typeName}" +
          (if (screenKey.value.isEmpty()) "" else "(${screenKey.value})")

  /**
   * Appends loggedName in parentheses only when it is non-empty; otherwise it returns name
   * unchanged.
   */
  override fun getNameForLogging(): String = "$name(${screenKey.loggedName})"
        .takeIf { screenKey.loggedName.isNotEmpty() } ?: name

  /**
   * Uses the first non-blank of the hint's analytics name and loggedName, and falls back to
   * screenKey.toString().
   */
  override val loggedAnalyticsName: String
    get() =
        analyticsName.ifBlank { screenKey.loggedName.ifBlank { screenKey.toString() } }

  override fun toString(): String {
    val keyFullString = Strings.stripSquarePackage(screenKey.toString())
    return "${Objects.getHumanClassName(this)}/$keyFullString"
  }

  /**
   * Writes the runner name, parent, key typeName, key value, snapshot bytes, props and hint, which
   * is the exact order doCreateFromParcel reads. Unit props become null through the as? cast.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    check(isPersistent) { "LayeredScreen must be marked as persistent in order to save." }
    check(props is Parcelable || props is Unit) { "Props must be Parcelable or Unit in order to save." }
    super.doWriteToParcel(dest, flags)
    dest.writeString(runnerServiceName)
    // Goes through getParentKey, so saving a key that has no parent throws. A parent that is not
    // Parcelable fails the cast.
    dest.writeParcelable(parentKey as Parcelable, flags)
    dest.writeString(screenKey.typeName)
    dest.writeString(screenKey.value)
    dest.writeByteArray(snapshot.bytes().toByteArray())
    dest.writeParcelable((_props as? Parcelable), flags)
    dest.writeParcelable(hint, flags)
  }

  companion object {
    /** Subclasses should create and return instances through this function. */
    @JvmStatic
    protected inline fun <reified T : WorkflowTreeKey> creator(
      crossinline constructorReference: (String, ContainerTreeKey, Screen.Key<*, *>, Snapshot, /* props = */ Any, ScreenHint, /* persistence = */ Boolean) -> T
    ): Parcelable.Creator<T> {
      return object : PathCreator<T>() {

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)

        override fun doCreateFromParcel(source: Parcel): T {
          val runnerName = source.readString()!!
          val classLoader = WorkflowTreeKey::class.java.classLoader
          // The parcel must hold a ContainerTreeKey here, or the cast throws.
          val parent = source.readParcelable<Parcelable>(classLoader) as ContainerTreeKey
          val screenKey = Screen.Key<Any, Any>(source.readString()!!, source.readString()!!)
          val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
          // A null entry is read back as Unit, which mirrors how Unit props were written.
          val props = source.readParcelable<Parcelable?>(classLoader) ?: Unit
          @Suppress("DEPRECATION")
          val hint = source.readParcelable<ScreenHint>(classLoader)!!

          // Persistence is always true, because doWriteToParcel refuses to write non-persistent
          // keys.
          return constructorReference(
              runnerName,
              parent,
              screenKey,
              snapshot,
              props,
              hint,
              true
          )
        }
      }
    }
  }
}
