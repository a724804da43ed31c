/* Stands in for PatternLockView's listener (andrognito PatternLockViewListener) under the name the
   app's own code implements it by; PatternLockView tells both kinds. */
package unnamed;

import java.util.ArrayList;

/** Told when a pattern starts, grows, ends (with its dots) or is cleared. */
public interface PatternDrawCallback {
    void onPatternStarted();

    void onPatternProgress(ArrayList pattern);

    void onPatternComplete(ArrayList pattern);

    void onPatternCleared();
}
