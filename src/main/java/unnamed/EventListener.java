/*
 * Callback contract for typed events with message and method, plus lifecycle notifications.
 */
package unnamed;

public interface EventListener {
    void onEvent(EventType type, String message, String method);

    void onStart();

    void onStop();

    void onError();

    void onComplete();

    void onRelease();
}
