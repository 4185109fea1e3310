package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * A home page list of template cards that the user keeps (the home screen's reward path toggles
 * the selected card in or out of the kept cards, then the list is reloaded). Kept cards are rows
 * of the designs table keyed by the card's json id.
 */
public class CardListFragment extends BaseFragment {
    /** The card the user last acted on. */
    public SampleEntity selectedItem;
    public CardManager cardManager;
    public CardStore dataStore;
    public final ArrayList<SampleEntity> cardList = new ArrayList<>();
    public RecyclerView.Adapter recyclerAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ContentResolver resolver = context.getContentResolver();
        cardManager = new CardManager(resolver);
        dataStore = new CardStore(resolver);
    }

    /** Reads the kept cards again and redraws the list. */
    public void refreshList() {
        if (cardManager == null) {
            return;
        }
        cardList.clear();
        cardList.addAll(cardManager.getCards());
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /** Tells whether a card is kept. */
    public static final class CardStore {
        public final ContentResolver resolver;

        public CardStore(ContentResolver resolver) {
            this.resolver = resolver;
        }

        public boolean exists(Uri uri, Integer jsonId) {
            Cursor cursor = resolver.query(uri, new String[]{"id"}, "id = ?", new String[]{String.valueOf(jsonId)}, null);
            if (cursor == null) {
                return false;
            }
            try {
                return cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        }
    }

    /** Adds, removes and lists the kept cards. */
    public static final class CardManager {
        public final ContentResolver resolver;
        public final Gson gson = new Gson();

        public CardManager(ContentResolver resolver) {
            this.resolver = resolver;
        }

        public void addCard(SampleEntity card) {
            ContentValues values = new ContentValues();
            values.put("id", card.getJsonId());
            values.put("json_data", gson.toJson(card, SampleEntity.class));
            resolver.insert(BusinessCardContentProvider.CONTENT_URI, values);
        }

        public void deleteCard(Integer jsonId) {
            resolver.delete(BusinessCardContentProvider.CONTENT_URI, "id = ?", new String[]{String.valueOf(jsonId)});
        }

        public ArrayList<SampleEntity> getCards() {
            ArrayList<SampleEntity> cards = new ArrayList<>();
            Cursor cursor = resolver.query(BusinessCardContentProvider.CONTENT_URI, null, null, null, "updated_time DESC");
            if (cursor == null) {
                return cards;
            }
            try {
                while (cursor.moveToNext()) {
                    SampleEntity card = gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json_data")), SampleEntity.class);
                    if (card != null && card.getJsonId() != null) {
                        cards.add(card);
                    }
                }
            } finally {
                cursor.close();
            }
            return cards;
        }
    }
}
