/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class DrawerScrim {
    /** Alpha of the drawer scrim when fully shown. */
    public static int scrimAlpha = 0x99;
}
