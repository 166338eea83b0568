// Stand-in for Wire's Kotlin internal functions (immutableCopyOf, redactElements, sanitize, ...) that generated Kotlin protos import one by one.
package com.squareup.wire.internal

import com.squareup.wire.ProtoAdapter

fun <T> immutableCopyOf(name: String, list: List<T>): List<T> = immutableCopyOfList(name, list)

fun <K, V> immutableCopyOf(name: String, map: Map<K, V>): Map<K, V> = immutableCopyOfMap(name, map)

fun checkElementsNotNull(list: List<*>) = checkListElementsNotNull(list)

fun checkElementsNotNull(map: Map<*, *>) = checkMapElementsNotNull(map)

fun <K, V> newMutableMap(): MutableMap<K, V> = LinkedHashMap()

fun countNonNull(vararg values: Any?): Int = values.count { it != null }

fun missingRequiredFields(vararg args: Any?): IllegalStateException = missingRequired(args)

/** A copy with each element redacted. */
fun <T> List<T>.redactElements(adapter: ProtoAdapter<T>): List<T> = map(adapter::redact)

/** A copy with each value redacted. */
fun <K, V> Map<K, V>.redactElements(adapter: ProtoAdapter<V>): Map<K, V> = mapValues { adapter.redact(it.value) }

fun sanitize(value: String): String = sanitizeString(value)!!

fun sanitize(values: List<String>): String = sanitizeList(values)
