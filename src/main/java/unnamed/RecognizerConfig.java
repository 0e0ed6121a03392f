/*
 * Bundles one recognizer's inputs: the speech service and request headers, client and account
 * details, an executor and a handler, audio settings, the event and error callbacks, and the
 * language and type asked for. The constructor's fifteen arguments fill the final fields. The
 * remaining fields start empty, zero or false, and callers may set them afterwards.
 */
package unnamed;

import com.google.protobuf.ByteString;
import android.os.Handler;

import com.google.common.base.Optional;

import java.util.concurrent.Executor;

/** Everything one recognizer needs: where audio goes, who hears back, and how to recognize. */
public final class RecognizerConfig {
  public final SpeechService service;
  public final RequestHeaders requestHeaders;
  public final ClientInfo clientInfo;
  public final AccountProvider accountProvider;
  public final AccountIdentity accountIdentity;
  public final Executor executor;
  public final Handler handler;
  public final String serviceName;
  public final RecognizerSettings settings;
  public final RecognitionCallback callback;
  public final RecognitionErrorCallback errorCallback;
  public final String requestedLanguage;
  /**
   * Keeps the caller's array itself, not a copy, so later writes to that array show here.
   */
  public final byte[] searchboxStats;
  /** 1 speech, 2 sound (music). */
  public final int recognitionType;
  public final String languageTag;
  /**
   * Starts absent; Optional lets a missing stored language be told apart without a null.
   */
  public Optional storedLanguage = Optional.absent();
  public String languageHint = "";
  public boolean languageSelected;
  public boolean soundSearch;
  public String countryCode = "";
  public int sourceType;
  /**
   * The byte fields start as ByteString.EMPTY rather than null, so they can be read before
   * anything sets them.
   */
  public ByteString panelParams = ByteString.EMPTY;
  public ByteString conversationToken = ByteString.EMPTY;
  public int endpointerType;
  public float gain;

  public RecognizerConfig(SpeechService service, RequestHeaders requestHeaders, ClientInfo clientInfo,
      AccountProvider accountProvider, AccountIdentity accountIdentity, Executor executor, Handler handler,
      String serviceName, RecognizerSettings settings, RecognitionCallback callback,
      RecognitionErrorCallback errorCallback, String requestedLanguage, byte[] searchboxStats,
      int recognitionType, String languageTag) {
    this.service = service;
    this.requestHeaders = requestHeaders;
    this.clientInfo = clientInfo;
    this.accountProvider = accountProvider;
    this.accountIdentity = accountIdentity;
    this.executor = executor;
    this.handler = handler;
    this.serviceName = serviceName;
    this.settings = settings;
    this.callback = callback;
    this.errorCallback = errorCallback;
    this.requestedLanguage = requestedLanguage;
    this.searchboxStats = searchboxStats;
    this.recognitionType = recognitionType;
    this.languageTag = languageTag;
  }
}
