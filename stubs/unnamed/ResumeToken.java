/* Stand-in for a library internal that ResultListener name; only the members they use. */
package unnamed;

public class ResumeToken {
}
