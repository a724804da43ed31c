package unnamed;

public class AdFrequency {
}
