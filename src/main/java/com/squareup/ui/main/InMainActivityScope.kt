package com.squareup.ui.main

/** A key that sits directly under [MainActivityScope]. */
abstract class InMainActivityScope : RegisterTreeKey() {
  override fun getParentKey(): Any = MainActivityScope
}
