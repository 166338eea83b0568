package com.squareup.util

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.SequenceInputStream
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.math.log10
import kotlin.math.pow
import shadow.timber.log.Timber

/**
 * Multipurpose Files util class.
 */
object Files {
  /** Copy this InputStream into the given file and close both streams. */
  @JvmStatic
  fun InputStream.copyTo(file: File) =
    use {
      file.outputStream().use {
        copyTo(it)
        // sync() forces the written bytes to storage before the stream closes, so the copy
        // survives a crash right after this returns.
        it.fd.sync()
      }
    }

  /** Copy this File into the given OutputStream. */
  @JvmStatic
  fun File.copyTo(outputStream: OutputStream) {
    inputStream().use(fun FileInputStream.() { copyTo(outputStream) })
  }

  /** Makes sure that this directory exists in the file system, creating it if needed, or fails. */
  @JvmStatic
  fun File.mkdirsSafe() {
    // The result of mkdirs() is ignored. require() checks the outcome, so an existing regular file
    // at this path also fails.
    if (!exists()) mkdirs()
    require(isDirectory) { "Unable to create $this" }
  }

  /** Returns at most [maxLength] bytes of data from the start of the file. */
  @JvmStatic
  fun File.readPartially(maxLength: Long): ByteArray =
    ByteArray(minOf(length(), maxLength).toInt()).apply {
      this@readPartially.inputStream().use { it.read(this) }
    }

  /**
   * Returns an [InputStream] which will represent the bytes of all readable files from the given list of files as though
   * they are in a single continuous sequence that reads the bytes from each file in turn.
   */
  @JvmStatic
  fun Collection<File>.readFilesAsOne(): SequenceInputStream {
    // Unreadable files are skipped rather than failing on open. The remaining files are all opened
    // here, before any byte is read.
    val streams = filter {
      val readable = it.isReadable()
      if (!readable) Timber.tag("Files").d("File $it is not readable")

      readable
    }.map { it.inputStream() }

    return SequenceInputStream(Collections.enumeration<FileInputStream>(streams))
  }

  /**
   * Delete this file if it exists, using the given [executor]. Log a message if the file
   * could not be deleted.
   */
  @JvmStatic
  fun File.deleteSilently(
    executor: Executor
  ) {
    // Deletion runs on the executor, so the file may still exist when this method returns.
    executor.execute {
      if (exists() && !delete()) {
        Timber.tag("Files").d("Failed to delete %s.", this)
      }
    }
  }

  /**
   * Each part is appended as a child path. build(dir, "a", "b") gives dir/a/b, and with no parts
   * it returns baseFile.
   */
  @JvmStatic
  fun build(
    baseFile: File,
    vararg parts: String
  ): File = parts.fold(baseFile) { file, part -> File(file, part) }

  /**
   * Formats a size in bytes as a readable text in B, KB, MB, GB or TB, using a base of 1000.
   */
  @JvmStatic
  fun readableFileSizeFromBytes(sizeBytes: Long): String {
    // Zero and negative sizes return "0" with no unit, because log10 is undefined for them.
    if (sizeBytes <= 0) return "0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")

    val base = 1000.0
    // For 1,500,000 bytes: log10 is about 6.18, divided by 3 gives 2, so the result is "1.5 MB".
    val digitGroups = (log10(sizeBytes.toDouble()) / log10(base)).toInt()
    return DecimalFormat("#,##0.#").format(sizeBytes / base.pow(digitGroups.toDouble()))
        .toString() + " " + units[digitGroups]
  }

  /**
   * Returns the readable overflow files of [baseFilePath] (named `baseFilePath.NN`, from
   * [overflowFileCount] down to 1), followed by the base file itself if it is readable.
   */
  @JvmStatic
  fun getFilePlusOverflow(
    baseFilePath: String,
    overflowFileCount: Int
  ): List<File> {
    // Suffixes are formatted with two digits (%02d), so only counts 0..99 are allowed. Any other
    // count throws IllegalStateException.
    if (overflowFileCount !in 0..99) {
      throw IllegalStateException("Invalid overflowFileCount: $overflowFileCount")
    }

    val files = mutableListOf<File>()
    // The highest-numbered overflow file comes first and the base file last. With a count of 2 on
    // "log" the order is log.02, log.01, log.
    for (i in overflowFileCount downTo 1) {
      val file = File(String.format(Locale.US, "%s.%02d", baseFilePath, i))
      // Make sure the file is readable, otherwise we'll get an file not found exception
      if (file.isReadable()) {
        files.add(file)
      } else {
        Timber.tag("Files").d("File %s is not readable", file)
      }
    }
    // base file will always be the last read
    val baseFile = File(baseFilePath)
    // Make sure the  file is readable, otherwise we'll get an file not found exception
    if (baseFile.isReadable()) {
      files.add(baseFile)
    } else {
      Timber.tag("Files").d("File at $baseFile is not readable")
    }

    return files
  }

  /**
   * Sanitizes a potential filename by replacing spaces with dashes and removing characters
   * that are considered unsafe.
   */
  @JvmStatic
  fun getSafeFilename(potentialFilename: String): String {
    val filename = potentialFilename.replace(' ', '-')
    // Runs after spaces become dashes, so "my file?.txt" becomes "my-file.txt".
    return UNSAFE_FILENAME_CHARACTERS_REGEX.replace(filename, "")
  }

  private val UNSAFE_FILENAME_CHARACTERS_REGEX = Regex("""[#%&{}\\<>*?/!'":@]""")

  private fun File.isReadable(): Boolean = this.exists() && this.canRead()

  /**
   * Given a file, return a URI for the file taking into account differences
   * of newer sdk versions.
   * <p>
   * From Android 7.0 on this creates a FileProvider Uri file reference, before
   * that a plain file Uri.
   *
   * @param context context whose package name is used for the FileProvider authority.
   * @return an uri that can be used to send in an intent.
   */
  @JvmStatic
  fun File.getUriForFile(
    context: Context
  ): Uri {
    Timber.tag("Files").d("package name is ${context.packageName}")

    // From Android 7.0 on, the "<package>.fileprovider" authority must be declared as a
    // FileProvider in the manifest.
    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      FileProvider.getUriForFile(
        context,
        context.packageName + ".fileprovider",
        this
      )
    } else {
      Uri.fromFile(this)
    }

    return uri
  }
}
