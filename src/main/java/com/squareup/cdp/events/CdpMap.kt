package com.squareup.cdp.events

private const val VALID_TYPES_MESSAGE =
  "a String, Number, Boolean, Char, null, or a List<*> or Map<String, *> containing such values"

/**
 * Recursively traverses this value to ensure that this value only contains values acceptable to
 * CDP.
 */
internal fun requireValidCdpValue(
  value: Any?,
  invalidMessage: () -> String = {
    "Expected $VALID_TYPES_MESSAGE, but was: $value"
  }
) {
  when (value) {
    is Iterable<*> -> {
      // Lists recurse to any depth, checking every element in turn.
      value.forEachIndexed { index, element ->
        requireValidCdpValue(element) {
          "Expected value at index $index to be $VALID_TYPES_MESSAGE, " +
            "but was: $element"
        }
      }
    }
    is Map<*, *> -> {
      // The first non-string key throws, so later entries go unchecked.
      value.forEach { (key, value) ->
        require(key is String) {
          "Expected all keys to be strings but got: $key to $value"
        }
        // A nested failure reports only its innermost key or index, not the full path.
        requireValidCdpValue(value) {
          "Expected value for key $key to be $VALID_TYPES_MESSAGE, but was: $value"
        }
      }
    }
    else -> require(value.isValidCdpPrimitive()) { invalidMessage() }
  }
}

/**
 * @return True if this is null, a String, Number, Char or Boolean.
 */
internal fun Any?.isValidCdpPrimitive(): Boolean {
  // Every Number subtype passes, including BigDecimal.
  return this == null || this is String || this is Number || this is Char || this is Boolean
}
