/*
 * Turns WidgetsResponse to and from an encoded object with three elements, catalogVersion, widgets
 * and a nullable pagination, described by one shared descriptor built when the class loads. The
 * widgets serializer is fetched lazily from WidgetsResponse.childSerializers[1] on each call.
 * deserialize reads elements in whatever order the decoder reports and records which ones
 * appeared, while serialize omits elements still at their defaults unless the encoder asks for
 * defaults.
 */
package unnamed;

import java.util.List;

/**
 * Serializer for {@link WidgetsResponse}: catalog version, widgets list and pagination.
 */
public final class WidgetsResponseSerializer implements ModelSerializer {
    public static final WidgetsResponseSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    @Override
    public final ValueSerializer[] childSerializers() {
        // The order matches descriptor indexes 0, 1 and 2.
        LazyValue[] childSerializers = WidgetsResponse.childSerializers;
        return new ValueSerializer[]{IntValueSerializer.INSTANCE, (ValueSerializer) childSerializers[1].getValue(), ModifierResolver.nullable(PaginationSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor desc = descriptor;
        ObjectDecoder beginStructure = decoder.beginObject(desc);
        LazyValue[] childSerializers = WidgetsResponse.childSerializers;
        // Bitmask of elements seen: 1 for catalogVersion, 2 for widgets, 4 for pagination; input
        // holding only widgets and pagination gives 6, which the WidgetsResponse constructor
        // receives.
        int decode = 0;
        boolean reading = true;
        int catalogVersion = 0;
        List widgets = null;
        Pagination pagination = null;
        while (reading) {
            // -1 means no more elements.
            int decodeElementIndex = beginStructure.nextIndex(desc);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    catalogVersion = beginStructure.readInt(desc, 0);
                    decode |= 1;
                } else if (decodeElementIndex == 1) {
                    widgets = (List) beginStructure.readValue(desc, 1, (ValueSerializer) childSerializers[1].getValue(), widgets);
                    decode |= 2;
                } else if (decodeElementIndex == 2) {
                    pagination = (Pagination) beginStructure.readNullableValue(desc, 2, PaginationSerializer.INSTANCE, pagination);
                    decode |= 4;
                } else {
                    // Any index other than 0, 1 or 2 goes to SerializationErrors.unknownField.
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endObject(desc);
        return new WidgetsResponse(decode, catalogVersion, widgets, pagination);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        WidgetsResponse self = (WidgetsResponse) obj;
        TypeDescriptor desc = descriptor;
        ValueEncoder beginStructure = encoder.beginObject(desc);
        LazyValue[] childSerializers = WidgetsResponse.childSerializers;
        // Defaults skipped here and below: catalogVersion 0, widgets equal to the empty list,
        // pagination null.
        if (beginStructure.shouldEncodeDefault(desc) || self.catalogVersion != 0) {
            beginStructure.writeInt(0, self.catalogVersion, desc);
        }
        if (beginStructure.shouldEncodeDefault(desc) || !Equality.equal((List) self.widgets, EmptyCollections.LIST)) {
            beginStructure.writeValue(desc, 1, (ValueSerializer) childSerializers[1].getValue(), self.widgets);
        }
        if (beginStructure.shouldEncodeDefault(desc) || self.pagination != null) {
            beginStructure.writeNullableValue(desc, 2, PaginationSerializer.INSTANCE, self.pagination);
        }
        beginStructure.endObject(desc);
    }

    static {
        WidgetsResponseSerializer serializer = new WidgetsResponseSerializer();
        INSTANCE = serializer;
        // Element names are added in order, which fixes the indexes 0, 1 and 2 read and written
        // above; 3 is the element count.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.game.studio.launcherwidgets.data.model.WidgetsResponse", serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("catalogVersion", true);
        pluginGeneratedSerialDescriptor.addElement("widgets", true);
        pluginGeneratedSerialDescriptor.addElement("pagination", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
