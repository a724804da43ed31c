package unnamed;

public class PrefsChangeListener {
}
