/*
 * Bundles unrelated helpers that share two untyped fields, host and data, which each method casts
 * to the type it needs. The pairs are a digest-entry pool, an LruCache of hex digests, an int slot
 * array with a SpanItem list, a billing log target, a feedback activity, or a ViewPager with a
 * scratch Rect. An instance works only with the methods whose casts match how it was built; any
 * other call throws ClassCastException. The slot methods keep every unused slot at -1 and move
 * SpanItem positions along with the slots they shift.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.ShareImgActivity;

import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.util.LruCache;
import androidx.core.view.WindowInsetsCompat;

public final class MiscHandler implements DigestHolder, Loader, InsetsListener, FeedbackListener
{
	public Object data = null;

	public Object host;

	public MiscHandler(BaseActivity activity, Object src)
	{
		this.host = activity;
		data = src;
	}

	/**
	 * Borrows a DigestEntry from host, feeds it through the updater and returns the digest as
	 * lowercase hex through Glide's Util digit tables. The entry is always handed back in
	 * finally, even when the updater throws.
	 */
	public String hexDigest(DigestUpdater x)
	{
		final DigestEntry java2Digest = (DigestEntry) ((androidx.core.util.Pools.Pool) host).acquire();
		try
		{
			x.updateDigest(java2Digest.messageDigest);
			final byte[] message = java2Digest.messageDigest.digest();
			// Both arrays are static fields of Glide's Util, looked up by class and field name.
			// The output buffer is shared by every caller, so the fill and the String copy both
			// happen under its lock.
			final char[] buffer = (char[]) CommonUtils.staticLibraryField("com.bumptech.glide.util.Util", "SHA_256_CHARS");
			final char[] hexDigits = (char[]) CommonUtils.staticLibraryField("com.bumptech.glide.util.Util", "HEX_CHAR_ARRAY");

			String str;
			synchronized(buffer)
			{
				// Each byte becomes two hex digits in the shared buffer
				int i = 0;
				while (true)
				{
					if (i >= message.length) break;
					// Masking with 0xFF turns a signed byte into 0..255 before indexing. Example:
					// byte -89 becomes 167, so the high digit comes from index 10 and the low
					// digit from index 7.
					int j = 0xFF & message[i];
					buffer[(i * 2)] = hexDigits[(j >>> 4)];
					buffer[(1 + i * 2)] = hexDigits[(j & 0xF)];
					i++;
				}
				str = new String(buffer);
			}

			return str;
		}
		finally
		{
			((androidx.core.util.Pools.Pool) host).release(java2Digest);
		}
	}

	@Override
	public void postToUi(SaveRecordingListener dataEmitter)
	{
		TaskRunnable bjtOnErrorListener = new TaskRunnable(this, 20);
		((ExportTask) this.host).runOnUiThread(bjtOnErrorListener);
	}

	public void clear()
	{
		// Resets every slot to -1 but keeps the array. Dropping host means later span updates are
		// skipped.
		if ((int[]) this.data != null)
			Arrays.fill((int[]) this.data, -1);
		this.host = null;
	}

	public void ensureCapacity(int position)
	{
		// The first allocation is at least 11 slots. Example: position 3 gives max(3,10)+1 = 11,
		// and position 40 gives 41.
		if ((int[]) this.data == null)
		{
			this.data = new int[Math.max(position, 10) + 1];
			Arrays.fill((int[]) this.data, -1);
		}
		else if (position >= ((int[]) this.data).length)
		{
			int oldLength = ((int[]) this.data).length;
			int newSize = oldLength;
		    // Doubles until position fits. Example: length 11 with position 30 grows to 22 and
		    // then 44, and slots 11..43 are set to -1.
		    while (newSize <= position)
		    	newSize *= 2;
		    int[] temp1 = new int[newSize];
		    System.arraycopy((int[]) this.data, 0, temp1, 0, oldLength);
		    this.data = temp1;
		    Arrays.fill((int[]) this.data, oldLength, ((int[]) this.data).length, -1);
		}
	}

	public String getCachedDigest(DigestUpdater digestUpdater)
	{
		String hex;
		// Lookup and store take the lock separately, so the digest is computed outside it. Two
		// threads that miss on the same key may both compute it, and a hit also writes its entry
		// again.
		synchronized ((LruCache) this.data)
		{
			hex = (String) ((LruCache) this.data).get(digestUpdater);
		}
		if (hex == null)
		{
			String hexDigest = hexDigest(digestUpdater);
			hex = hexDigest;
		}
		synchronized ((LruCache) this.data)
		{
			((LruCache) this.data).put(digestUpdater, hex);
		}
		return hex;
	}

	// Clears entries from position up to the next tracked item and returns the end index
	public int trimFrom(int position)
	{
		// Example: 20 slots and spans at 3 and 8. trimFrom(3) removes the span at 3, then takes
		// and removes the span at 8, clears slots 3..8 and returns 9. If no span lies at or after
		// position, slots are cleared to the end and the array length is returned.
		int lastMatchLength = -1;

		if ((int[]) this.data == null)
			return lastMatchLength;
		if (position >= ((int[]) this.data).length)
			return -1;
		if ((List<SpanItem>) this.host == null)
		{
			lastMatchLength = -1;
		}
		else
		{
			SpanItem specToRemove = null;
			for (int i = ((List<SpanItem>) this.host).size() - 1; i >= 0; i--)
			{
				SpanItem sp = (SpanItem) ((List<SpanItem>) this.host).get(i);
				 if (sp.position == position)
				 {
					specToRemove = sp;
					break;
				 }
			}

			if (specToRemove != null)
				((List<SpanItem>) this.host).remove(specToRemove);

			int sz = ((List<SpanItem>) this.host).size();
			int foundIndex = -1;
			for (int i = 0; i < sz; i++)
			{
				SpanItem sp = (SpanItem) ((List<SpanItem>) this.host).get(i);
				// Uses the first span in list order at or past position, which is the nearest one
				// only when the list is sorted by position.
				if (sp.position >= position)
				{
					foundIndex = i;
					break;
				}
			}

			if (foundIndex != -1)
			{
				SpanItem spez = (SpanItem)((List<SpanItem>) this.host).get(foundIndex);
				((List<SpanItem>) this.host).remove(foundIndex);
				lastMatchLength = spez.position;
			}
		}

		if (lastMatchLength == -1)
		{
			Arrays.fill((int[]) this.data, position, ((int[]) this.data).length, -1);
		    lastMatchLength = ((int[]) this.data).length;
		}
		else
		{
	        int end = Math.min((lastMatchLength + 1), ((int[]) this.data).length);

	        Arrays.fill((int[]) this.data, position, end, -1);
	        lastMatchLength = end;
		}

		return lastMatchLength;
	}

	public void insertSpaces(int position, int nSpaces)
	{
		if ((int[]) this.data != null && position < ((int[]) this.data).length)
		{
			// Growth runs first so that position + nSpaces is a valid index; slots pushed past the
			// end are dropped. Example: position 2 with nSpaces 3 moves slot 2 to 5, sets 2..4 to
			// -1, and moves spans at 2 or later up by 3.
			ensureCapacity(position + nSpaces);
			System.arraycopy((int[]) this.data, position, (int[]) this.data, position + nSpaces, ((int[]) this.data).length - position - nSpaces);
			Arrays.fill((int[]) this.data, position, position + nSpaces, -1);
			if ((List<SpanItem>) this.host != null)
				for (int i = ((List<SpanItem>) this.host).size() - 1; i >= 0; i--)
				{
					SpanItem sp = (SpanItem) ((List<SpanItem>) this.host).get(i);
					if (sp.position >= position)
						sp.position = sp.position + nSpaces;
				}
		}
	}

	public void deleteRange(int position, int nSpaces)
	{
		if ((int[]) this.data != null && position < ((int[]) this.data).length)
		{
			ensureCapacity(position + nSpaces);
			// Shifts later slots down over the removed range and fills the freed tail with -1.
			// Spans inside the range are removed and later spans move down by nSpaces; walking
			// backwards keeps remove(i) from skipping an entry.
			System.arraycopy((int[]) this.data, position + nSpaces, (int[]) this.data, position, ((int[]) this.data).length - position - nSpaces);
			Arrays.fill((int[]) this.data, ((int[]) this.data).length - nSpaces, ((int[]) this.data).length, -1);
			if ((List<SpanItem>) this.host != null)
				for (int i = ((List<SpanItem>) this.host).size() - 1; i >= 0; i--)
				{
					SpanItem sp = (SpanItem) ((List<SpanItem>) this.host).get(i);
					if (sp.position >= position)
					{
						if (sp.position < position + nSpaces)
							((List<SpanItem>) this.host).remove(i);
						else
							sp.position = sp.position - nSpaces;
					}
				}
		}
	}

	public void logSource(zzga billingClient)
	{
		if (billingClient == null)
			return;
	    // Null input logs nothing. Any failure while building or sending the record is reported
	    // under "BillingLogger" and not rethrown.
	    try
	    {
	    	final zzhd builder = zzhe.zzy();
	    	builder.zzn((zzgu)this.data);
	    	builder.zzl(billingClient);
	    	((CharacterType) this.host).logEvent((zzhe)builder.zzf());
	    }
	    catch (Throwable error)
	    {
	    	zzb.zzl("BillingLogger", "Unable to log.", error);
	    }
	}

	public void logDetails(zzge billingResult)
	{
		if (billingResult == null)
			return;
	    try
	    {
	    	final zzhd builder = zzhe.zzy();
	    	builder.zzn((zzgu)this.data);
	    	builder.zzm(billingResult);
	    	((CharacterType) this.host).logEvent((zzhe)builder.zzf());
	    }
	    catch (Throwable error)
	    {
	    	zzb.zzl("BillingLogger", "Unable to log.", error);
	    }
	}

	@Override
	public void sendFeedback(String str)
	{
		final ShareImgActivity okLoadImgT = (ShareImgActivity) host;
		AppUtils.sendFeedbackEmail(okLoadImgT, "FeedBack (" + okLoadImgT.getString(R.string.app_name) + ")", str, ((float[]) data)[0]);

		SessionManager t7other = SessionManager.getInstance();
		((SharedPreferences.Editor) t7other.editor).putBoolean("is_feedback_given", true);
		((SharedPreferences.Editor) t7other.editor).apply();
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat static_oat2)
	{
		final WindowInsetsCompat oat1 = androidx.core.view.ViewCompat.onApplyWindowInsets(view, static_oat2);
		// When oat1 is consumed, the insets go back unchanged and no child sees them.
		if(oat1.isConsumed()) return oat1;

		// The Rect in data is reused on every call; at this point it first holds the pager's own
		// insets.
		final Rect rect = (Rect) data;

		rect.left = oat1.getSystemWindowInsetLeft();
		rect.top = oat1.getSystemWindowInsetTop();
		rect.right = oat1.getSystemWindowInsetRight();
		rect.bottom = oat1.getSystemWindowInsetBottom();

		for(int i = 0, l = ((ViewPager) host).getChildCount(); i < l; i++)
		{
			// Each child gets the same insets rather than what the previous child left, and each
			// side keeps the smallest remainder. Example: with top 50, one page consumes it to 0
			// and another keeps 50, so the pager returns top 0.
			final WindowInsetsCompat oat2 = androidx.core.view.ViewCompat.dispatchApplyWindowInsets(((ViewPager) host).getChildAt(i), oat1);

			rect.left = Math.min(oat2.getSystemWindowInsetLeft(), rect.left);
			rect.top = Math.min(oat2.getSystemWindowInsetTop(), rect.top);
			rect.right = Math.min(oat2.getSystemWindowInsetRight(), rect.right);
			rect.bottom = Math.min(oat2.getSystemWindowInsetBottom(), rect.bottom);
		}

		return oat1.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
	}

	/**
	 * Leaves host and data null; they must be assigned before calling any method that casts them.
	 */
	public MiscHandler() {}
}
