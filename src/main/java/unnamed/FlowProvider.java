/*
 * Reports format version 47 and builds a flow combining the shared FlowSource with itself, wrapped
 * in a TransformFlow whose handler uses the default scheduler; the handler is attached before
 * start and the started flow is returned.
 */
package unnamed;

public final class FlowProvider implements FlowDefinition {
    @Override
    public int getFormatVersion() {
        return 47;
    }

    @Override
    public Flow createFlow() {
        FlowSource source = FlowSource.INSTANCE;
        // the flag is read, its value is not used
        ((Boolean) FlagSource.instance.provider.getBoolean(Flags.FLAG_ENABLED)).getClass();

        CombinedFlow flow = FlowUtils.combine(new Flow[]{source, source});
        SourceWrapper sourceWrapper = new SourceWrapper(source);

        TransformFlow transformFlow = new TransformFlow(flow, true, false);

        Scheduler scheduler = Schedulers.DEFAULT;
        transformFlow.handler = new FlowHandler(transformFlow, sourceWrapper, scheduler);

        transformFlow.start();

        return transformFlow;
    }
}
