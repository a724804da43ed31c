package unnamed;

public class AdPolicy {
}
