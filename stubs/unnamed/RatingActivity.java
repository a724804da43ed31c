/* The activity type of the merged RatingHolder's kind-0 constructor (a name the decompiled code
 * gives it). Nothing in the build calls that constructor, so nothing reaches it. */
package unnamed;

public class RatingActivity {
}
