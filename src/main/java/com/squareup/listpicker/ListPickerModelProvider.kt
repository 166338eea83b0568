package com.squareup.listpicker

import io.reactivex.Observable

/** Supplies the models the list picker shows; each emission replaces the one on screen. */
interface ListPickerModelProvider {
  fun provide(): Observable<ListPickerViewModel>
}
