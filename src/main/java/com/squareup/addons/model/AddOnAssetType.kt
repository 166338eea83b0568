package com.squareup.addons.model

/** What an add-on's asset URL points at. */
enum class AddOnAssetType {
  Image,
  Video
}
