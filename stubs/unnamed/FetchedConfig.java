/* Stand-in for the ads SDK's fetched config as DispatchTask2 kind 7 reads it. */
package unnamed;

import java.util.Date;

public class FetchedConfig {
    /** Until this time the fetched config is used without a new fetch. */
    public Date expiresAt = new Date(0L);
}
