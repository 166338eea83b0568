// Stand-in for OkHttp's Credentials: the value of a Basic Authorization header.
package okhttp3

import java.nio.charset.Charset
import java.util.Base64

object Credentials {
  @JvmStatic
  @JvmOverloads
  fun basic(username: String, password: String, charset: Charset = Charsets.ISO_8859_1): String =
    "Basic " + Base64.getEncoder().encodeToString("$username:$password".toByteArray(charset))
}
