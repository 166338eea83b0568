package com.squareup.captcha

/**
 * Returned by CaptchaVerifier.captchaType() to tell verifier kinds apart.
 */
enum class CaptchaType {
  /** ReCaptcha Type **/
  RECAPTCHA,
  /** MCAP Type **/
  MCAP
}
