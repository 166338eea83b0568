// Stand-in for the workflow library (ui): Compatible, compatible() and Named.
package com.squareup.workflow1.ui

/**
 * A rendering that says which views can show it: a view showing one rendering can show another
 * of the same class only if their [compatibilityKey]s are equal.
 */
interface Compatible {
  val compatibilityKey: String

  companion object {
    /** A key made of [value]'s own key (or class name) and [name]. */
    fun keyFor(value: Any, name: String = ""): String =
      (if (value is Compatible) value.compatibilityKey else value::class.java.name) + "+" + name
  }
}

/** Whether a view showing [me] can be updated to show [you]. */
fun compatible(me: Any, you: Any): Boolean = when {
  me::class != you::class -> false
  me !is Compatible -> true
  else -> me.compatibilityKey == (you as Compatible).compatibilityKey
}

/** [wrapped] under a [name], so that renderings of one type under other names get their own views. */
data class Named<W : Any>(
  val wrapped: W,
  val name: String
) : Compatible {
  init {
    require(name.isNotBlank()) { "name must not be blank." }
  }

  override val compatibilityKey: String = keyFor(wrapped, name)

  companion object {
    fun keyFor(value: Any, name: String = ""): String = Compatible.keyFor(value, "Named($name)")
  }
}
