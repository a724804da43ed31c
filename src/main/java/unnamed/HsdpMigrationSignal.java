/*
 * Implements a SignalSource whose behaviour is picked by a kind byte: each kind has its own fixed
 * priority and its own way of producing a PendingFuture. The two untyped fields hold kind-specific
 * collaborators that produce casts to what each case needs, such as an executor, a context, an
 * intent, a value store or a string. The public two-argument constructor fixes kind 1, which
 * submits a deferred task to the executor. The three-argument constructor lets callers pick any
 * kind and arrange the fields to match it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class HsdpMigrationSignal implements SignalSource {

    public final Object dependency;
    public final Object payload;
    /**
     * Selects both the priority and the produce branch; values outside 0 to 5 take the default
     * branches.
     */
    public final byte kind;

    public HsdpMigrationSignal(SignalContext context, SignalExecutor executor) {
        this.kind = 1;
        this.payload = context;
        this.dependency = executor;
    }

    @Override
    public final int getPriority() {
        // For example, kind 1 from the two-argument constructor yields 54, and any unlisted kind
        // yields 48.
        return switch (this.kind) {
            case 0 -> 10;
            case 1 -> 54;
            case 2 -> 60;
            case 3 -> 23;
            case 4 -> 62;
            case 5 -> 41;
            default -> 48;
        };
    }

    @Override
    public final PendingFuture produce() {
        return switch (this.kind) {
            case 0 -> {

                // Unless the skip flag is set, loads from the value store in payload and maps the
                // result on the executor in dependency; with the flag set, it completes at once
                // with an empty signal.
                PendingFuture future = !((Boolean) FlagRegistry.instance.store.get(Flags.skipStoredSignal)).booleanValue() ? FutureUtils.transform(((ValueStore) this.payload).load(), SignalMappers.STORED_VALUE, (SignalExecutor) this.dependency) : FutureUtils.immediate(new EmptySignal(null, (byte) 1));
                yield future;
            }

            case 1 -> {
                DeferredTask task = new DeferredTask(this, (byte) 14);
                PendingFuture future = ((SignalExecutor) this.dependency).submit(task);

                yield future;
            }

            case 2 -> {

                // Here dependency is a Context and payload is an Intent, the reverse of the
                // executor-based kinds.
                Object context = this.dependency;
                TraceLog.debug("HsdpMigrationSignal.produce");
                PendingFuture future;
                // With the migration flag off, the future completes with a BooleanSignal holding
                // null, which is distinct from an explicit false.
                if (((Boolean) FlagRegistry.instance.store.get(Flags.hsdpMigrationEnabled)).booleanValue()) {

                    boolean supported;
                    try {
                        PackageManager packageManager = ((Context) context).getPackageManager();
                        // Counts as supported only when some activity on the device can resolve
                        // the intent.
                        supported = ((Intent) this.payload).resolveActivity(packageManager) != null;

                        if (supported) {
                            TraceLog.debug("HSDP intent is supported");
                        }
                    } catch (Exception e) {
                        // Any failure during the check is reported and treated as unsupported
                        // instead of failing the future.
                        Services.instance.errorReporter.report("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                        supported = false;
                    }

                    future = FutureUtils.immediate(new BooleanSignal(Boolean.valueOf(supported), (byte) 1));
                } else {
                    future = FutureUtils.immediate(new BooleanSignal(null, (byte) 1));
                }

                yield future;
            }

            case 3 -> {

                DeferredTask task = new DeferredTask(this, (byte) 22);
                PendingFuture future = ((SignalExecutor) this.dependency).submit(task);

                yield future;
            }

            case 4 -> {

                DeferredTask task = new DeferredTask(this, (byte) 24);
                PendingFuture future = ((SignalExecutor) this.dependency).submit(task);

                yield future;
            }

            case 5 -> {

                // Wraps the payload string in an already completed future so that the string
                // mapping runs on the executor; any Throwable from that step is passed to
                // FallbackHandler on the same executor.
                ImmediateFuture immediate = FutureUtils.immediate((String) this.payload);
                SignalExecutor executor = (SignalExecutor) this.dependency;
                PendingFuture future = FutureUtils.catching(FutureUtils.transform(immediate, SignalMappers.FROM_STRING, executor), Throwable.class, new FallbackHandler(this, (byte) 10), executor);

                yield future;
            }

            default -> {
                // Unlisted kinds submit a SignalCallable tagged 3 on the executor in dependency.
                SignalCallable task = new SignalCallable(this, (byte) 3);
                PendingFuture future = ((SignalExecutor) this.dependency).submit(task);

                yield future;
            }
        };
    }

    public HsdpMigrationSignal(Object dependency, Object payload, byte kind) {
        this.kind = kind;
        this.dependency = dependency;
        this.payload = payload;
    }
}
