package unnamed;

import java.util.Map;

public final class MapFactory {
    private MapFactory() {}

    public static Map ofEntries(KeyValuePair[] entries) {
        return Map.ofEntries(entries);
    }
}
