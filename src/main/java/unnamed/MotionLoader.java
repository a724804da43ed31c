package unnamed;

public class MotionLoader {
}
