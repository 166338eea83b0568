/*
 * Builds an onboarding panel with panelWithName and checks what it holds. The components must come
 * back in the order they were added, with their component types and the property keys that each
 * setter writes under. The second test reads values back through the same setters and expects null
 * for any property never set.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate

class OnboardPanelsTest {
  @Test fun componentsStoreTheirPropertiesUnderTheServersKeys() {
    val birthDate = DatePicker().apply { maxDate = LocalDate.of(2001, 4, 30) }
    val panel = panelWithName("personal_info") {
      title = "About you"
      components {
        add(Text()) {
          hint = "Full name"
          maxLength = 40
          isNumeric = false
        }
        // A component may be added already configured, without a block.
        add(birthDate)
        add(Paragraph()) { style = Paragraph.Style.ERROR }
      }
    }

    assertEquals("personal_info", panel.name)
    // No navigation was set, yet the panel is expected to allow going back.
    assertEquals(true, panel.navigation!!.can_go_back)
    val (text, date, paragraph) = panel.components
    assertEquals(ComponentType.TEXT_FIELD, text.type)
    assertEquals("Full name", text.properties["placeholder_text"]!!.string_value)
    assertEquals(40, text.properties["max_length"]!!.integer_value)
    assertEquals(false, text.properties["is_numeric"]!!.boolean_value)
    assertEquals("2001-04-30", date.properties["max_date"]!!.string_value)
    assertEquals("error", paragraph.properties["style"]!!.string_value)
  }

  @Test fun valuesReadBackAsTheyWereWrittenAndUnsetOnesAsNull() {
    val picker = DatePicker().apply { defaultDate = LocalDate.of(1990, 1, 2) }
    assertEquals(LocalDate.of(1990, 1, 2), picker.defaultDate)
    assertNull(picker.minDate)
    val paragraph = Paragraph().apply { style = Paragraph.Style.INFO }
    assertEquals(Paragraph.Style.INFO, paragraph.style)
    // A freshly made Text has no label entry, so the getter gives null.
    assertNull(Text().label)
  }
}
