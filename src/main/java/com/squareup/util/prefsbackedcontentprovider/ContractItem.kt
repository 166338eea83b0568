package com.squareup.util.prefsbackedcontentprovider

interface ContractItem<T : Any> {
  val default: T
  /**
   * Defaults to the implementing class's simple name; pref defaults to the path.
   */
  val path: String get() = requireName()
  val pref: String get() = path

  /**
   * If not specified, the path will be set to the name of the subclass.
   */
  private fun requireName(): String {
    check(!javaClass.isAnonymousClass) { "Anonymous classes must specify path" }
    return javaClass.simpleName
  }
}
