/*
 * Round-trips MergeProposal messages through their ADAPTER. The first test fills a contact with
 * nested profile, group, attribute, note, app-field, instrument and subscription messages. It uses
 * that contact as a duplicate and, under a new token, as the proposed new contact, then checks the
 * encodedSize byte count and equality after decoding. The second test decodes fixed bytes whose
 * attribute type has no enum constant. It checks that the type reads as null while encoding still
 * gives back the same bytes.
 */
package com.squareup.protos.client.rolodex

import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.Employee
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.common.location.GlobalAddress
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import shadow.com.squareup.protos.common.time.DateTime
import shadow.com.squareup.protos.common.time.YearMonthDay

class MergeProposalTest {
  @Test fun proposalWithFullContactsDecodesToAnEqualProposal() {
    val address = GlobalAddress.Builder().address_line_1("1 Main St").locality("Springfield").build()
    val contact = Contact.Builder()
      .contact_token("c1")
      .display_name("Ann Lee")
      .profile(
        CustomerProfile(
          given_name = "Ann",
          surname = "Lee",
          email_address = "ann@example.com",
          birthday = YearMonthDay(year = 1990, month_of_year = 4, day_of_month = 2),
          address = address,
        )
      )
      .group(listOf(Group(group_token = "g1", display_name = "Regulars", group_type = GroupType.MANUAL_GROUP)))
      .attributes(
        listOf(
          AttributeSchema.Attribute(
            key = "custom:colors",
            type = AttributeSchema.Type.ENUM,
            is_visible_in_profile = true,
            data_ = AttributeSchema.Attribute.Data(enum_values = listOf("red", "blue")),
          ),
          AttributeSchema.Attribute(
            key = "custom:since",
            type = AttributeSchema.Type.DATE,
            data_ = AttributeSchema.Attribute.Data(date = DateTime.Builder().instant_usec(1_500_000L).build()),
          ),
        )
      )
      .note(
        listOf(
          Note(
            note_token = "n1",
            body = "Prefers email",
            creator_details = CreatorDetails.Builder()
              .employee(Employee.Builder().employee_token("e1").build())
              .build(),
            reminder = Reminder(scheduled_at = DateTime.Builder().instant_usec(2_000_000L).build()),
          )
        )
      )
      .app_fields(listOf(AppField(name = "loyalty_account_token", text_value = "la1")))
      .instruments_on_file(InstrumentsOnFile(instrument = listOf(InstrumentSummary())))
      .email_subscriptions(EmailSubscriptions(can_receive_direct_messaging = true))
      .created_at_ms(1_700_000_000_000L)
      .build()
    // contact.copy changes only the token, so new_contact shares every nested message with the
    // first duplicate. The bare Contact with token c2 covers a message with almost every field
    // unset.
    val proposal = MergeProposal(
      duplicate_contacts = listOf(contact, Contact(contact_token = "c2")),
      new_contact = contact.copy(contact_token = "c3"),
    )

    val bytes = MergeProposal.ADAPTER.encode(proposal)

    // encodedSize must match what encode really writes; otherwise a length prefix computed for
    // this message when nested in another would be wrong.
    assertEquals(MergeProposal.ADAPTER.encodedSize(proposal), bytes.size)
    assertEquals(proposal, MergeProposal.ADAPTER.decode(bytes))
  }

  // A duplicate contact holding one attribute with key "k" and type 99, a number no
  // AttributeSchema.Type has (as a newer server may send).
  private val contactWithNewAttributeType = "0a0742050a016b1863".decodeHex()

  @Test fun attributeTypeThisClientDoesNotKnowIsKeptAndWrittenBack() {
    val proposal = MergeProposal.ADAPTER.decode(contactWithNewAttributeType)
    val attribute = proposal.duplicate_contacts.single().attributes.single()

    assertEquals("k", attribute.key)
    // An enum number the generated Type has no constant for does not become a constant, so the
    // field reads as null.
    assertNull(attribute.type)
    // Byte-for-byte equality shows that the unrecognised value stayed with the decoded message and
    // was written back on encoding, not dropped.
    assertEquals(contactWithNewAttributeType, MergeProposal.ADAPTER.encode(proposal).toByteString())
  }
}
