package unnamed;

/** Runtime permissions a widget type needs to show its data. */
public enum Permission {
    LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    ACTIVITY_RECOGNITION("android.permission.ACTIVITY_RECOGNITION");

    public final String name;

    Permission(String name) {
        this.name = name;
    }
}
