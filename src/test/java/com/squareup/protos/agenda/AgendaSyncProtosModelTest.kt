/*
 * Builds an Appointment model with staff, a start time, a weekly recurrence of four and an SMS
 * flag, then writes it to bytes. It parses the bytes back through a ProtobufModelObjectRegistry
 * built from the module's type infos and extension registrar. The parsed object must carry the
 * same key and payload.
 */
package com.squareup.protos.agenda

import org.junit.Assert.assertEquals
import org.junit.Test
import shadow.com.squareup.protos.common.time.Time
import shadow.com.squareup.shared.serum.model.ModelObjectKey
import shadow.com.squareup.shared.serum.model.protobuf.ProtobufModelObjectRegistry
import shadow.com.squareup.shared.serum.protobuf.ExtensionRegistryModule

class AgendaSyncProtosModelTest {
  @Test fun appointmentSurvivesItsBytesThroughTheRegistry() {
    val appointment = AgendaSyncProtosModel.Appointment.newBuilder()
      .setId("a1")
      .setStaff(AgendaSyncProtosModel.Staff.newObjectId("s1"))
      .setStartDate(Time.DateTime.newBuilder().setInstantUsec(1_700_000_000_000_000L).build())
      .setRecurrenceRule(
        AgendaCalendarProtos.RecurrenceRule.newBuilder()
          .setFreq(AgendaCalendarProtos.Freq.WEEKLY)
          .setCount(4)
          .build()
      )
      .setClientMessage(AgendaCommonProtos.ClientMessage.newBuilder().setSendSms(true).build())
      .build()

    val module = AgendaSyncProtosModel.Module()
    // The registry takes both the module's type infos and an extension registry built from that
    // same module's registrar.
    val registry = ProtobufModelObjectRegistry(
      module.provideModelTypeInfos(),
      ExtensionRegistryModule.provideExtensionRegistry(setOf(module.provideExtensionRegistrar()))
    )
    // The type tells the registry how to read the bytes, and the cast fails if it yields some
    // other class.
    val parsed = registry.parse(AgendaSyncProtosModel.Type.APPOINTMENT, appointment.toByteArray())
      as AgendaSyncProtosModel.Appointment

    // The key is built from the APPOINTMENT type and the id a1 set above.
    assertEquals(ModelObjectKey.create(AgendaSyncProtosModel.Type.APPOINTMENT, "a1"), parsed.key)
    assertEquals(appointment.payload, parsed.payload)
    // The recurrence count of 4 survives inside the nested rule.
    assertEquals(4, parsed.recurrenceRule.count)
  }
}
