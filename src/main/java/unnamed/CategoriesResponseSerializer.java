/*
 * Writes and reads CategoriesResponse2 as a structure with two fields: catalogVersion, an int at
 * index 0, and categories, a list at index 1. The static block builds the descriptor under the
 * model's serial name and marks both elements optional. serialize leaves out a field that holds
 * its default unless the encoder asks for defaults. deserialize reads indices until -1, records in
 * a bit mask which fields it saw, and passes that mask to the model constructor. The list
 * serializer is taken from the model's lazy CHILD_SERIALIZERS at index 1.
 */
package unnamed;

import java.util.List;

public final class CategoriesResponseSerializer implements ModelSerializer {
    public static final CategoriesResponseSerializer INSTANCE = new CategoriesResponseSerializer();

    private static final FieldDescriptor descriptor;

    @Override
    public void serialize(ModelEncoder encoder, Object value) {
        CategoriesResponse2 value2 = (CategoriesResponse2) value;
        List list = value2.categories;
        int i = value2.catalogVersion;
        FieldDescriptor serialDesc = CategoriesResponseSerializer.descriptor;
        ModelEncoder beginStructure = encoder.begin(serialDesc);
        LazyValue[] wg2Arr = CategoriesResponse2.CHILD_SERIALIZERS;
        // A catalogVersion of 0 is written only when the encoder encodes defaults.
        if (beginStructure.encodeDefaults(serialDesc) || i != 0) {
            beginStructure.writeInt(0, i, serialDesc);
        }
        // An empty categories list counts as the default and is likewise left out.
        if (beginStructure.encodeDefaults(serialDesc) || !Equality.areEqual(list, EmptyListValue.instance)) {
            beginStructure.writeSerializable(serialDesc, 1, (ValueSerializer) wg2Arr[1].getValue(), list);
        }
        beginStructure.end(serialDesc);
    }

    @Override
    public Object deserialize(ModelDecoder decoder) {
        FieldDescriptor serialDesc = CategoriesResponseSerializer.descriptor;
        StructureDecoder beginStructure = decoder.begin(serialDesc);
        LazyValue[] wg2Arr = CategoriesResponse2.CHILD_SERIALIZERS;
        boolean z = true;
        int i = 0;
        int i2 = 0;
        List list = null;
        while (z) {
            // Indices arrive in stream order, not field order; -1 ends the loop.
            int f = beginStructure.nextIndex(serialDesc);
            if (f == -1) {
                z = false;
            } else if (f == 0) {
                i2 = beginStructure.readInt(serialDesc, 0);
                // Bit 0 marks catalogVersion as read. Reading both fields gives a mask of 3, and
                // reading only the list gives 2.
                i |= 1;
            } else if (f != 1) {
                // An index other than -1, 0 or 1 is reported to SerializerErrors.unknownField, and
                // no object is built.
                SerializerErrors.unknownField(f);
                return null;
            } else {
                // The list read so far is passed as the previous value. This matters if index 1
                // appears more than once.
                list = (List) beginStructure.readSerializable(serialDesc, 1, (ValueSerializer) wg2Arr[1].getValue(), list);
                i |= 2;
            }
        }
        beginStructure.end(serialDesc);
        return new CategoriesResponse2(i, i2, list);
    }

    @Override
    public ValueSerializer[] childSerializers() {
        LazyValue[] wg2VarArr = CategoriesResponse2.CHILD_SERIALIZERS;
        // The order must match the descriptor indices: the int serializer first, then the list
        // serializer.
        return new ValueSerializer[]{IntValueSerializer.INSTANCE, (ValueSerializer) wg2VarArr[1].getValue()};
    }

    @Override
    public FieldDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ClassDescriptor builder = new ClassDescriptor("com.game.studio.launcherwidgets.data.model.CategoriesResponse", INSTANCE, 2);
        builder.addElement("catalogVersion", true);
        builder.addElement("categories", true);
        descriptor = builder;
    }
}
