/*
 * Contract for copying a processor, reading single bytes and rescaling bit buffers.
 */
package unnamed;

public interface BitmapProcessor {

    BitmapProcessor copy();

    byte readByte(BitBuffer bitmap, int index);

    BitBuffer transform(BitBuffer bitmap, int toWidth,
            int toHeight);
}
