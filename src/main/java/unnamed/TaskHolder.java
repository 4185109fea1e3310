/*
 * Multipurpose holder whose behaviour is chosen by type, with objects and value reinterpreted for
 * each use. It can compress a Bitmap to bytes as a Glide transcoder, or handle dialog clicks that
 * open app settings or request permissions. It can also hide the keyboard and apply an editor
 * value, render a char buffer in toString, supply cache matchers, or store ints with a presence
 * bitmask. Each constructor fixes type and fills objects and value. Each method casts objects to
 * the type it expects, so callers must only call the methods matching the constructor used.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import com.bumptech.glide.load.engine.Resource;

public final class TaskHolder
		implements ResponseMapper, Callback, com.bumptech.glide.load.resource.transcode.ResourceTranscoder, PickerListener {
	// Selects which behaviour this holder provides
	public final int type;
	/**
	 * Per-use payload: a fragment, a CompressFormat, an int[10], a char[], a TimedMatcher, a list
	 * or an Object[], depending on the constructor.
	 */
	public Object objects;
	// Meaning depends on the type: quality, request code, length or flag bits
	public int value;

	/**
	 * Type 2 with only a quality; objects stays null.
	 */
	public TaskHolder(int quality) {
		type = 2;
		value = quality;
	}

	public int getSize() {
		// Bit 7 of value shows whether index 7 was stored through setDimension; if so, that entry
		// is returned, otherwise 65535. For example, setDimension(7, 300) sets bit 0x80, so
		// getSize then gives 300.
		return ( value & 0x80 ) != 0 ? ((int[])objects)[7] : 65535;
	}

	/**
	 * Hides the keyboard only while the editor's activity is alive and the fragment is added.
	 */
	public void stopTask() {
		EditorFragment yd = (EditorFragment)objects;
		if(AppUtils.isContextAlive(yd.activity) && yd.isAdded())
			KeyboardUtils.hideKeyboard(yd.activity);
	}

	@Override
    public void setCurrentPage(int currentPage) {
		EditorFragment yd = (EditorFragment)objects;
		if(AppUtils.isContextAlive(yd.activity) && yd.isAdded())
			KeyboardUtils.hideKeyboard(yd.activity);
		// value picks the editor action: 0 updates text, 1 changes selection, 2 sets the
		// background color and 3 applies a solid background. Other values only hide the keyboard.
		switch(value) {
			case 0: {
				yd.onTextUpdated(currentPage, 0);
				break;
			}
			case 1: {
				yd.onSelectionChanged(currentPage);
				break;
			}
			case 2: {
				yd.setBackgroundColor(currentPage);
				break;
			}
			case 3: {
				yd.applySolidBackground(currentPage, 0, true);
				break;
			}
		}
	}

	@Override
    public Resource transcode(Resource resource, com.bumptech.glide.load.Options options) {
		// Compresses with the CompressFormat in objects at quality value. The input resource is
		// recycled only after compress has read the bitmap, then the bytes are wrapped in a new
		// resource.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		((Bitmap)resource.get()).compress((Bitmap.CompressFormat)objects,
				value, stream);
		resource.recycle();
		return new ResourceHolder(stream.toByteArray());
	}

	/**
	 * The marker argument is ignored. Type 1 leaves objects null and value 0, and type 12
	 * allocates an int[10] for setDimension. Every other type gets JPEG at quality 100 for
	 * transcode.
	 */
	public TaskHolder(byte marker,int callback) {
		type = callback;

		switch(callback) {
			case 1:
				return;
			case 12:
				objects = new int[10];
				return;
		}
		Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
		objects = compressFormat;
		value = 100;
	}

	@Override
	public Matcher2 create(CacheLocation cacheLocation) {
		Matcher2 matcher;
		if (cacheLocation == CacheLocation.MEMORY_CACHE) {
			matcher = NoMatchPredicate.INSTANCE;
		} else if ((TimedMatcher) objects == null) {
			objects = new TimedMatcher(value, false);
			matcher = (TimedMatcher) objects;
		} else {
			matcher = (TimedMatcher) objects;
		}
		return matcher;
	}

	public void setDimension(int index, int value) {
		// Out-of-range indexes are ignored. An index in range sets its bit in value and stores the
		// number, so an int[10] accepts indexes 0 to 9.
		if ((index >= 0) && (index < ((int[])objects).length)) {
			this.value |= 1 << index;
			((int[])objects)[index] = value;
		}
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // type picks the dialog target. The negative button only cancels, the positive button
        // cancels and then acts, and any other button does nothing.
        switch(this.type) {
			case 5:
			if (which != DialogInterface.BUTTON_NEGATIVE) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					FileUtils3.trace();
					dialog.cancel();
					((CategoryFragment)objects).renderCardList(value);
				}
			} else {
				FileUtils3.trace();
				dialog.cancel();
			}
			break;
			case 9: {
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						FileUtils3.trace();
						dialog.cancel();
						AudioPermissionTask permissionTask = (AudioPermissionTask) objects;
						if (ActivityValidator.isValid(permissionTask.activity)
								&& permissionTask.isAdded()) {
							// Opens this app's details page in system settings, with value as the
							// request code, so the user can grant the permission by hand. The page
							// is opened only while the fragment's activity is valid and the
							// fragment is added.
							Intent intent = new Intent(Settings.
									ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package",
									permissionTask.activity.getPackageName(), null);
							intent.setData(uri);
							permissionTask.startActivityForResult(intent, value);
						}
					}

				} else {
					FileUtils3.trace();
					dialog.cancel();
				}
				break;
			}
			case 6: {
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						FileUtils3.trace();
						dialog.cancel();
						StoragePermissionTask permissionTask = (StoragePermissionTask) objects;
						if (ActivityValidator.isValid(permissionTask.activity)
								&& permissionTask.isAdded()) {
							Intent intent = new Intent(Settings.
									ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package",
									permissionTask.activity.getPackageName(), null);
							intent.setData(uri);
							permissionTask.startActivityForResult(intent, value);
						}
					}

				} else {
					FileUtils3.trace();
					dialog.cancel();
				}
				break;
			}
			case 7: {
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						FileUtils3.trace();
						dialog.cancel();
						StoragePermissionFlow flowWrapper = (StoragePermissionFlow) objects;
						if (ActivityValidator.isValid(flowWrapper.activity)
								&& flowWrapper.isAdded()) {
							Intent intent = new Intent(Settings.
									ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package",
									flowWrapper.activity.getPackageName(), null);
							intent.setData(uri);
							flowWrapper.startActivityForResult(intent, value);
						}
					}

				} else {
					FileUtils3.trace();
					dialog.cancel();
				}
				break;
			}
			case 8: {
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						FileUtils3.trace();
						dialog.cancel();
						TextToSpeechFragment ttsFragment = (TextToSpeechFragment) objects;
						if (ActivityValidator.isValid(ttsFragment.activity)
								&& ttsFragment.isAdded()) {
							Intent intent = new Intent(Settings.
									ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package",
									ttsFragment.activity.getPackageName(), null);
							intent.setData(uri);
							ttsFragment.startActivityForResult(intent, value);
						}
					}

				} else {
					FileUtils3.trace();
					dialog.cancel();
				}
				break;
			}
			// Types without their own case go here and treat objects as a MediaPermissionTask,
			// asking it to request permissions with value.
			default:
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						FileUtils3.trace();
						dialog.cancel();
						MediaPermissionTask mediaPermissionTask =
								(MediaPermissionTask) objects;
						mediaPermissionTask.
								requestMediaPermissions(value);
					}

				} else {
					FileUtils3.trace();
					dialog.cancel();
				}
				break;
		}
	}

	@Override
    public void release() {
		// Same guard as stopTask: the keyboard is hidden only while the host is alive and the
		// fragment is added.
		EditorFragment yd = (EditorFragment) objects;
		if (AppUtils.isContextAlive(yd.activity) && yd.isAdded())
			KeyboardUtils.hideKeyboard(yd.activity);
	}
	
	@Override
	public String toString() {
		switch (this.type) {
			// Type 1 builds a String from the first value chars of the char[]. For example, value
			// 3 with abcd gives abc.
			case 1: {
				int n = value;
				char[] c = (char[]) objects;
				return new String(c, 0, n);
			}
		}
		return super.toString();
	}

    /**
     * Type 11 holds a list with value 0.
     */
    public TaskHolder(ArrayList arrayList) {
		type = 11;
		value = 0;
		objects = arrayList;
    }

	/**
	 * Type 7 uses request code 1102 when the positive button opens settings.
	 */
	public TaskHolder(StoragePermissionFlow flow) {
		type = 7;
		objects = flow;
		value = 1102;
	}

	/**
	 * Type 3 holds an array of entries with a caller-given value.
	 */
	public TaskHolder(int value, Object[] entries) {

		type = 3;
		this.value = value;
		objects = entries;
	}

	/**
	 * Type 6 uses request code 1002 when the positive button opens settings.
	 */
	public TaskHolder(StoragePermissionTask permissionTask) {
		type = 6;
		objects = permissionTask;
		value = 1002;
	}

	/**
	 * Generic form: the caller picks type, payload and value, and they must match the methods that
	 * will be called.
	 */
	public TaskHolder(int value, int type, Object target) {
		this.type = type;
		objects = target;
		this.value = value;
	}

    /**
     * Type 9 uses request code 1617 when the positive button opens settings.
     */
    public TaskHolder(AudioPermissionTask permissionTask) {
		type = 9;
		objects = permissionTask;
		value = 1617;
    }
}
