package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.util.Device
import shadow.flow.Flow
import shadow.mortar.MortarScope

/** Builds a [Parcelable.Creator] that reads each [T] with [creator]. */
inline fun <reified T : ContainerTreeKey> pathCreator(noinline creator: (Parcel) -> T): Parcelable.Creator<T> =
  object : ContainerTreeKey.PathCreator<T>() {
    // Reified T lets this build a typed array rather than an Array<Any?>.
    override fun newArray(size: Int) = arrayOfNulls<T>(size)

    override fun doCreateFromParcel(source: Parcel): T = creator(source)
  }

/** Puts a [Device] into a scope builder.  */
fun addDeviceToScope(scopeBuilder: MortarScope.Builder, device: Device) {
  // Keyed by the class's qualified name; getDevice looks it up under the same key, so both must
  // stay in step.
  scopeBuilder.withService(Device::class.java.name, device)
}

/** Retrieves the [Device] from the [MortarScope] of the given [Context].  */
fun getDevice(context: Context): Device =
  MortarScope.getScope(context).getService(Device::class.java.name)

/** Puts a [ContainerViewFactory] into a scope builder.  */
fun addViewFactoryToScope(scopeBuilder: MortarScope.Builder, viewFactory: ContainerViewFactory) {
  scopeBuilder.withService(ContainerViewFactory::class.java.name, viewFactory)
}

/** Retrieves the [ContainerViewFactory] associated with the given [Context].  */
fun getViewFactory(context: Context): ContainerViewFactory =
  MortarScope.getScope(context).getService(ContainerViewFactory::class.java.name)

/**
 * Matches only WorkflowTreeKeys whose runnerServiceName equals this name; keys of other runners or
 * other key types stop the match.
 */
fun Flow.goBackPastWorkflow(runnerServiceName: String) {
  goBackWhile { key ->
    key is WorkflowTreeKey && key.runnerServiceName == runnerServiceName
  }
}
