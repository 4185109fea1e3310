/*
 * Saved view state that adds one checked flag to the superclass state. writeToParcel appends the
 * flag as a single byte after the parent's data, so whatever reads it must read that byte at the
 * same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<CheckedSavedState> CREATOR = new CheckedSavedStateCreator(2);
   public boolean checked;

   public CheckedSavedState(Parcel parcel) {
      super(parcel);
   }

   public CheckedSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // Stored as 1 for true and 0 for false.
      parcel.writeByte((byte)(this.checked ? 1 : 0));
   }
}
