/*
 * Calls a method through reflection with no arguments and copies its result into a report builder,
 * in one of two modes chosen by the byte. Mode 0 reads one long, once per process, and caches it
 * in a static field shared by every instance. Any other mode calls the method every time and
 * copies a name, number and detail from a three-element array. Every builder write holds the
 * builder's lock and follows copyOnWrite.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends ReflectiveTask {
    public static final Object LOCK = new Object();
    public static volatile Long cachedValue;
    public final byte mode;

    public ReflectiveInvoker(String className, String methodName, ReportBuilder builder, TaskContext context,
            TaskCallback callback, byte b) {
        super(className, methodName, builder, context, callback);
        this.mode = b;
    }

    @Override
    public final void invokeAndStore(Method method, ReportBuilder builder) {
        try {
            if (this.mode != 0) {
                // The fields are reset before the call, so a failed call leaves the reset values
                // in place rather than earlier ones.
                synchronized (builder) {
                    builder.copyOnWrite();
                    ((Report) builder.instance).setName("");
                    builder.copyOnWrite();
                    ((Report) builder.instance).setNumber(0);
                    builder.copyOnWrite();
                    ((Report) builder.instance).setDetail("");
                }
                // A null result array throws NullPointerException here, before any field is
                // written.
                Object[] result = (Object[]) method.invoke("", null);
                result.getClass();
                synchronized (builder) {
                    // Expects element 0 to be a String, element 1 a Long and element 2 a String.
                    // Any other shape throws ClassCastException, possibly after some fields have
                    // already been set.
                    String string = (String) result[0];
                    builder.copyOnWrite();
                    ((Report) builder.instance).setName(string);
                    long longValue = ((Long) result[1]).longValue();
                    builder.copyOnWrite();
                    ((Report) builder.instance).setNumber(longValue);
                    string = (String) result[2];
                    builder.copyOnWrite();
                    ((Report) builder.instance).setDetail(string);
                }
            } else {
                // Double-checked locking: because cachedValue is volatile, the outer check can
                // skip the lock once it is set, and the inner check stops two threads from both
                // invoking.
                if (cachedValue == null) {
                    synchronized (LOCK) {
                        if (cachedValue == null) {
                            long value = ((Long) method.invoke("", null)).longValue();
                            cachedValue = Long.valueOf(value);
                        }
                    }
                }
                synchronized (builder) {
                    if (cachedValue != null) {
                        long longValue = cachedValue;
                        builder.copyOnWrite();
                        ((Report) builder.instance).setCachedValue(longValue);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including InvocationTargetException, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
