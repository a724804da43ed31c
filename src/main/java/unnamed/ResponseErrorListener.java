package unnamed;

public class ResponseErrorListener {
}
