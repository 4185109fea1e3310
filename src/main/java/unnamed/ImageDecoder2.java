/*
 * Chooses an image decoder from a file's lowercase extension and opens it. A static block builds
 * an extension list and an extension-to-factory map from three DecoderFactory instances. create
 * and createFromUri look the extension up, ask the factory for a fresh decoder, attach the
 * listener and then open it. create opens the File directly; createFromUri opens a stream over the
 * content URI's descriptor. Subclasses supply opening, scaled and region decoding, size and frame
 * count.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ImageDecoder2 {
    /**
     * Every extension reported by the factories, in registration order; duplicates are kept.
     */
    public static final ArrayList extensions;
    /**
     * Extension to factory; when two factories report the same extension, the later one in the
     * array replaces the earlier.
     */
    public static final HashMap decodersByExtension;

    static {
        FileUtils3.prepare();
        DecoderFactory first = new DecoderFactory(1);
        FileUtils3.prepare();
        DecoderFactory second = new DecoderFactory(2);
        FileUtils3.prepare();

        // Array order matters because put overwrites: for a shared extension the factory listed
        // last wins.
        DecoderFactory[] factories = new DecoderFactory[]{first, second, new DecoderFactory(0)};

        extensions = new ArrayList();
        decodersByExtension = new HashMap();
        for (int index = 0; index < factories.length; ++index) {
            DecoderFactory factory = factories[index];
            String[] factoryExtensions = factory.getExtensions();
            for (String extension : factoryExtensions) {
                extensions.add(extension);
                decodersByExtension.put(extension, factory);
            }
        }

    }

    public DecoderListener listener = null;
    public File file = null;
    public FileInputStream stream = null;

    /**
     * A missing file throws FileNotFoundException, but a name with no usable extension or an
     * unknown extension returns null instead of throwing.
     */
    public static ImageDecoder2 create(String path, DecoderListener decoderListener) throws IOException {
        File imageFile = new File(path);
        if (!imageFile.exists()) {
            throw new FileNotFoundException(path);
        } else {
            String name = imageFile.getName().toLowerCase();
            // Example: "Photo.Final.PNG" lowercases to "photo.final.png" and splits into three
            // parts, so the extension looked up is "png".
            String[] parts = name.split("\\.");
            // A name without a dot gives one part; split also drops trailing empty strings, so
            // "image." gives one part as well.
            if (parts.length < 2) {
                return null;
            } else {
                String extension = parts[parts.length - 1];
                DecoderFactory factory = (DecoderFactory) decodersByExtension.get(extension);
                if (factory == null) {
                    return null;
                } else {
                    // The listener is assigned before open, so any callback made while opening can
                    // already reach it.
                    ImageDecoder2 decoder = factory.createDecoder();
                    decoder.listener = decoderListener;
                    decoder.open(imageFile);
                    return decoder;
                }
            }
        }
    }

    /**
     * The path only serves the existence check and the extension; the bytes themselves are read
     * through the content URI, opened read-only.
     */
    public static ImageDecoder2 createFromUri(String path, DecoderListener decoderListener, Activity act, Uri uri) throws IOException {
        File imageFile = new File(path);
        if (!imageFile.exists()) {
            throw new FileNotFoundException(path);
        } else {
            ContentResolver resolver = act.getContentResolver();
            // The descriptor is closed on both null returns and when openStream fails; on success
            // it is left open for the decoder's stream.
            ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
            String name = imageFile.getName().toLowerCase();
            String[] parts = name.split("\\.");
            if (parts.length < 2) {
                descriptor.close();
                return null;
            } else {
                String extension = parts[parts.length - 1];
                DecoderFactory factory = (DecoderFactory) decodersByExtension.get(extension);
                if (factory == null) {
                    descriptor.close();
                    return null;
                } else {
                    ImageDecoder2 decoder = factory.createDecoder();
                    decoder.listener = decoderListener;
                    // Closing before rethrowing keeps a failed open from leaving the descriptor
                    // open, and the original exception reaches the caller unchanged.
                    try {
                        decoder.openStream(inputStream, imageFile);
                    } catch (IOException | RuntimeException e) {
                        descriptor.close();
                        throw e;
                    }
                    return decoder;
                }
            }
        }
    }

    public abstract void open(File source) throws IOException;

    public abstract void openStream(FileInputStream source, File sourceFile) throws IOException;

    public abstract void decodeScaled(File source, int width, int height) throws IOException;

    public abstract void decodeRegion(File source, FileInputStream sourceStream, int width, int height) throws IOException;

    public abstract int[] getSize();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getFrameCount();
}
