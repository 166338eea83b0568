package com.squareup.captcha

import io.reactivex.Single

/**
 * Implement a captcha verifier that's required in an additional API in this case
 * it's run the client side solve a captcha.
 */

interface CaptchaVerifier {
  /**
   * Outcomes come as CaptchaResult values: Success with a token, NetworkError or Error.
   */
  fun verifyCaptcha(captchaServiceApiKey: String): Single<CaptchaResult>
  fun captchaType(): CaptchaType
}
