package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of named parameters objects. A name, once registered, cannot be bound to a
 * different object.
 */
public final class ParametersRegistry {

    public static final ParametersRegistry INSTANCE = new ParametersRegistry();
    public final HashMap<String, KeyParameters> parameters = new HashMap<>();

    /**
     * Registers a parameters object under the given name; re-registering an equal object is a no-op.
     */
    public final synchronized void addParameters(String str, KeyParameters keyParameters) throws GeneralSecurityException {
        if (!parameters.containsKey(str)) {
            parameters.put(str, keyParameters);
            return;
        }
        if (parameters.get(str).equals(keyParameters)) {
            return;
        }
        throw new GeneralSecurityException("Parameters object with name " + str + " already exists (" + String.valueOf(parameters.get(str)) + "), cannot insert " + String.valueOf(keyParameters));
    }

    /**
     * Registers every entry of the given map.
     */
    public final synchronized void addAllParameters(Map<String, KeyParameters> parameters) throws GeneralSecurityException {
        for (Map.Entry<String, KeyParameters> next : parameters.entrySet()) {
            addParameters(next.getKey(), next.getValue());
        }
    }
}
