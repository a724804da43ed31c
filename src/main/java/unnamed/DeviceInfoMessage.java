/*
 * Message holding SDK level, screen density, timestamp, brand, device model, duration, orientation
 * and a list of items, filled through setters that each also set one presence bit in a shared bit
 * field. The static block builds and registers a single default instance. dynamicMethod uses that
 * instance to return, by mode, a byte 1, schema info, a fresh message, a builder, the default
 * itself or a lazily created shared parser. newBuilder reaches its builder through createBuilder
 * on the default instance.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class DeviceInfoMessage extends ProtoMessageBase {

    public static final int FIELD_NUMBER_1 = 1;
    /**
     * Presence bits: setSdkInt sets 0x0001, and each later setter sets the next power of two, up
     * to 0x0040 for orientation.
     */
    private int bitField;
    private int sdkInt_;

    public final void setSdkInt(int value) {
        bitField |= 0x0001;
        sdkInt_ = value;
    }

    public static final int FIELD_NUMBER_2 = 2;
    private int screenDensity_;

    public final void setScreenDensity(int value) {
        bitField |= 0x0002;
        screenDensity_ = value;
    }

    public static final int FIELD_NUMBER_3 = 3;
    private long timestampMillis_;

    public final void setTimestampMillis(long value) {
        bitField |= 0x0004;
        timestampMillis_ = value;
    }

    public static final int FIELD_NUMBER_4 = 4;
    private String brand_ = "";

    public final void setBrand(String value) {
        // A null value throws NullPointerException here, before the bit or field changes.
        value.getClass();
        bitField |= 0x0008;
        brand_ = value;
    }

    public static final int FIELD_NUMBER_5 = 5;
    private String model_ = "";

    public final void setModelFromBuild() {
        // The model is copied from the platform build info instead of being passed in.
        String value = Build.MODEL;
        value.getClass();
        bitField |= 0x0010;
        model_ = value;
    }

    public static final int FIELD_NUMBER_6 = 6;
    private long durationMillis_;

    public final void setDurationMillis(long value) {
        bitField |= 0x0020;
        durationMillis_ = value;
    }

    public static final int FIELD_NUMBER_7 = 7;
    private int orientation_;

    public final void setOrientation(int value) {
        bitField |= 0x0040;
        orientation_ = value;
    }

    public static final int FIELD_NUMBER_8 = 8;
    /**
     * Starts as the shared empty list; addAllItems swaps in a mutable copy before it first writes.
     */
    private ProtoFieldList items_ = ProtoArrayList.EMPTY_LIST;

    public final void addAllItems(ArrayList values) {
        ProtoFieldList items_ = this.items_;

        // Replace an immutable list with a larger mutable copy first.
        boolean isModifiable = ((AbstractProtoList) items_).isMutable;
        if (!isModifiable) {
            int size = items_.size();
            // The new capacity is twice the current size, so 3 items give room for 6. Storing the
            // copy back means later calls find a mutable list and skip this step.
            items_ = items_.withCapacity(size + size);
            this.items_ = items_;
        }

        BaseWrapper.addAll(values, items_);
    }

    private static final DeviceInfoMessage DEFAULT_INSTANCE;

    static {
        // The default instance must exist before dynamicMethod or newBuilder reads
        // DEFAULT_INSTANCE.
        DeviceInfoMessage instance = new DeviceInfoMessage();

        ProtoMessageBase.registerDefaultInstance(DeviceInfoMessage.class, instance);

        DEFAULT_INSTANCE = instance;
    }

    @Override
    public final Object dynamicMethod(
            int mode,
            ProtoMessageBase input) {
        switch (MathUtil.toIndex(mode)) {
            case 0:
                return (byte) 1;
            case 2: {
                // The schema pairs the default instance with an object table whose only class
                // entry is DeviceInfoItem.
                Object[] objects = {"", "", DeviceInfoItem.class, "", "", "", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new DeviceInfoMessage();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily created parser, shared by all callers.
                ProtoParser otherParser = parser;
                if (otherParser == null) {
                    synchronized (DeviceInfoMessage.class) {
                        otherParser = parser;
                        if (otherParser == null) {
                            otherParser = new ParserWrapper(DEFAULT_INSTANCE);
                            parser = otherParser;
                        }
                    }
                }

                return otherParser;
            }
            default:
        }

        // Any mode index not handled above ends here with a NullPointerException.
        throw null;
    }

    private static volatile ProtoParser parser;

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
