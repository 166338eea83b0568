/*
 * Request body carrying the email address for the password-delivery call.
 */
package com.squareup.server.account

data class ForgotPasswordBody(val email: String)
