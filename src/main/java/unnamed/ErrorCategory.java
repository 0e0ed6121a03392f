/*
 * The only error category; ErrorLogger uses its name, music, as the log tag.
 */
package unnamed;

public enum ErrorCategory {
  music
}
