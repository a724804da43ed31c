package unnamed;

public class FeatureUnlockClickListener {
}
