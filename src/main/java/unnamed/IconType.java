package unnamed;

/** The icons the widget renderer draws itself (ShapePainter), by the control they stand for. */
public enum IconType {
    AIRPLANE,
    COMPASS,
    SIGNAL,
    WIFI,
    BLUETOOTH,
    PHONE,
    FLASHLIGHT,
    TOGGLE
}
