/*
 * Parcelable pair of a name and an int value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedValue implements Parcelable {
    public static final Parcelable.Creator<NamedValue> CREATOR = new ParcelableCreator(10);
    public String name;
    public int value;

    public NamedValue() {
    }

    public NamedValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The name is written before the value; CREATOR must read a string, then an int, in this
        // order or the fields come back misaligned.
        parcel.writeString(this.name);
        parcel.writeInt(this.value);
    }
}
