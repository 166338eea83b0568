package com.squareup.print

import java.net.Socket

/** Makes the sockets that reach network printers. */
interface SocketProvider {
  fun createSocket(): Socket

  class RealSocketProvider : SocketProvider {
    override fun createSocket() = Socket()
  }
}
