package com.squareup.print;

/** Work on the print job queue, run on the file thread. */
public interface PrintWork {
  void perform(PrintJobQueue printJobQueue);
}
