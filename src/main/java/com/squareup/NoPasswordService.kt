package com.squareup

import com.squareup.server.account.PasswordService
import com.squareup.util.allMethodsThrowUnsupportedOperation

/**
 * A [PasswordService] whose methods all throw [UnsupportedOperationException].
 */
object NoPasswordService : PasswordService by allMethodsThrowUnsupportedOperation(
  PasswordService::class.java, null
)
