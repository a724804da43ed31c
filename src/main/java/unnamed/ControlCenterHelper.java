package unnamed;

import com.talvelor.services.MAccessibilityService;

import java.util.ArrayList;

/**
 * Tile entries of the overlay's control pager; cleared when the service is switched off.
 */
public final class ControlCenterHelper {
    public final MAccessibilityService service;
    public final ArrayList entries = new ArrayList();

    public ControlCenterHelper(MAccessibilityService service) {
        this.service = service;
    }
}
