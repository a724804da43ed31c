package unnamed;

public class AutoChangeCheckedListener {
}
