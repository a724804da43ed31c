/*
 * Implements a storage backend as chains of futures: each operation submits work to an executor or
 * passes bytes through a StoreHandle, registers the future with the logger under a numeric event
 * code, and returns a future for the caller. load and prefetch both start the same primary-store
 * task, dispatch code 6; load then chains a DispatchFunction with code 13 onto that result. verify
 * and decrypt pass the payload through the secondary cipher, and verify also passes the key bytes
 * through a handle from the secondary key factory and combines both futures before mapping them to
 * a result.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class StorageProvider implements StorageBackend {
  public final Logger3 logger;
  public final StoreHandle primaryStore;
  public final StoreHandle secondaryStore;
  public final LazyProvider primaryKeyFactory;
  public final StoreHandle primaryCipher;
  public final StoreHandle secondaryCipher;
  public final LazyProvider secondaryKeyFactory;
  public final File directory;
  public final ExecutorService executor;

  public StorageProvider(
          StoreHandle primaryStore,
          StoreHandle secondaryStore,
          LazyProvider primaryKeyFactory,
          StoreHandle primaryCipher,
          StoreHandle secondaryCipher,
          LazyProvider secondaryKeyFactory,
          File directory,
          ExecutorService executor,
          Logger3 logger) {
    this.primaryStore = primaryStore;
    this.secondaryStore = secondaryStore;
    this.primaryKeyFactory = primaryKeyFactory;
    this.primaryCipher = primaryCipher;
    this.secondaryCipher = secondaryCipher;
    this.secondaryKeyFactory = secondaryKeyFactory;
    this.directory = directory;
    this.executor = executor;
    this.logger = logger;
  }

  @Override
  public final AsyncResult load() {
    // This task runs on the primary store's own executor, not on this provider's executor field.
    SubmittedFuture loadPropertyRelations = FutureUtils.submit(new DispatchCallable(this.primaryStore, (byte) 6), this.primaryStore.executor);
    DispatchFunction property = new DispatchFunction(this, (byte) 13);
    // The chained future is what gets logged and returned, so callers wait on both the store task
    // and the follow-up step.
    TransformedFuture future = FutureUtils.transformAsync(FluentChain.from(loadPropertyRelations), property, InlineExecutor.INSTANCE);
    logger.logAsync(15314, future);
    return future;
  }

  @Override
  public final SubmittedFuture prefetch() {
    SubmittedFuture future = FutureUtils.submit(new DispatchCallable(this.primaryStore, (byte) 6), this.primaryStore.executor);
    logger.logAsync(15302, future);
    return future;
  }

  @Override
  public final AsyncResult verify(
          StorageRequest request,
          byte[] keyBytes,
          byte[] payload) {
    // The key handle is fetched from secondaryKeyFactory at call time and cast to StoreHandle
    // before the key bytes go through it.
    SubmittedFuture checkResult = ((StoreHandle) this.secondaryKeyFactory.get()).process(keyBytes);
    logger.logAsync(15307, checkResult);
    SubmittedFuture bytesResult = secondaryCipher.process(payload);
    logger.logAsync(15305, bytesResult);
    // StorageResultFunction with selector 1 maps the combined outcome of both futures; decrypt
    // uses selector 0 on the cipher result alone.
    return FutureUtils.transform(FluentChain.from(new CombinedFuture(ImmutableSeq.of(new AsyncResult[]{checkResult, bytesResult}), true)),
            new StorageResultFunction(this, request, (byte) 1), InlineExecutor.INSTANCE);
  }

  @Override
  public final AsyncResult decrypt(StorageRequest request, byte[] payload) {
    SubmittedFuture bytesResult = secondaryCipher.process(payload);
    logger.logAsync(15305, bytesResult);
    return FutureUtils.transform(FluentChain.from(bytesResult), new StorageResultFunction(this, request, (byte) 0), InlineExecutor.INSTANCE);
  }

  @Override
  public final AsyncResult runOnExecutor() {
    // The only operation here that uses this provider's own executor, dispatching code 9 on this
    // instance.
    return FutureUtils.submit(new DispatchCallable(this, (byte) 9), executor);
  }
}
