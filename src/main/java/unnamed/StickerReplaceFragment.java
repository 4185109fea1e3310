/*
 * Screen with two buttons for replacing an item, from the collection or from the gallery, which
 * forwards each tap to the BackgroundListener. A tapped button is disabled at once, and an
 * EnableViewRunnable is posted 100 ms later. The listener is assigned from outside and cleared in
 * both onDestroy and onDetach, so taps after that reach no one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnodor.animation.video.maker.R;

public class StickerReplaceFragment extends BaseFragment implements View.OnClickListener {
   public BackgroundListener listener;
   public LinearLayout btnFromCollection;
   public LinearLayout btnFromGallery;

   @Override
   public final void onClick(View view) {
      int id = view.getId();
      // Ids other than the two buttons return without doing anything.
      if (id != R.id.btnFromCollection) {
         if (id != R.id.btnFromGallery) {
            return;
         }

         if (this.btnFromGallery != null) {
            this.btnFromGallery.setEnabled(false);
            (new Handler()).postDelayed(new EnableViewRunnable(this, 0), 100L);
            if (this.listener != null) {
               this.listener.openGallery();
            }
         }
      } else if (this.btnFromCollection != null) {
         this.btnFromCollection.setEnabled(false);
         (new Handler()).postDelayed(new EnableViewRunnable(this, 1), 100L);
         if (this.listener != null) {
            this.listener.openCollection();
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         BackgroundConfig config = (BackgroundConfig)arguments.getSerializable("backgroundjson");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.sticker_replace_fragment, container, false);
      this.btnFromGallery = (LinearLayout)view.findViewById(R.id.btnFromGallery);
      this.btnFromCollection = (LinearLayout)view.findViewById(R.id.btnFromCollection);
      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.listener != null) {
         this.listener = null;
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Listeners are removed and the references nulled; onClick checks these fields for null, so
      // a late click does nothing.
      if (this.btnFromGallery != null) {
         this.btnFromGallery.setOnClickListener(null);
         this.btnFromGallery = null;
      }

      if (this.btnFromCollection != null) {
         this.btnFromCollection.setOnClickListener(null);
         this.btnFromCollection = null;
      }

   }

   @Override
   public final void onDetach() {
      super.onDetach();
      if (this.listener != null) {
         this.listener = null;
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Both views must have been found in onCreateView; a missing id in the layout would throw
      // here.
      this.btnFromGallery.setOnClickListener(this);
      this.btnFromCollection.setOnClickListener(this);
   }
}
