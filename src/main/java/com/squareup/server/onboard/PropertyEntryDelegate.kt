package com.squareup.server.onboard

import com.squareup.protos.client.onboard.PropertyMapEntry
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Provides access to [PropertyMapEntry] values stored in a [ComponentBuilder].
 *
 * @param key the property name; defaults to the name of the delegated property
 * @param getter get the delegate value from a [PropertyMapEntry], using [EMPTY_PROPERTY] if not set
 * @param setter set the delegate value in a [PropertyMapEntry]
 */
class PropertyEntryDelegate<T>(
  private val key: String?,
  private val getter: PropertyMapEntry.() -> T,
  private val setter: PropertyMapEntry.Builder.(T) -> Unit
) : ReadWriteProperty<ComponentBuilder, T> {
  companion object {
    /**
     * Shared default entry, so an unset key reads as whatever the getter returns for empty fields.
     */
    private val EMPTY_PROPERTY = PropertyMapEntry.Builder().build()
  }

  override operator fun getValue(
    thisRef: ComponentBuilder,
    property: KProperty<*>
  ): T {
    val properties = thisRef.builder.properties
    // A null key falls back to the Kotlin property name, e.g. `label`.
    val name = key ?: property.name
    val entry = properties[name] ?: EMPTY_PROPERTY
    return entry.getter()
  }

  override operator fun setValue(
    thisRef: ComponentBuilder,
    property: KProperty<*>,
    value: T
  ) {
    val properties = thisRef.builder.properties
    val name = key ?: property.name
    // Starts from a fresh builder, so this write replaces any earlier entry under this name
    // instead of merging with it.
    val entry = PropertyMapEntry.Builder()
    entry.setter(value)
    properties[name] = entry.build()
  }
}
