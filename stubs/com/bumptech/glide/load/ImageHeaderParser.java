/* Stand-in for Glide's ImageHeaderParser: the image type read from a stream's first bytes. */
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }
}
