package app.lifecycle;

import java.util.HashMap;

@Deprecated
public final class LegacyBundleStore implements xb.f_2 {
    public final HashMap<String, Object> values = new HashMap<>();
}
