package unnamed;

import android.view.View;

/**
 * Shared click listener. Types 0 and 1 expect a TextureCardAdapter holder and any other type an
 * IdeaCardAdapter. position indexes that adapter's list when the click happens.
 */
public final class ItemClickListener implements View.OnClickListener {
  public final int type;
  public final androidx.recyclerview.widget.RecyclerView.Adapter holder;
  public final int position;

  public ItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter g, int i, int i2) {
    this.type = i2;
    this.holder = g;
    this.position = i;
  }

  public void onClick(View view) {
    BackgroundListener backgroundListener;
    switch (this.type) {
    case 0:
      TextureCardAdapter textureCardAdapter = (TextureCardAdapter) this.holder;
      String str = (String) textureCardAdapter.textureNames.get(this.position);
      TypedHolder placeholder = textureCardAdapter.placeholder;
      placeholder.getClass();
      BackgroundTextureFragment backgroundTextureFragment = (BackgroundTextureFragment) placeholder.value;
      // 1 is portrait. Portrait restores the pattern seek bar, marks a pattern as selected, hides
      // the list and shows the texture options.
      if (backgroundTextureFragment.getResources().getConfiguration().orientation == 1) {
        int patternValue = ActivityValidator.patternValue;
        ActivityValidator.patternSelected = true;
        backgroundTextureFragment.setPatternProgress(patternValue);
        // Each click installs a new range listener in place of the previous one.
        backgroundTextureFragment.patternSeekBar.setOnRangeChangedListener(new MultiHandler(backgroundTextureFragment, 7));
        backgroundTextureFragment.currentPath = str;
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
        backgroundTextureFragment.currentPath = str;
        backgroundTextureFragment.textureOptionLayout.setVisibility(View.VISIBLE);
        backgroundListener = backgroundTextureFragment.listener;
        if (backgroundListener != null) {
          backgroundListener.onTextureOptionsShownLandscape(true);
        }
        // Only the landscape path checks patternSeekBar for null before updating it.
        if (backgroundTextureFragment.patternSeekBar != null) {
          backgroundTextureFragment.setPatternProgress(ActivityValidator.patternValue);
        }
      }
      break;
    case 1:
      TextureCardAdapter textureCardAdapter2 = (TextureCardAdapter) this.holder;
      textureCardAdapter2.getClass();
      String str2 = (String) textureCardAdapter2.textureNames.get(this.position);
      TypedHolder placeholder2 = textureCardAdapter2.placeholder;
      BackgroundTextureFragment backgroundTextureFragment2 = (BackgroundTextureFragment) placeholder2.value;
      backgroundTextureFragment2.currentPath = str2;
      BackgroundListener backgroundListener2 = backgroundTextureFragment2.listener;
      if (backgroundListener2 != null) {
        backgroundListener2.onBackgroundSelected(3, str2);
      }
      backgroundTextureFragment2.adapter.textureNames.size();
      // Redraws every card after currentPath changes.
      textureCardAdapter2.notifyDataSetChanged();
      break;
    default:
      IdeaCardAdapter neonCardAdapter = (IdeaCardAdapter) this.holder;
      IdeaClickListener patternIdeaListener = neonCardAdapter.listener;
      // Idea clicks are ignored while no listener is set.
      if (patternIdeaListener != null) {
        IdeaItem patternIdeaItem = (IdeaItem) neonCardAdapter.items.get(this.position);
        patternIdeaListener.onIdeaClick(patternIdeaItem);
      }
      break;
    }
  }
}
