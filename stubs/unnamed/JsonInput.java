/* Stand-in for a library internal that AtomicIntegerAdapter, CommonUtils name; only the members they use. */
package unnamed;

public class JsonInput extends JsonReader2 {
}
