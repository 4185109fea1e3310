package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of category chips (recyclerCategoryView) with a download progress bar under it. Tapping a
 * chip (GradientHolder / CategoryCallback) brings that category's cards into view through
 * renderCardList; the download progress of its content arrives through updateProgress
 * (ActivityCallbackAdapter.onProgress); a tap on the retry view (ViewClickHandler default kind)
 * shows the selected category again.
 */
public class CategoryFragment extends Fragment {
    public RecyclerView recyclerCategoryView;
    public ProgressBar progressBar;
    public int selectedPosition;

    public static void updateProgress(CategoryFragment fragment, int progress) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            fragment.progressBar.setProgress(progress);
        }
    }

    public static void handleClick(CategoryFragment fragment) {
        fragment.renderCardList(fragment.selectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        recyclerCategoryView = new RecyclerView(getContext());
        recyclerCategoryView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        root.addView(recyclerCategoryView);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        return root;
    }

    /** Selects the category at position and scrolls the chip row to it. */
    public void renderCardList(int position) {
        selectedPosition = position;
        if (recyclerCategoryView != null && recyclerCategoryView.getAdapter() != null
                && position >= 0 && position < recyclerCategoryView.getAdapter().getItemCount()) {
            recyclerCategoryView.smoothScrollToPosition(position);
            recyclerCategoryView.getAdapter().notifyDataSetChanged();
        }
    }
}
