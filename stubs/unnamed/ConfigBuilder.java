/* Stand-in for a library internal that ConfigMessage2, ProtoText, ServiceHost, SettingsMessage3 and others name; only the members they use. */
package unnamed;

public interface ConfigBuilder {
    ConfigResult buildConfig();
}
