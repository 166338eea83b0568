package com.squareup.settings

import io.reactivex.Observable

/** The server's RSA public key that card readers encrypt for, each time it changes. */
interface PublicRsaKeyProvider {
  fun publicRsaKey(): Observable<PublicRsaKeyInfo>
}
