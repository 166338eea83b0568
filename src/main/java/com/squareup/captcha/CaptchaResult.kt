/*
 * Outcome of captcha verification: success token, network failure, or other error.
 */
package com.squareup.captcha

sealed class CaptchaResult {
  data class Success(val token: String) : CaptchaResult()
  object NetworkError : CaptchaResult()
  object Error : CaptchaResult()
}
