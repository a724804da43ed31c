/*
 * Job that treats a JobCancelledException as handled and passes every other throwable to the
 * inherited handleException to decide.
 */
package unnamed;

public final class ExceptionFilterJob extends BaseJob {
  @Override
  public final boolean shouldHandle(Throwable exception) {
    return (exception instanceof JobCancelledException) || handleException(exception);
  }

  public ExceptionFilterJob(Continuation continuation, CoroutineScope parentScope) {
    super(continuation, parentScope);
  }
}
