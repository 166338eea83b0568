/*
 * Checks a file against another stream by hashing both with MD5 and comparing the two hex strings
 * without regard to case. The file overload opens and closes its own stream and turns a missing
 * file into null. The stream overload does the hashing and leaves closing the stream to its
 * caller.
 */
package com.squareup.ms;

import com.squareup.logging.RemoteLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import shadow.timber.log.Timber;

public class MD5 {

  public static boolean checkMD5(File mswpFile, InputStream md5InputStream) {
    final String fileDigest = calculateMD5(mswpFile);
    final String providedDigest = calculateMD5(md5InputStream);

    Timber.tag("MD5").d("Calculated digest: %s", fileDigest);
    Timber.tag("MD5").d("Provided digest: %s", providedDigest);

    // A null digest on the file side gives false, whether the file is missing or no MD5 provider
    // exists. A read error from either stream is not turned into false; it surfaces as a
    // RuntimeException.
    return fileDigest != null && fileDigest.equalsIgnoreCase(providedDigest);
  }

  private static String calculateMD5(File file) {
    FileInputStream inputStream = null;
    try {
      inputStream = new FileInputStream(file);
      return calculateMD5(inputStream);
    } catch (FileNotFoundException e) {
      RemoteLog.w(e, String.format("Exception while getting FileInputStream from: %s", file));
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
        // Empty catch block okay because:
        // If there's an error here, we probably still got the MD5 calculated.
      }
    }
    return null;
  }

  private static String calculateMD5(InputStream inputStream) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      RemoteLog.w(e, "Exception while getting digest");
      return null;
    }

    final byte[] buffer = new byte[8192];
    try {
      while (true) {
        int readBytes = inputStream.read(buffer);
        if (readBytes <= 0) {
          break;
        }
        digest.update(buffer, 0, readBytes);
      }
      final byte[] md5Bytes = digest.digest();
      final BigInteger bi = new BigInteger(1, md5Bytes);
      // toString(16) drops leading zero digits, so a digest whose first byte is 0x0a yields only
      // 31 characters. The %32s format left-pads with a space, and the replace turns that space
      // into '0'.
      return String.format("%32s", bi.toString(16)).replace(' ', '0');
    } catch (IOException e) {
      throw new RuntimeException("Unable to process file for MD5", e);
    }
  }
}
