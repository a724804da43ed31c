package unnamed;

public class SettingsStringEditor {
}
