// Stand-in for OkHttp's internal utilities: a read-only copy of a list.
@file:JvmName("Util")

package okhttp3.internal

import java.util.Collections

fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(toMutableList())
