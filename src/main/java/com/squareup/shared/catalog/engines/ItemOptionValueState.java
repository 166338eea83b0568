package com.squareup.shared.catalog.engines;

/** How an item option value is offered while options are being picked. */
public enum ItemOptionValueState {
  /** Picked already. */
  SELECTED,
  /** Shown, but no variation goes with it given the other picks. */
  UNSELECTABLE,
  /** Not shown at all. */
  HIDDEN
}
