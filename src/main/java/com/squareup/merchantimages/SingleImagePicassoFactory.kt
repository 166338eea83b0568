package com.squareup.merchantimages

import android.app.Application
import android.net.Uri
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.connectivity.ConnectivityMonitor
import java.io.File
import javax.inject.Inject
import okhttp3.OkHttpClient
import shadow.com.squareup.picasso.Cache
import shadow.com.squareup.picasso.Downloader
import shadow.com.squareup.picasso.NetworkPolicy
import shadow.com.squareup.picasso.OkHttp3Downloader
import shadow.com.squareup.picasso.Picasso
import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer

/**
 * Makes Picassos that each keep one image on disk, so that a buyer screen still shows it offline.
 * The address of the image kept under a name is remembered in the user's preferences; loading
 * another address drops the old image.
 */
class SingleImagePicassoFactory @Inject constructor(
  private val context: Application,
  private val memoryCache: Cache,
  private val cacheDirectory: File,
  private val preferences: RxSharedPreferences,
  private val gson: Gson,
  private val connectivityMonitor: ConnectivityMonitor,
  private val ensureThumbor: EnsureThumborRequestTransformer,
  private val downloaderFactory: OkHttp3DownloaderFactory
) {
  fun create(name: String): Picasso {
    val disk = downloaderFactory.create(File(cacheDirectory, "single-image-$name"))
    val kept = preferences.getString("single-image-$name", "")
    val downloader = object : Downloader {
      override fun load(uri: Uri, networkPolicy: Int): Downloader.Response {
        val url = uri.toString()
        val changed = gson.fromJson(kept.get(), KeptImage::class.java)?.url != url
        if (changed) disk.clear()
        // Offline, only the kept image can be had; no request goes out to fail.
        val policy =
          if (connectivityMonitor.isConnected) networkPolicy else networkPolicy or NetworkPolicy.OFFLINE.index
        return disk.load(uri, policy).also {
          if (changed) kept.set(gson.toJson(KeptImage(url)))
        }
      }

      override fun shutdown() = disk.shutdown()
    }
    return Picasso.Builder(context)
        .memoryCache(memoryCache)
        .requestTransformer(ensureThumbor)
        .downloader(downloader)
        .build()
  }

  private class KeptImage(val url: String?)

  /** Makes the downloader that keeps images in a directory of their own. */
  class OkHttp3DownloaderFactory @Inject constructor() {
    fun create(cacheDirectory: File): OkHttp3Downloader =
      OkHttp3Downloader(OkHttpClient(), cacheDirectory, MAX_DISK_BYTES)
  }

  private companion object {
    const val MAX_DISK_BYTES = 10L * 1024 * 1024
  }
}
