/*
 * Converts a Card into a CardData proto, with the reader type chosen by the card's input type.
 * Manually entered cards are built into a KeyedCard proto, serialized, and encrypted as JWE, using
 * the key from QueueBertPublicKeyManager or a bundled certificate. Reader inputs carry their track
 * data either as given (Gen2) or Base64-decoded into the message for their reader. The converter
 * is bound as the CardConverter for the logged-in scope.
 */
package com.squareup.payment

import com.squareup.dagger.LoggedInScope
import com.squareup.encryption.CryptoKeyAdapter
import com.squareup.encryption.JweEncryptor
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardData.A10Card
import com.squareup.protos.client.bills.CardData.Builder
import com.squareup.protos.client.bills.CardData.EncryptedKeyedCard
import com.squareup.protos.client.bills.CardData.KeyedCard
import com.squareup.protos.client.bills.CardData.KeyedCard.Expiry
import com.squareup.protos.client.bills.CardData.O1Card
import com.squareup.protos.client.bills.CardData.R4Card
import com.squareup.protos.client.bills.CardData.R6Card
import com.squareup.protos.client.bills.CardData.ReaderType.A10
import com.squareup.protos.client.bills.CardData.ReaderType.ENCRYPTED_KEYED
import com.squareup.protos.client.bills.CardData.ReaderType.O1
import com.squareup.protos.client.bills.CardData.ReaderType.R4
import com.squareup.protos.client.bills.CardData.ReaderType.R6
import com.squareup.protos.client.bills.CardData.ReaderType.T2
import com.squareup.protos.client.bills.CardData.ReaderType.UNENCRYPTED
import com.squareup.protos.client.bills.CardData.ReaderType.X2
import com.squareup.protos.client.bills.CardData.T2Card
import com.squareup.protos.client.bills.CardData.X2Card
import com.squareup.util.Base64
import javax.inject.Inject
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import shadow.com.squareup.Card
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(LoggedInScope::class)
class QueueBertCardConverter @Inject constructor(
  private val queueBertPublicKeyManager: QueueBertPublicKeyManager
) : CardConverter {
  /**
   * The new Builder is the receiver of run, so each handler's bare reader_type call sets fields on
   * that one builder. handleInputType calls exactly one handler, picked by the card's input type,
   * and the builder it returns is built into the CardData.
   */
  override fun getCardData(card: Card) = CardData.Builder().run {
    card.handleInputType(object : Card.InputType.InputTypeHandler<CardData.Builder> {
      override fun handleManual(inputType: Card.InputType): CardData.Builder {
        // this@run passes the outer builder, because inside the anonymous handler `this` refers to
        // the handler object.
        return addEncryptedCardData(this@run, card)
      }

      override fun handleGen2(inputType: Card.InputType): CardData.Builder {
        // Gen2 track data goes into UnencryptedCard as given, with no Base64 decoding, unlike the
        // other reader types.
        return reader_type(UNENCRYPTED)
            .unencrypted_card(CardData.UnencryptedCard(card.trackData))
      }

      override fun handleO1(inputType: Card.InputType): CardData.Builder {
        // okio's decodeBase64 returns null for input that is not valid Base64, so malformed
        // trackData leaves the card bytes null instead of throwing.
        return reader_type(O1)
            .o1_card(O1Card(card.trackData.decodeBase64()))
      }

      override fun handleR4(inputType: Card.InputType): CardData.Builder {
        return reader_type(R4)
            .r4_card(R4Card(card.trackData.decodeBase64()))
      }

      override fun handleR6(inputType: Card.InputType): CardData.Builder {
        // R6, X2 and T2 put the decoded bytes in encrypted_swipe_data, while A10 uses
        // encrypted_reader_data.
        return reader_type(R6).r6_card(R6Card.Builder().encrypted_swipe_data(
            card.trackData.decodeBase64()).build())
      }

      override fun handleA10(inputType: Card.InputType): CardData.Builder {
        return reader_type(A10).a10_card(A10Card.Builder().encrypted_reader_data(
            card.trackData.decodeBase64()).build())
      }

      override fun handleX2(inputType: Card.InputType): CardData.Builder {
        return reader_type(X2).x2_card(X2Card.Builder().encrypted_swipe_data(
            card.trackData.decodeBase64()).build())
      }

      override fun handleT2(inputType: Card.InputType): CardData.Builder {
        return reader_type(T2).t2_card(T2Card.Builder().encrypted_swipe_data(
            card.trackData.decodeBase64()).build())
      }
    }).build()
  }

  /**
   * Sets the reader type to ENCRYPTED_KEYED and attaches the encrypted KeyedCard to the builder it
   * is given, so nothing in plain form is added to CardData.
   */
  private fun addEncryptedCardData(builder: Builder, card: Card): CardData.Builder {
    // When pan is null, raw_card_number_utf8 is left null rather than set to empty bytes.
    val keyedCard = KeyedCard.Builder()
        .raw_card_number_utf8(if (card.pan == null) null else ByteString.of(
            *card.pan.createByteArray()))
        .expiry(Expiry.Builder()
            .month(card.expirationMonth)
            .year(card.expirationYear)
            .build())
        .cvv(card.verification)
        .postal_code(card.postalCode)
        .build()

    // Use the built-in fallback key when there is no current, unexpired encryptor.
    val encryptedData = queueBertPublicKeyManager?.getEncryptor()
        ?.takeUnless { it.isExpired }
        ?: JweEncryptor(null, FallbackKeyAdapter)
    // The cty and typ headers say that the payload is a protobuf-encoded KeyedCard. compute then
    // encrypts the bytes written by KeyedCard.ADAPTER.
    val result = encryptedData
        .withAdditionalHeaders(
            mapOf(
                "cty" to "application/x-protobuf",
                "typ" to "com.squareup.protos.bills.CardData.KeyedCard"
            )
        )
        .compute(KeyedCard.ADAPTER.encode(keyedCard))

    // result.value is wrapped with ByteString.of and stored as the encrypted_keyed_card_data.
    return builder.reader_type(ENCRYPTED_KEYED)
        .encrypted_keyed_card(EncryptedKeyedCard.Builder()
            .encrypted_keyed_card_data(ByteString.of(*result.value))
            .build()
        )
  }

  /**
   * Adapter for the bundled certificate, whose encryptor is made without a key: it ignores its
   * (null) argument, so every call returns the same values.
   */
  private object FallbackKeyAdapter : CryptoKeyAdapter<Unit?> {
    /**
     * Fallback public key certificate, used when no current key is available.
     */
    val KEY_DATA =
      "MIID0TCCArmgAwIBAgIQZonJJJMdmP2mtw+jZAexTzANBgkqhkiG9w0BAQ0FADA8MSYwJAYDVQQDEx1CbGV0Y2hsZXkgU2lnbmluZyBDZXJ0aWZpY2F0ZTESMBAGA1UECxMJYmxldGNobGV5MB4XDTE1MDIwNTAwMzYyN1oXDTE2MDQwNTAwMzYyN1owUjEdMBsGA1UEChMUQmxldGNobGV5IFB1YmxpYyBLZXkxMTAvBgNVBAMTKDkwYTdjNDQ3MDI2YmRkNTlkMmUwMzZiOTg5ODIxNDQyYzBiZGVlYjQwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDjtIr/i7CkDxcP+GZKR6L+x0WSnNRlESrT0XvOpec9emQfI4rN7sINnRG1zkq1Nm0upWxPx+795kOjoq7u9pwX06lB80TAdFcHs6zHXqacqXItnM0QfsAKmhGXDtzGsg4wrGmYaLSZeAJ7BHLG/hvS1gQElnZjTCtdKBqwYBIqxVC2zPgMD96z9swliXt5zgHY48jJcLJjNLD3UPSIp76XjbbHEXsggCe+0sJGo4RX7xeJ0sP0/AZLpGXYhiwpL8ZynjebVS7mbliiDGDweN5daT1Vug3U+NB5/xCEwKx5hwCQonl3vx4gV9Twdj57+U+ldfK1bTexq3hEFu9k3LghAgMBAAGjgbgwgbUwHQYDVR0OBBYEFGGn0gWsWhW4cpNVGC7tVMof10e0MA4GA1UdDwEB/wQEAwID+DAdBgNVHSUEFjAUBggrBgEFBQcDAgYIKwYBBQUHAwEwDAYDVR0TAQH/BAIwADAfBgNVHSMEGDAWgBRoBIiOKk7QO6Sef1K0ksQTpqYUaTA2BgNVHREBAf8ELDAqgig5MGE3YzQ0NzAyNmJkZDU5ZDJlMDM2Yjk4OTgyMTQ0MmMwYmRlZWI0MA0GCSqGSIb3DQEBDQUAA4IBAQCC5D3MVJwM3FwNuyYR2TQSLi3xe6LiJ8OhcIHX48xuCSJ5ixG5cHhYccd/Bfy7ZAosdrRLnvLQeE/Isuyup+hD0MYxj6wFWw7ZYtk77qCrg5qZRDA/a7hSbVXJ3XKiKsYrKkNkv9fz1DBz3FZl3te3hlZPFM4WgVsXRa8kWv0yKigIVDNRIZzmoYEjDbbA448dCR/yKZwsh7ccl0WE2smZfTG3DW6MQD2WBuy301wnUb/P7SB3wxbLCPcoW/eIMSVkVwXeBrAELyDUrxwLH2NKHDbPWUOARJtTKsjiL/IAVkYchaHKVib2ycD5C7udG+qDnXHs1LvrsLpwgAg8joav"
    val KEY_ID =
        "OTBhN2M0NDcwMjZiZGQ1OWQyZTAzNmI5ODk4MjE0NDJjMGJkZWViNHxwYW5oYW5kbGVyfF9uY1FWN3pQdUhsbGlfVW9iNWlrTGJWQWdfbGlYYTlwTElGVEpyMEptNHc"

    /**
     * Decodes the KEY_DATA certificate string into raw bytes on every call.
     */
    override fun getRawKey(unused: Unit?): ByteArray = Base64.decode(KEY_DATA, 0)
    override fun getKeyId(unused: Unit?): String = KEY_ID
    /**
     * Always false, so the bundled key is never treated as expired.
     */
    override fun isExpired(unused: Unit?) = false
  }
}
