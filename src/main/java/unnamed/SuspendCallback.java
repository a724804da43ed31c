package unnamed;

/** The continuation a suspending store call resumes with its result. */
public interface SuspendCallback {
    void resumeWith(Object result);
}
