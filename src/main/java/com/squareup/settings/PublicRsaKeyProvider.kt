package com.squareup.settings

import io.reactivex.Observable

/** The server's public RSA key, for readers that encrypt card data to it. */
interface PublicRsaKeyProvider {
  fun publicRsaKey(): Observable<PublicRsaKeyInfo>
}
