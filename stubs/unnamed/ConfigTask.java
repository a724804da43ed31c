/* Stands in for the Mobile Ads SDK's setRequestConfiguration task, as the code names it. */
package unnamed;

/** Kind 2: applies an ad request configuration (it becomes TestDeviceConfig.current). */
public final class ConfigTask implements Runnable {
    public final byte kind;
    public final TestDeviceConfig config;

    public ConfigTask(TestDeviceConfig config, byte kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final void run() {
        TestDeviceConfig.current = this.config;
    }
}
