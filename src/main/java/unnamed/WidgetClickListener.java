package unnamed;

public class WidgetClickListener {
}
