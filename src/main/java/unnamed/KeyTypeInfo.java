/*
 * Describes a key by its type URL and output-prefix variant. Only the RAW variant counts as
 * unprefixed.
 */
package unnamed;

public final class KeyTypeInfo extends KeyInfoBase {
    public final String typeUrl;
    public final PrefixVariant outputPrefix;

    public KeyTypeInfo(String typeUrl, PrefixVariant outputPrefix) {
        this.typeUrl = typeUrl;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public final boolean isOutputPrefixed() {
        // Every variant other than RAW, including any added later, reports a prefix.
        return outputPrefix != PrefixVariant.RAW;
    }

    @Override
    public final String toString() {
        String name = outputPrefix.name;
        return TextUtil.concat("(typeUrl=", typeUrl, ", outputPrefixType=", name, ")");
    }
}
