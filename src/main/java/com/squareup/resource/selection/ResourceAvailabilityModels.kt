package com.squareup.resource.selection

/**
 * The resources (team members, rooms) that can serve an appointment item, split into those free
 * at its time and those that are not; at most one of them is selected, or none.
 */
data class ResourceAvailabilityModels(
  val available: List<ResourceAvailabilityModel>,
  val unavailable: List<ResourceAvailabilityModel>
) {
  /** The selected resources, available ones first. */
  val selectedResources: List<ResourceAvailabilityModel>
    get() = (available + unavailable).filter { it.selected }

  val noneSelected: Boolean
    get() = selectedResources.isEmpty()

  /** These models with the resource of [token] selected and every other one not. */
  fun select(token: String): ResourceAvailabilityModels = copy(
      available = available.map { it.copy(selected = it.token == token) },
      unavailable = unavailable.map { it.copy(selected = it.token == token) }
  )

  /** These models with no resource selected. */
  fun selectNone(): ResourceAvailabilityModels = copy(
      available = available.map { it.copy(selected = false) },
      unavailable = unavailable.map { it.copy(selected = false) }
  )

  companion object {
    @JvmField val EMPTY = ResourceAvailabilityModels(available = listOf(), unavailable = listOf())
  }
}

/** One resource: its token, its name and whether it is selected. */
data class ResourceAvailabilityModel(
  val token: String,
  val name: String,
  val selected: Boolean = false
)
