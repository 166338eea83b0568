// Stand-in for Wire's WireField: marks a proto message field with its tag, adapter and label.
package com.squareup.wire

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class WireField(
  val tag: Int,
  /** For map fields, the key adapter, named like [adapter]. */
  val keyAdapter: String = "",
  /** The adapter as "fully.qualified.Class#FIELD", e.g. "com.squareup.wire.ProtoAdapter#STRING". */
  val adapter: String,
  val label: Label = Label.OPTIONAL,
  /** Redacted fields are cleared by ProtoAdapter.redact and hidden from toString. */
  val redacted: Boolean = false,
  /** The field's name in the .proto file when it differs from the field's name here. */
  val declaredName: String = "",
) {
  enum class Label {
    REQUIRED,
    OPTIONAL,
    REPEATED,
    ONE_OF,
    PACKED;

    internal val isRepeated: Boolean
      get() = this == REPEATED || this == PACKED
  }
}
