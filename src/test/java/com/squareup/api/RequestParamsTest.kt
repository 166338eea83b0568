/*
 * Checks that a charge request parsed from an API intent survives being copied into a blank intent
 * and parsed again. It also checks that ApiVersion.parse rejects a missing, an unsupported and a
 * malformed version, each with its own error result.
 */
package com.squareup.api

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestParamsTest {
  @Test fun requestSurvivesTheHandOverToTheMainActivity() {
    val request = RequestParams(
        Intent(RequestParams.ACTION_CHARGE)
            .putExtra("com.squareup.pos.CLIENT_ID", "app-1")
            .putExtra("com.squareup.pos.API_VERSION", "v2.0")
            .putExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", 700L)
            .putExtra("com.squareup.pos.CURRENCY_CODE", "CAD")
            .putStringArrayListExtra(
                "com.squareup.pos.TENDER_TYPES", arrayListOf("com.squareup.pos.TENDER_OTHER", "bogus")
            )
    )

    // copyToIntent writes the parsed request into a blank intent, which is parsed again as the
    // main activity would receive it.
    val handedOver = RequestParams(Intent().also(request::copyToIntent))

    assertTrue(handedOver.isChargeRequest)
    assertEquals("app-1", handedOver.clientInfo.clientId)
    assertEquals(700L, handedOver.transactionParams.amount)
    assertEquals("CAD", handedOver.transactionParams.currencyCode)
    // Only the other tender was requested, yet card present is expected too; the unrecognised
    // string is kept in unknownTenderTypes instead of failing the request.
    assertEquals(
        setOf(ApiTenderType.POS_API_CARD_PRESENT, ApiTenderType.OTHER),
        handedOver.transactionParams.tenderTypes
    )
    assertEquals(listOf("bogus"), handedOver.transactionParams.unknownTenderTypes)
    assertNull(handedOver.customerId)
  }

  @Test fun versionsOfNoKnownFormAreRefusedEachForItsReason() {
    // Returns the error result carried by the ApiValidationException that parse throws; a version
    // that parses leaves null, and the cast then fails the test.
    fun refusal(version: String?) =
      runCatching { ApiVersion.parse(version) }.exceptionOrNull().let { (it as ApiValidationException).errorResult }

    assertEquals(ApiErrorResult.MISSING_API_VERSION, refusal(null))
    assertEquals(ApiErrorResult.UNSUPPORTED_API_VERSION, refusal("v9.0"))
    assertEquals(ApiErrorResult.INVALID_API_VERSION, refusal("two"))
    // A newer version counts as at least 1.1.
    assertTrue(ApiVersion.parse("v3.0").isAtLeast(ApiVersion.V1_1))
  }
}
