/*
 * Creates the shared default AdConfig once at class load from the empty base, zeroed values and
 * zero timing.
 */
package unnamed;

public abstract class ConfigConstants {
   public static final AdConfig defaultConfig;

   static {
      ConfigTiming timing = new ConfigTiming(0, ConfigDefaults.SOURCE, 0);

      AdConfig base = AdConfig.EMPTY;

      defaultConfig = AdConfig.of(base, 0L, 0L, null, null, 0L, 0L, timing, 15204351);

   }
}
