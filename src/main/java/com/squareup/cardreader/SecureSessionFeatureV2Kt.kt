/*
 * Translates the native CrSecureSessionUxHint enum into the cardreaders-level SecureSessionUxHint,
 * mapping each native constant to the value with the same suffix.
 */
@file:JvmName("SecureSessionFeatureV2Kt")

package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_COUNT
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_DO_NOT_USE
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
import com.squareup.cardreaders.SecureSessionUxHint
import com.squareup.cardreaders.SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_COUNT
import com.squareup.cardreaders.SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
import com.squareup.cardreaders.SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
import com.squareup.cardreaders.SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT
import com.squareup.cardreaders.SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY

/**
 * Used as a return expression with no else branch, so the compiler accepts it only when these
 * branches cover every native constant. An unmapped new constant would stop the build rather than
 * fall through at runtime.
 */
fun CrSecureSessionUxHint.asSecureSessionUxHint(): SecureSessionUxHint {
  return when (this) {
    CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION -> SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
    CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY -> SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
    CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION -> SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
    CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT -> SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT
    // COUNT is carried across like a real hint rather than being rejected, so callers may receive
    // the count marker.
    CR_SECURESESSION_FEATURE_SERVER_UX_HINT_COUNT -> SECURESESSION_FEATURE_SERVER_UX_HINT_COUNT
    // DO_NOT_USE has no counterpart, and converting it throws IllegalStateException with the
    // constant in the message. For example, a native result carrying this hint aborts the
    // conversion instead of yielding a value.
    CR_SECURESESSION_FEATURE_SERVER_UX_HINT_DO_NOT_USE -> throw IllegalStateException("inavlid ux hint: $this")
  }
}
