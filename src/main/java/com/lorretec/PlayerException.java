/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException,
 * so callers need not declare it.
 */
package com.lorretec;

public final class PlayerException extends RuntimeException {
  public PlayerException() {}

  public PlayerException(String message) {
    super(message);
  }

  public PlayerException(Throwable cause) {
    super(cause);
  }

  public PlayerException(String message, Throwable cause) {
    super(message, cause);
  }
}
