package unnamed;

import com.talvelor.utils.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The widgets' client of the weather API: current weather and the 3-hour forecast for a place, in Celsius. */
public final class WeatherApiClient {
    public static final String BASE_URL = "https://api.openweathermap.org/data/2.5/";
    public static final String API_KEY = "YOUR_OPENWEATHERMAP_API_KEY";

    public int connectTimeoutMs;
    public int readTimeoutMs;

    public WeatherApiClient(Config config) {
        config.configure(this);
    }

    /** path is "weather" or "forecast"; throws on a network error or an answer other than 200. */
    public JSONObject get(String path, double latitude, double longitude) throws IOException, JSONException {
        String url = ServerConfig.url(BASE_URL + path + "?lat=" + latitude + "&lon=" + longitude + "&units=metric&appid=" + API_KEY);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(this.connectTimeoutMs);
        connection.setReadTimeout(this.readTimeoutMs);
        try {
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new IOException("Weather API answered " + code + " for " + path);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    /** Sets the client up when it is made. */
    public interface Config {
        void configure(WeatherApiClient client);
    }
}
