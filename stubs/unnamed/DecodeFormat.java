/* Stand-in for Glide's DecodeFormat: the bitmap config a load prefers. */
package unnamed;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
