package unnamed;

/** What the device is (phone, tablet, car). */
public interface DeviceConfig {}
