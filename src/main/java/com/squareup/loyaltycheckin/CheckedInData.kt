/*
 * Holds a checked-in customer's phone token, point count and contact record.
 */
package com.squareup.loyaltycheckin

import com.squareup.protos.client.rolodex.Contact

data class CheckedInData(val phoneToken: String, val points: Int, val contact: Contact)
