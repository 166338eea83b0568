package com.squareup.cardreaders

/**
 * Serves the legacy card reader API from the v2 [Cardreaders] while both are in use: [init] starts
 * mirroring the v2 readers, [destroy] stops it.
 */
interface V2ApiShim {
  fun init(v2Cardreaders: Cardreaders)

  fun destroy()
}
