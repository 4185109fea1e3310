// Stands in for the font file reader of the maker's font picker library (com.talrono obfontpicker),
// which is not available. It reads a TrueType / OpenType file's family name.
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the "name" table of a .ttf / .otf file. parse returns the font's family name (name id 1;
 * Windows Unicode entries first, else Macintosh Roman); an unreadable file throws IOException.
 */
public final class FontFileParser {
    /** What parse found. */
    public static final class FontInfo {
        public Object familyName;
    }

    private FontFileParser() {
    }

    public static FontInfo parse(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            file.seek(4);
            int tableCount = file.readUnsignedShort();
            long nameOffset = -1;
            for (int i = 0; i < tableCount; i++) {
                file.seek(12 + 16L * i);
                byte[] tag = new byte[4];
                file.readFully(tag);
                file.readInt();
                long offset = file.readInt() & 0xFFFFFFFFL;
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    nameOffset = offset;
                    break;
                }
            }
            if (nameOffset < 0) {
                throw new IOException("No name table in " + path);
            }
            file.seek(nameOffset + 2);
            int count = file.readUnsignedShort();
            long strings = nameOffset + file.readUnsignedShort();
            String macName = null;
            for (int i = 0; i < count; i++) {
                file.seek(nameOffset + 6 + 12L * i);
                int platform = file.readUnsignedShort();
                int encoding = file.readUnsignedShort();
                file.readUnsignedShort();
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if (nameId != 1 || length == 0) {
                    continue;
                }
                byte[] bytes = new byte[length];
                file.seek(strings + offset);
                file.readFully(bytes);
                if (platform == 3 || platform == 0) {
                    FontInfo info = new FontInfo();
                    info.familyName = new String(bytes, StandardCharsets.UTF_16BE).trim();
                    return info;
                }
                if (platform == 1 && encoding == 0 && macName == null) {
                    macName = new String(bytes, StandardCharsets.ISO_8859_1).trim();
                }
            }
            if (macName == null) {
                throw new IOException("No family name in " + path);
            }
            FontInfo info = new FontInfo();
            info.familyName = macName;
            return info;
        }
    }
}
