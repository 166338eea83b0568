package com.squareup.print;

/** A read or change of the print job queue, run on the file thread, with a result. */
public interface PrintTask<T> {
  T perform(PrintJobQueue printJobQueue);
}
