/*
 * OutputStream that forwards every write and flush to a FileOutputStream but ignores close. Code
 * that closes this wrapper therefore leaves the underlying file stream open, and whoever supplied
 * that stream must close it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileStreamWrapper extends OutputStream {
    public final FileOutputStream fileStream;

    public FileStreamWrapper(FileOutputStream fileOutputStream) {
        this.fileStream = fileOutputStream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.fileStream.flush();
    }

    @Override
    public final void write(byte data[]) throws IOException {
        // getClass() throws NullPointerException for a null array before anything is delegated.
        data.getClass();
        this.fileStream.write(data);
    }

    @Override
    public final void write(int i) throws IOException {
        this.fileStream.write(i);
    }

    @Override
    public final void write(byte data[], int off, int len) throws IOException {
        data.getClass();
        this.fileStream.write(data, off, len);
    }
}
