package unnamed;

public interface IntentHandlingFragment {
}
