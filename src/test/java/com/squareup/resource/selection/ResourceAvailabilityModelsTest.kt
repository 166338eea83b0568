/*
 * Checks that ResourceAvailabilityModels keeps a single selection across both lists. Selecting "b"
 * from the unavailable list drops "a" from the available one, and selectNone leaves nothing
 * selected.
 */
package com.squareup.resource.selection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceAvailabilityModelsTest {
  @Test fun selectingOneResourceUnselectsTheOthersInBothLists() {
    val models = ResourceAvailabilityModels(
        available = listOf(ResourceAvailabilityModel("a", "Ann", selected = true)),
        unavailable = listOf(ResourceAvailabilityModel("b", "Bob"))
    )

    val selected = models.select("b")
    assertEquals(listOf("b"), selected.selectedResources.map { it.token })

    val none = selected.selectNone()
    assertTrue(none.noneSelected)
    assertTrue(none.selectedResources.isEmpty())
  }
}
