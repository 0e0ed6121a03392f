/*
 * Lazy providers, each set through a public field, for a recognizer's engine, headers, client,
 * account, executor, handler, service name and settings.
 */
package unnamed;

public final class RecognizerConfigFactory {
  public LazyProvider cronetEngine;
  public LazyProvider requestHeaders;
  public LazyProvider clientInfo;
  public LazyProvider accountProvider;
  public LazyProvider accountIdentity;
  public LazyProvider executor;
  public LazyProvider handler;
  public LazyProvider serviceName;
  public LazyProvider recognizerSettings;
}
