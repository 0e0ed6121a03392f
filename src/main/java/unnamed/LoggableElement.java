/*
 * Marker interface for elements that the logging client can log gestures on.
 */
package unnamed;

public interface LoggableElement {}
