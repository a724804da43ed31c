/*
 * Wraps a TaskController so that executing this task calls its cancel() and nothing else.
 */
package unnamed;

public final class CancelTask extends BaseTask {
   public final TaskController controller;

   public CancelTask(TaskController controller) {
      super();
      this.controller = controller;
   }

   @Override
   public final void execute() {
      this.controller.cancel();
   }
}
