package unnamed;

/** The endpoint that opens the sleep-timer menu. */
public final class SleepTimerMenuEndpoint {
  public static final SleepTimerMenuEndpoint defaultInstance = new SleepTimerMenuEndpoint();
  public static final ProtoExtension extension =
      new ProtoExtension(InnertubeCommand.class, "sleepTimerMenuEndpoint", defaultInstance);
}
