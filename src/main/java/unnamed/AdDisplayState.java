package unnamed;

public class AdDisplayState {
}
