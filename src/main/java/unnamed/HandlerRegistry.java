package unnamed;

/** Per-type drawing rules of the widget renderer. */
public final class HandlerRegistry {
    private HandlerRegistry() {
    }

    public static TypeHandler handler(String type) {
        return new TypeHandler(type);
    }

    /** What the renderer needs to know about one widget type. */
    public static final class TypeHandler {
        public final String type;

        public TypeHandler(String type) {
            this.type = type == null ? "" : type;
        }

        /** Photo widgets cover the whole cell with their picture. */
        public boolean fillsCanvas(WidgetConfig config) {
            return this.type.equals("photo") || ConfigReader.getString(config, "photo", null) != null && this.type.startsWith("photo");
        }

        /** Clocks with seconds must be repainted every second while shown. */
        public boolean isVisible(WidgetConfig config) {
            return this.type.equals("stopwatch") || this.type.equals("timer") || ConfigReader.getInt(config, "showSeconds", 0) != 0;
        }

        /** Music and grid widgets bind their own controls, so their tap actions are not resolved. */
        public boolean hasCustomActions(WidgetConfig config) {
            return this.type.equals("music_control") || GridWidgetTypes.TYPES.contains(this.type);
        }
    }
}
