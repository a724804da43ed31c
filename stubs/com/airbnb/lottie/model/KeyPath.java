/* Stand-in for Lottie's KeyPath: the layer path a value callback applies to ("**" = everything). */
package com.airbnb.lottie.model;

import java.util.Arrays;
import java.util.List;

public class KeyPath {
    public final List<String> keys;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    /** True when the path matches every layer. */
    public boolean matchesAll() {
        return this.keys.size() == 1 && "**".equals(this.keys.get(0));
    }
}
