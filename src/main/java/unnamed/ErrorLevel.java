/*
 * The only error level; ErrorLogger puts it before the logged message.
 */
package unnamed;

public enum ErrorLevel {
  ERROR
}
