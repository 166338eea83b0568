package com.squareup.server.api

import com.google.gson.annotations.SerializedName
import com.squareup.server.AcceptedResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/** The Connect API's view of a client: the apps its developer registered to send API requests. */
interface ConnectService {
  @GET("/v2/mobile/clients/{client_id}/settings")
  @Headers("Accept: application/json; charset=utf-8")
  fun clientSettings(@Path("client_id") clientId: String): AcceptedResponse<ClientSettings>

  /** A client's settings; Gson fills them, so each may be missing. */
  class ClientSettings(
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("android_apps") val androidApps: List<AndroidApp>?
  )

  /** An app of the client: its package and the SHA-1 fingerprints of the certificates it is signed with. */
  class AndroidApp(
    @SerializedName("package_name") val packageName: String?,
    @SerializedName("fingerprints") val fingerprints: List<String>?
  )
}
