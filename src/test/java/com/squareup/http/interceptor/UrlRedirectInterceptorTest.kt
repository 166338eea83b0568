/*
 * Runs a loopback server that answers every path and records each request path in order. The test
 * sends the same request twice through an OkHttp client that carries the interceptor made by its
 * generated factory. Between the two calls it flips the variable read by the setting's lambda. The
 * recorded paths show where each call actually went.
 */
package com.squareup.http.interceptor

import com.squareup.ProductionServerModule
import com.squareup.http.Server
import com.squareup.http.UrlRedirectSetting
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * A client running the URL redirect interceptor sends calls for the server's base URL to the
 * account's API URL only while the redirect setting is on.
 */
class UrlRedirectInterceptorTest {
  /**
   * Appended on the server's handler thread and read on the test thread, so it must tolerate
   * concurrent access.
   */
  private val paths = CopyOnWriteArrayList<String>()
  private lateinit var httpServer: HttpServer
  private lateinit var root: String

  @Before fun setUp() {
    httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    httpServer.createContext("/") { exchange ->
      paths += exchange.requestURI.path
      // A length of -1 sends no body; close then ends the exchange.
      exchange.sendResponseHeaders(200, -1)
      exchange.close()
    }
    httpServer.start()
    root = "http://${httpServer.address.hostString}:${httpServer.address.port}/"
  }

  @After fun tearDown() {
    httpServer.stop(0)
  }

  @Test fun redirectsToTheAccountApiUrlOnlyWhileTheSettingIsOn() {
    // The setting's lambda reads this variable each time it is invoked, so setting it to false
    // between calls changes the answer.
    var enabled = true
    val selector = ProductionServerModule.provideApiUrlSelector()
    selector.apiUrl = root + "api/"
    val interceptor = UrlRedirectInterceptor_Factory.create(
        Provider { Server(root + "base/", false) },
        Provider { selector },
        Provider { UrlRedirectSetting { enabled } }
    ).get()
    val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    // Each call closes its response so that the connection is released before the next call.
    val call = { client.newCall(Request.Builder().url(root + "base/1.0/account/status").build()).execute().close() }

    call()
    enabled = false
    call()

    assertEquals(listOf("/api/1.0/account/status", "/base/1.0/account/status"), paths)
  }
}
