package unnamed;

public class WeatherRepository {
}
