/*
 * A stage that takes the event's first argument as a TrackedValue, pushes it onto the manager's
 * goal sink and adds it to the manager's tracked set. The device, controller and channel
 * parameters are not used.
 */
package unnamed;

public final class FirstArgStage extends Stage {

    public static final FirstArgStage DEFAULT = new FirstArgStage(0, 1, 1);

    public FirstArgStage(int a1, int a2, int a3) {
        super(a1,a2,a3);
    }

    @Override
    public final void process(Measurable event, NodeApplier device, StageController controller, RequestQueue manager, StageChannel channel) {


        TrackedValue std;
        GoalSink t;
        std = (TrackedValue) event.getArgument(0);
        t = (GoalSink) manager.goalSink;
        t.push(std);
        CompactHashSet ch = (CompactHashSet) manager.trackedSet;
        ch.add(std);
    }
}
