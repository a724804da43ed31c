/* Stands in for the Mobile Ads SDK's RequestConfiguration (test device ids), as the code names it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ad request configuration: which devices get test ads. The last applied one is current. */
public final class TestDeviceConfig {
    public static TestDeviceConfig current;
    public final List testDeviceIds;

    public TestDeviceConfig(List testDeviceIds) {
        this.testDeviceIds = new ArrayList(testDeviceIds);
    }
}
