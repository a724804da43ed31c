/*
 * Reports a progress value with its maximum, or that progress is indeterminate.
 */
package unnamed;

public interface ProgressSource {
  boolean isIndeterminate();

  float getProgress();

  float getMax();
}
