package com.squareup.ui.crm

import dagger.internal.Factory

/** Dagger factory of [PosProfileAttachmentsVisibility]; it holds no state, so it is its own instance. */
public object PosProfileAttachmentsVisibility_Factory : Factory<PosProfileAttachmentsVisibility> {
  override fun `get`(): PosProfileAttachmentsVisibility = newInstance()

  @JvmStatic
  public fun create(): PosProfileAttachmentsVisibility_Factory = this

  @JvmStatic
  public fun newInstance(): PosProfileAttachmentsVisibility = PosProfileAttachmentsVisibility()
}
