package unnamed;

public class SettingsButton {
}
