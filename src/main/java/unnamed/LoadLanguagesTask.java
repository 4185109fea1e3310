/*
 * Background task that fills the host's text-to-speech language lists. onPreExecute shows a
 * progress message, doInBackground checks the default locale and then probes every available
 * locale, and onPostExecute shows or hides the language spinner according to the Boolean result.
 * The task must be started with a Boolean argument, and any value other than TRUE returns FALSE
 * without probing.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import java.util.Collections;
import java.util.Locale;
import java.util.MissingResourceException;

public final class LoadLanguagesTask extends AsyncTask {
	public final MediaPermissionTask ttsHost;

	public LoadLanguagesTask(MediaPermissionTask host) {
		this.ttsHost = host;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		Boolean[] args = (Boolean[]) params;
		Boolean requested = args[0];
		MediaPermissionTask host = this.ttsHost;
		if (requested != null && args[0].booleanValue()) {
			// This call also tests the device's default locale; if its data is missing or it is
			// not supported, no other locale is probed.
			int setLanguage = host.tts.setLanguage(Locale.getDefault());
			// -1 = LANG_MISSING_DATA, -2 = LANG_NOT_SUPPORTED
			if (setLanguage != -1 && setLanguage != -2) {
				for (Locale locale : Locale.getAvailableLocales()) {
					// A locale is skipped unless it has non-empty three-letter country and
					// language codes and the engine reports it available at country level.
					try {
						// 1 = LANG_COUNTRY_AVAILABLE
						if (host.tts != null && locale != null && locale.getISO3Country() != null && locale.getISO3Language() != null && !locale.getISO3Country().isEmpty() && locale.getISO3Country().length() > 0 && !locale.getISO3Language().isEmpty() && locale.getISO3Language().length() > 0 && host.tts.isLanguageAvailable(locale) == 1) {
							if (host.available_locs != null) {
								host.available_locs.add(locale);
							}
							// Switching the engine to each accepted locale makes getVoice describe
							// that locale; afterward the engine stays on the last accepted locale.
							host.tts.setLanguage(locale);
							if (host.online_languages != null) {
								host.online_languages.add(locale.getDisplayName());
							}
							// A locale whose voice lacks the notInstalled feature is also added to
							// the offline list.
							if (!(host.tts.getVoice().getFeatures().contains("notInstalled")) && host.offline_languages != null) {
								host.offline_languages.add(locale.getDisplayName());
							}
						}
					} catch (MissingResourceException e) {
						// A MissingResourceException skips only the current locale, and the scan
						// goes on.
						e.printStackTrace();
					} catch (Throwable th) {
						// Any other Throwable ends the whole scan and returns FALSE, leaving the
						// lists only partly filled and unsorted.
						th.printStackTrace();
						th.getLocalizedMessage();
						FileUtils3.log();
						return Boolean.FALSE;
					}
				}
				if (host.online_languages != null) {
					Collections.sort(host.online_languages);
				}
				if (host.offline_languages != null) {
					Collections.sort(host.offline_languages);
					// The select-other-language entry is appended after sorting, so it always
					// stays last.
					host.offline_languages.add(host.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_tts_select_other_language));
				}
				return Boolean.TRUE;
			}
			FileUtils3.log();
			return Boolean.FALSE;
		}
		FileUtils3.log();
		return Boolean.FALSE;
	}

	@Override
	public final void onPostExecute(Object obj) {
		Boolean result = (Boolean) obj;
		super.onPostExecute(result);
		FileUtils3.log();
		boolean booleanValue = result.booleanValue();
		MediaPermissionTask host = this.ttsHost;
		if (booleanValue) {
			if (!(host.spinnerLanguage == null || host.linearSpinnerLay == null)) {
				host.spinnerLanguage.setVisibility(View.VISIBLE);
				host.linearSpinnerLay.setVisibility(View.VISIBLE);
			}
			host.refreshLanguageSpinner(true, ActivityValidator.getDefaultLanguage());
			host.hideProgressBar();
			return;
		}
		host.hideProgressBar();
		if (!(host.spinnerLanguage == null || host.linearSpinnerLay == null)) {
			host.spinnerLanguage.setVisibility(View.GONE);
			host.linearSpinnerLay.setVisibility(View.GONE);
		}
		// The error message appears only while the host's activity is valid and the host is added.
		if (ActivityValidator.isActivityValid(host.baseActivity) && host.isAdded()) {
			host.showMessage(host.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_language_not_supported));
		}
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		this.ttsHost.showDefaultProgressBarWithoutHide(this.ttsHost.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_tts_get_supported_language));
	}
}
