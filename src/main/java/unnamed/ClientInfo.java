package unnamed;

/** The client's name and version, as the speech service is told. */
public final class ClientInfo {
  public final String name;
  public final String version;

  public ClientInfo(String name, String version) {
    this.name = name;
    this.version = version;
  }
}
