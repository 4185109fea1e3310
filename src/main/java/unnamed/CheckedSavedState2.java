/*
 * Parcelable holder for a parent state plus a sparse map of checked flags, which writeToParcel
 * writes in that order. The static block builds a shared empty SavedStateBase whose superState is
 * null, and a creator made by StateCreator with the value 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class CheckedSavedState2 implements Parcelable {
    public static final SavedStateBase EMPTY_STATE;
    public static final Parcelable.Creator<CheckedSavedState2> CREATOR;

    public Parcelable superState;

    public SparseBooleanArray checkedStates;

    static {
        SavedStateBase emptyState = new SavedStateBase();
        emptyState.superState = null;
        EMPTY_STATE = emptyState;
        CREATOR = new StateCreator(9);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The parent state goes first and the checked flags second, so any reader of this parcel
        // must read them in the same order.
        parcel.writeParcelable(this.superState, i);
        parcel.writeSparseBooleanArray(this.checkedStates);
    }
}
