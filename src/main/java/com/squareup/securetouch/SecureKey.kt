package com.squareup.securetouch

enum class SecureKey {
  Cancel,
  Accessibility,
  Done,
  Clear,
  Delete,

  Zero,
  One,
  Two,
  Three,
  Four,
  Five,
  Six,
  Seven,
  Eight,
  Nine,

  // Empty space fills the unused slot at the bottom left of the keypad
  EmptySpace,

  AccessibilityKeypadArea;

  companion object {
    /** Returns the [SecureKey] for the keypad [index]. */
    @Suppress("unused")
    fun forKeypadIndex(index: Int): SecureKey {
      // Indices 0–11 fill a three-by-four grid row by row. For example, 9 is the bottom-left slot,
      // 10 is Zero and 11 is Delete. Any other index throws.
      return when (index) {
        0 -> One
        1 -> Two
        2 -> Three
        3 -> Four
        4 -> Five
        5 -> Six
        6 -> Seven
        7 -> Eight
        8 -> Nine
        9 -> EmptySpace
        10 -> Zero
        11 -> Delete
        else -> throw IllegalStateException("Keypad index $index does not correspond to a secure touch key!")
      }
    }
  }
}
