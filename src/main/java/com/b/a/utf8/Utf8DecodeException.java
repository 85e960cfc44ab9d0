/*
 * A checked IOException subtype that only passes its message up, so callers can catch it apart
 * from other I/O errors.
 */
package com.b.a.utf8;

import java.io.IOException;

public class Utf8DecodeException extends IOException {
  public Utf8DecodeException(String message) {
    super(message);
  }
}
