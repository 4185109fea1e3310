/*
 * Editable factory that builds a SpannableBuilder of editableClass when that class is set, and
 * otherwise falls back to the platform's default Editable.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {

    public static volatile CustomEditableFactory instance;
    public static final Object instanceLock = new Object();
    public static Class editableClass;

    @Override // android.text.Editable.Factory
    public final Editable newEditable(CharSequence charSequence) {
        // The static field is read into a local once, so the null check and the use both see the
        // same class.
        Class cls = editableClass;
        return cls != null ? androidx.emoji2.text.SpannableBuilder.create(cls, charSequence) : super.newEditable(charSequence);
    }
}
