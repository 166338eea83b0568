/*
 * Results of an asset update: per-asset success, final finish, or an error reason.
 */
package com.squareup.cardreaders

sealed class AssetUpdateOutput {
  object AssetUpdateFinished : AssetUpdateOutput()
  object AssetUpdateSuccess : AssetUpdateOutput()
  data class AssetUpdateError(val reason: String) : AssetUpdateOutput()
}
