package unnamed;

public class PatternButtonListener {
}
