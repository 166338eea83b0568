// Stand-in for Wire's Internal helpers as called from Java (Internal.equals, Internal.sanitize, ...): list and map copies, checks and printing for generated protos.
package com.squareup.wire.internal

import com.squareup.wire.ProtoAdapter

object Internal {
  @JvmStatic fun equals(a: Any?, b: Any?): Boolean = a == b

  @JvmStatic fun <T> newMutableList(): MutableList<T> = ArrayList()

  @JvmStatic fun <K, V> newMutableMap(): MutableMap<K, V> = LinkedHashMap()

  /** A mutable copy, for a builder. */
  @JvmStatic fun <T> copyOf(list: List<T>?): MutableList<T> = if (list == null) ArrayList() else ArrayList(list)

  @JvmStatic fun <K, V> copyOf(map: Map<K, V>?): MutableMap<K, V> = if (map == null) LinkedHashMap() else LinkedHashMap(map)

  @JvmStatic fun <T> immutableCopyOf(name: String, list: List<T>?): List<T> = immutableCopyOfList(name, list)

  @JvmStatic fun <K, V> immutableCopyOf(name: String, map: Map<K, V>?): Map<K, V> = immutableCopyOfMap(name, map)

  @JvmStatic fun checkElementsNotNull(list: List<*>) = checkListElementsNotNull(list)

  @JvmStatic fun checkElementsNotNull(map: Map<*, *>) = checkMapElementsNotNull(map)

  /** Replaces each element of [list] with its redacted form, in place. */
  @JvmStatic fun <T> redactElements(list: MutableList<T>, adapter: ProtoAdapter<T>) {
    for (i in list.indices) list[i] = adapter.redact(list[i])
  }

  /** Replaces each value of [map] with its redacted form, in place. */
  @JvmStatic fun <K, V> redactElements(map: MutableMap<K, V>, adapter: ProtoAdapter<V>) {
    for (entry in map.entries) entry.setValue(adapter.redact(entry.value))
  }

  @JvmStatic fun missingRequiredFields(vararg args: Any?): IllegalStateException = missingRequired(args)

  @JvmStatic fun countNonNull(vararg values: Any?): Int = values.count { it != null }

  @JvmStatic fun sanitize(value: String?): String? = sanitizeString(value)

  @JvmStatic fun sanitize(values: List<String>): String = sanitizeList(values)
}

internal fun <T> immutableCopyOfList(name: String, list: List<T>?): List<T> {
  if (list == null) throw NullPointerException("$name == null")
  if (list.isEmpty()) return emptyList()
  val copy = ArrayList(list)
  if (copy.contains(null)) throw IllegalArgumentException("$name.contains(null)")
  return java.util.Collections.unmodifiableList(copy)
}

internal fun <K, V> immutableCopyOfMap(name: String, map: Map<K, V>?): Map<K, V> {
  if (map == null) throw NullPointerException("$name == null")
  if (map.isEmpty()) return emptyMap()
  val copy = LinkedHashMap(map)
  if (copy.containsKey(null)) throw IllegalArgumentException("$name.containsKey(null)")
  if (copy.containsValue(null)) throw IllegalArgumentException("$name.containsValue(null)")
  return java.util.Collections.unmodifiableMap(copy)
}

internal fun checkListElementsNotNull(list: List<*>) {
  for (i in list.indices) {
    if (list[i] == null) throw NullPointerException("Element at index $i is null")
  }
}

internal fun checkMapElementsNotNull(map: Map<*, *>) {
  for ((key, value) in map) {
    if (key == null) throw NullPointerException("map.containsKey(null)")
    if (value == null) throw NullPointerException("Value for key $key is null")
  }
}

/** [args] holds value, name pairs; the exception names the fields whose value is null. */
internal fun missingRequired(args: Array<out Any?>): IllegalStateException {
  val missing = (args.indices step 2).filter { args[it] == null }.map { args[it + 1] }
  val plural = if (missing.size == 1) "" else "s"
  return IllegalStateException("Required field$plural not set:" + missing.joinToString("") { "\n  $it" })
}

/** Escapes the characters that would clash with toString's braces, brackets and commas. */
internal fun sanitizeString(value: String?): String? {
  if (value == null) return null
  val out = StringBuilder(value.length)
  for (c in value) {
    if (c in ",[]{}\\") out.append('\\')
    out.append(c)
  }
  return out.toString()
}

internal fun sanitizeList(values: List<String>): String = values.joinToString(prefix = "[", postfix = "]") { sanitizeString(it)!! }
