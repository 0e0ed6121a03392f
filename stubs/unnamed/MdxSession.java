package unnamed;

/**
 * Stand-in for a cast (MDX) session with a device: it is connecting (0) until the device
 * plays (1), and ended (2) once it disconnects.
 */
public final class MdxSession {
  private final MdxScreen screen;
  private int connectionState;

  public MdxSession(String deviceName) {
    screen = new MdxScreen(deviceName);
  }

  public final int getConnectionState() {
    return connectionState;
  }

  public final Object getScreen() {
    return screen;
  }

  public final void setConnectionState(int state) {
    connectionState = state;
  }
}
