/*
 * Click listener for RecyclerView items, where a type code picks both the adapter it serves and
 * the action taken. Types 0 and 1 read the texture name at the bound position from a
 * TextureCardAdapter. They then act on the BackgroundTextureFragment held in that adapter's
 * placeholder: type 0 opens the texture's option panel, and type 1 applies the texture as the
 * background and refreshes the list. Any other type passes the idea item at that position to the
 * IdeaCardAdapter's listener.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final int type;
  /**
   * Cast at click time to TextureCardAdapter for types 0 and 1 and to IdeaCardAdapter otherwise,
   * so a mismatched adapter fails with ClassCastException.
   */
  public final androidx.recyclerview.widget.RecyclerView.Adapter holder;
  /**
   * Fixed when the listener is built, so a click reads whatever item sits at this index at that
   * moment.
   */
  public final int position;

  public ItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position, int type) {
    this.type = type;
    this.holder = adapter;
    this.position = position;
  }

  public void onClick(View view) {
    BackgroundListener backgroundListener;
    switch (this.type) {
    case 0:
      TextureCardAdapter textureCardAdapter = (TextureCardAdapter) this.holder;
      String textureName = (String) textureCardAdapter.textureNames.get(this.position);
      TypedHolder placeholder = textureCardAdapter.placeholder;
      placeholder.getClass();
      BackgroundTextureFragment backgroundTextureFragment = (BackgroundTextureFragment) placeholder.value;
      // Portrait restores the pattern seek bar, marks a pattern as selected, hides the list and
      // shows the texture options.
      if (backgroundTextureFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        // In portrait the seek bar is reset from the shared patternValue and given a new range
        // listener before the list layout is hidden.
        int patternValue = ActivityValidator.patternValue;
        ActivityValidator.patternSelected = true;
        backgroundTextureFragment.setPatternProgress(patternValue);
        backgroundTextureFragment.patternSeekBar.setOnRangeChangedListener(new MultiHandler(backgroundTextureFragment, 7));
        backgroundTextureFragment.currentPath = textureName;
        View optionLayout = backgroundTextureFragment.listOptionLayout;
        if (optionLayout != null) {
          optionLayout.setVisibility(View.GONE);
        }

        backgroundTextureFragment.textureOptionLayout.setVisibility(View.VISIBLE);
        backgroundListener = backgroundTextureFragment.listener;
        if (backgroundListener != null) {
          backgroundListener.onTextureOptionsShown(true);
        }
      } else {
        // In landscape the list layout stays visible, the listener gets the landscape callback,
        // and the seek bar is updated only if it exists.
        backgroundTextureFragment.currentPath = textureName;
        backgroundTextureFragment.textureOptionLayout.setVisibility(View.VISIBLE);
        backgroundListener = backgroundTextureFragment.listener;
        if (backgroundListener != null) {
          backgroundListener.onTextureOptionsShownLandscape(true);
        }
        if (backgroundTextureFragment.patternSeekBar != null) {
          backgroundTextureFragment.setPatternProgress(ActivityValidator.patternValue);
        }
      }
      break;
    case 1:
      TextureCardAdapter clickedAdapter = (TextureCardAdapter) this.holder;
      clickedAdapter.getClass();
      String selectedTexture = (String) clickedAdapter.textureNames.get(this.position);
      BackgroundTextureFragment textureFragment = (BackgroundTextureFragment) clickedAdapter.placeholder.value;
      textureFragment.currentPath = selectedTexture;
      BackgroundListener textureListener = textureFragment.listener;
      if (textureListener != null) {
        // Passes the fixed code 3 with the texture name; the listener decides what the code means.
        textureListener.onBackgroundSelected(3, selectedTexture);
      }
      textureFragment.adapter.textureNames.size();
      // Rebinds every row after the fragment's current path changes.
      clickedAdapter.notifyDataSetChanged();
      break;
    default:
      IdeaCardAdapter neonCardAdapter = (IdeaCardAdapter) this.holder;
      IdeaClickListener patternIdeaListener = neonCardAdapter.listener;
      if (patternIdeaListener != null) {
        patternIdeaListener.onIdeaClick(neonCardAdapter.items.get(this.position));
      }
      break;
    }
  }
}
