/*
 * Wraps another zero-argument function that yields a File. On each invoke it calls that function
 * again and checks the file name before returning the file. If StringUtils.substringAfterLastDot
 * does not return preferences_pb for the name, invoke throws IllegalStateException naming the
 * file, so a mismatched file is never returned.
 */
package unnamed;

import java.io.File;

public final class PreferencesFileProvider extends FunctionImpl implements ZeroArgFunction {
    final ZeroArgFunction produceFile;

    public PreferencesFileProvider(ZeroArgFunction produceFile) {
        super(0);
        this.produceFile = produceFile;
    }

    @Override
    public final File invoke() {
        File file = (File) this.produceFile.invoke();
        Checks.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Checks.checkNotNullExpressionValue(name, "getName(...)");
        String extension = StringUtils.substringAfterLastDot(name, "");
        if (!Checks.areEqual(extension, "preferences_pb")) {
            String message = "File extension for file: " + file + " does not match required extension for"
                + " Preferences file: " + "preferences_pb";
            throw new IllegalStateException(message.toString());
        }
        return file;
    }
}
