package com.squareup.persistent;

import com.squareup.util.Files;
import com.squareup.util.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A string kept in a file, read and written on the calling thread; null while there is no file. */
final class SyncedString {
  private final File file;

  SyncedString(File file) {
    this.file = file;
  }

  void set(String value) {
    File directory = file.getParentFile();
    if (directory != null) Files.mkdirsSafe(directory);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(Strings.getBytes(value));
      out.getFD().sync();
    } catch (IOException e) {
      throw new RuntimeException("Unable to write " + file, e);
    }
  }

  String get() {
    if (!file.exists()) return null;
    try {
      return new String(java.nio.file.Files.readAllBytes(file.toPath()), Strings.UTF_8);
    } catch (IOException e) {
      throw new RuntimeException("Unable to read " + file, e);
    }
  }
}
