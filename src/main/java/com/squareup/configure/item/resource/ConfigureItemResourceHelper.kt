package com.squareup.configure.item.resource

import com.squareup.connectivity.InternetState
import com.squareup.resource.selection.ResourceAvailabilityModel
import com.squareup.resource.selection.ResourceAvailabilityModels
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/** The resource rows of a service on the configure-item screen. */
class ConfigureItemResourceHelper @Inject constructor(private val res: Res) {
  /** A row: the resource of [token] (or none), as the row reads. */
  data class ResourceRowData(val token: String, val label: String)

  /**
   * A row for each resource the service has, saying so when [availability] (online only) finds
   * it taken at the appointment's time; one "none selected" row when it has none.
   */
  fun resourceRowData(
    internetState: InternetState,
    selected: List<ResourceAvailabilityModel>,
    availability: ResourceAvailabilityModels
  ): List<ResourceRowData> {
    if (selected.isEmpty()) {
      return listOf(ResourceRowData(NONE_TOKEN, res.getString(R.string.resources_none_selected)))
    }
    return selected.map { resource ->
      val unavailable = internetState == InternetState.CONNECTED &&
          availability.unavailable.any { it.token == resource.token }
      ResourceRowData(
          resource.token,
          if (unavailable) {
            res.phrase(R.string.resources_unavailable).put("name", resource.name).format().toString()
          } else {
            resource.name
          }
      )
    }
  }

  companion object {
    /** The token of the "none selected" row, which selects no resource. */
    const val NONE_TOKEN = "none-token"
  }
}
