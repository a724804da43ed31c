/* Stand-in for a library internal that CrashlyticsTransportSender, RatingHolder name; only the members they use. */
package unnamed;

public class ResultSink extends ly4 {
}
