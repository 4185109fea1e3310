/*
 * Shows saved audio recordings from the history store, with a button to make a new one, an empty
 * state, a permission prompt and a "none" row that finishes the host activity with result 33333.
 * showList, showEmptyView and showPermissionView switch the list, empty view and permission view
 * as a group, driven by storage-permission checks that vary by SDK level. Taps on create or the
 * empty view check storage, then microphone permission, and request whichever is missing through
 * Dexter. With both granted, they either open the recorder dialog or hand off to the editor,
 * depending on AppSettings. Flags are cleared on first use to ignore repeat taps, and delayed
 * ResetClickTask runnables are posted after each attempt.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.Objects;

public class TextToSpeechFragment extends BaseAudioPickerFragment implements RecordingListener, View.OnClickListener, AudioListListener {

	/**
	 * These are gates set false when their action starts, so repeat triggers are ignored until
	 * they are set back.
	 */
	public boolean canClick;
	public boolean canOpenRecorder;
	public boolean canShowFileDialog;

	/**
	 * This list is handed to AudioListAdapter, so it is only ever cleared and refilled in place,
	 * followed by notifyDataSetChanged.
	 */
	public ArrayList items;
	public AudioListAdapter adapter;
	/**
	 * It is created in onAttach and supplies saved recordings through getAllItems; it stays null
	 * until then.
	 */
	public DialogButtonListener historyManager;
	public View permissionView;
	public View emptyView;
	public View noneView;
	public LinearLayout createNewButton;
	public RecyclerView recyclerView;

	public TextToSpeechFragment() {
		this.items = new ArrayList();
		this.canClick = true;
		this.canOpenRecorder = true;
		this.canShowFileDialog = true;
	}

	/**
	 * The method returns silently if the host activity is invalid or the fragment detached. The
	 * dialog is built directly against the host activity and shown without a FragmentManager, and
	 * its buttons are wired through TaskHolder with firstSelect and 8.
	 */
	public static void showSettingsDialog(
			final TextToSpeechFragment textToSpeechFragment, final int firstSelect) {
		if (!ActivityValidator.isValid(textToSpeechFragment.hostActivity)) {
			return;
		}
		if (!textToSpeechFragment.isAdded()) {
			return;
		}
		MessageDialog dialog;
		(dialog = MessageDialog.newInstance(
				textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_need_permission),
				textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_permission_msg),
				textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_go_to_setting),
				textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_cancel)
		)).listener = new TaskHolder(firstSelect, 8, textToSpeechFragment);
		{ android.app.Dialog shown = dialog.createDialog(textToSpeechFragment.hostActivity); if (shown != null) shown.show(); }
	}

	@Override
	public final void onRecordingReady(String fileUri, String fileTitle, String fileTime) {
		// When autoSave is off and mutedOnStart is on, the recording goes to the editor screen
		// with "record_audio" instead of a preview. The early return also skips the delayed reset
		// below.
		if (!AppSettings.getInstance().autoSave && AppSettings.getInstance().mutedOnStart) {
			if (AppSettings.getInstance().sessionInfo != null
				&& ActivityValidator.isValid(this.getActivity()) && this.isAdded()) {
				final ResultListener sessionInfo = AppSettings.getInstance().sessionInfo;
				((EditorFragment) sessionInfo).openScreenWithBundle((BaseActivity) this.getActivity(), "record_audio");
			}
			return;
		}
		// Only the first recording opens a preview until canShowFileDialog is set true again.
		if (this.canShowFileDialog) {
			this.canShowFileDialog = false;
			final String formattedTime = ActivityValidator.formatTime(fileTime);
			FileUtils3.logTag();
			final FragmentActivity activity = this.getActivity();
			// When showWaveform is on, WaveformPreviewDialog is used; otherwise AudioPreviewDialog
			// gets two extra flags, download true and trimmer off.
			if (!AppSettings.getInstance().showWaveform) {
				final AudioPreviewDialog previewDialog = new AudioPreviewDialog();
				try {
					// This guards against showing on a finishing or detached activity; exceptions
					// from show are swallowed and only logged.
					if (ActivityValidator.isValid(activity) && activity.getSupportFragmentManager() != null
							&& this.isAdded() && !activity.isFinishing()) {
						final Bundle arguments = new Bundle();
						FileUtils3.logTag();
						arguments.putString("FILE_URI", fileUri);
						arguments.putString("FILE_TITLE", fileTitle);
						arguments.putString("FILE_TIME", formattedTime);
						arguments.putBoolean("FILE_IS_DOWNLOAD", true);
						arguments.putBoolean("TRIMMER_ENABLE", false);
						previewDialog.setArguments(arguments);
						previewDialog.show(activity.getSupportFragmentManager(), previewDialog.getTag());
					} else {
						FileUtils3.logTag();
					}
				} catch (Exception e) {
					FileUtils3.logTag();
				}
			} else {
				final WaveformPreviewDialog waveformDialog = new WaveformPreviewDialog();
				try {
					if (ActivityValidator.isValid(activity) && activity.getSupportFragmentManager() != null
							&& this.isAdded() && !activity.isFinishing()) {
						final Bundle arguments = new Bundle();
						FileUtils3.logTag();
						arguments.putString("FILE_URI", fileUri);
						arguments.putString("FILE_TITLE", fileTitle);
						arguments.putString("FILE_TIME", formattedTime);
						waveformDialog.setArguments(arguments);
						waveformDialog.show(activity.getSupportFragmentManager(), waveformDialog.getTag());
					} else {
						FileUtils3.logTag();
					}
				} catch (Exception e) {
					FileUtils3.logTag();
				}
			}
		}
		// The reset is posted whether or not a dialog was shown this time.
		new Handler().postDelayed(new ResetClickTask(this, 0), 500L);
	}

	public final void requestRecordPermission() {
		if (!ActivityValidator.isValid(this.hostActivity)) {
			return;
		}
		if (!this.isAdded()) {
			return;
		}

		// onSameThread makes Dexter deliver the result to PermissionResultListener mode 1 on the
		// calling thread; errors go to PermissionErrorListener 26.
		Dexter.withContext(this.hostActivity)
				.withPermissions("android.permission.RECORD_AUDIO")
				.withListener(new PermissionResultListener(this, 1))
				.withErrorListener(new PermissionErrorListener(26))
				.onSameThread()
				.check();
	}

	public final void requestStoragePermission() {
		if (!ActivityValidator.isValid(this.hostActivity)) {
			return;
		}
		if (!this.isAdded()) {
			return;
		}
		// This list must be mutable, since SDK-specific permissions are appended to it.
		ArrayList<String> singleton = CommonUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");


		// The requested set depends on SDK level. API 33 and up asks for read storage,
		// READ_MEDIA_AUDIO and write storage; below 29 it asks for read and write; on 29 to 32,
		// for example API 30, only READ_EXTERNAL_STORAGE is requested.
		if (Build.VERSION.SDK_INT >= 33) {
			singleton.add("android.permission.READ_MEDIA_AUDIO");
			singleton.add("android.permission.WRITE_EXTERNAL_STORAGE");
		} else if (Build.VERSION.SDK_INT < 29) {
				singleton.add("android.permission.WRITE_EXTERNAL_STORAGE");
		    }
		Dexter.withContext(this.hostActivity)
				.withPermissions(singleton)
				.withListener(new PermissionResultListener(this, 0))
				.withErrorListener(new PermissionErrorListener(25))
				.onSameThread()
				.check();
	}

	/**
	 * Nothing happens while historyManager is null, for example before onAttach.
	 */
	public final void loadHistory() {
		FileUtils3.logTag();
		if (this.historyManager != null) {
			ArrayList saved = this.historyManager.getAllItems();
			// The saved items are copied, so the adapter's list never shares storage with the
			// history manager's result.
			ArrayList list = new ArrayList(saved);

			// With no saved items or no adapter, the empty view is shown and items keeps its
			// previous contents.
			if (list.size() > 0 && this.adapter != null) {
				FileUtils3.logTag();
				FileUtils3.logTag();
				this.emptyView.setVisibility(View.GONE);
				this.permissionView.setVisibility(View.GONE);
				this.recyclerView.setVisibility(View.VISIBLE);
				this.items.clear();
				this.items.addAll(list);
				list.toArray();
				FileUtils3.logTag();
				RecyclerView.Adapter listAdapter = this.adapter;
				if (listAdapter != null) {
					listAdapter.notifyDataSetChanged();
				}
			} else {
				FileUtils3.logTag();
				this.showEmptyView();
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1722 retries the storage request and 1712 the microphone request; all other
		// codes are ignored.
		if (requestCode == 1722) {
			this.requestStoragePermission();

		} else if (requestCode == 1712) {
			this.requestRecordPermission();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		new DatabaseHelperHolder(context);
		// historyManager is created here, before onViewCreated and onResume read from it.
		this.historyManager = new DialogButtonListener(context);
		new AudioTools();
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		// The create button and the empty view follow the same flow: storage permission first,
		// then RECORD_AUDIO, then the AppSettings editor handoff or the recorder. Only their
		// ResetClickTask codes differ.
		if (id == com.calnodor.animation.video.maker.R.id.createNewTTS) {
			if (this.canClick) {
				this.canClick = false;

				boolean hasAllPermissions;

				// Storage is checked per SDK level: READ_MEDIA_AUDIO on 33 and up, write plus read
				// below 29, and read only otherwise.
				if (Build.VERSION.SDK_INT >= 33) {
					hasAllPermissions = ActivityValidator.hasPermissions(
							this.hostActivity,
							"android.permission.READ_MEDIA_AUDIO"
					);

				} else if (Build.VERSION.SDK_INT < 29) {
					hasAllPermissions = ActivityValidator.hasPermissions(
							this.hostActivity,
							"android.permission.WRITE_EXTERNAL_STORAGE",
							"android.permission.READ_EXTERNAL_STORAGE"
					);

				} else {
					hasAllPermissions = ActivityValidator.hasPermissions(
							this.hostActivity,
							"android.permission.READ_EXTERNAL_STORAGE"
					);
				}
				if (hasAllPermissions) {
					if (ActivityValidator.hasPermissions(this.hostActivity, "android.permission.RECORD_AUDIO")) {
						// This is the same editor handoff as in onRecordingReady, taken instead of
						// opening the recorder.
						if (!AppSettings.getInstance().autoSave && AppSettings.getInstance().mutedOnStart) {
							if (AppSettings.getInstance().sessionInfo != null
								&& ActivityValidator.isValid(this.getActivity())
								&& this.isAdded()) {
								final ResultListener sessionInfo = AppSettings.getInstance().sessionInfo;
								((EditorFragment) sessionInfo).openScreenWithBundle((BaseActivity) this.getActivity(), "record_audio");
							}
						} else {
							if (this.canOpenRecorder) {
								this.canOpenRecorder = false;
								this.showRecorder();
							}
							// This reset is posted only when the recorder path was reached.
							new Handler().postDelayed(new ResetClickTask(this, 1), 700L);
						}
					} else {
						this.requestRecordPermission();
					}
				} else {
					this.requestStoragePermission();
				}
			}
			// This reset is posted on every tap of this view, even when canClick already blocked
			// the action.
			new Handler().postDelayed(new ResetClickTask(this, 2), 1000L);
		} else if (id == com.calnodor.animation.video.maker.R.id.layoutEmptyViewTTS) {
			if (this.canClick) {
				this.canClick = false;
				boolean hasAllPermissions;

				if (Build.VERSION.SDK_INT >= 33) {
					hasAllPermissions = ActivityValidator.hasPermissions(
							this.hostActivity,
							"android.permission.READ_MEDIA_AUDIO"
					);

				} else if (Build.VERSION.SDK_INT < 29) {
					hasAllPermissions = ActivityValidator.hasPermissions(
							this.hostActivity,
							"android.permission.WRITE_EXTERNAL_STORAGE",
							"android.permission.READ_EXTERNAL_STORAGE"
					);

				} else {
					hasAllPermissions = ActivityValidator.hasPermissions(
							this.hostActivity,
							"android.permission.READ_EXTERNAL_STORAGE"
					);
				}
				if (hasAllPermissions) {
					if (ActivityValidator.hasPermissions(this.hostActivity, "android.permission.RECORD_AUDIO")) {
						if (!AppSettings.getInstance().autoSave && AppSettings.getInstance().mutedOnStart) {
							if (AppSettings.getInstance().sessionInfo != null
								&& ActivityValidator.isValid(this.getActivity())
								&& this.isAdded()) {
								final ResultListener sessionInfo = AppSettings.getInstance().sessionInfo;
								((EditorFragment) sessionInfo).openScreenWithBundle((BaseActivity) this.getActivity(), "record_audio");
							}
						} else {
							if (this.canOpenRecorder) {
								this.canOpenRecorder = false;
								this.showRecorder();
							}
							new Handler().postDelayed(new ResetClickTask(this, 3), 700L);
						}
					} else {
						this.requestRecordPermission();
					}

				} else {
					this.requestStoragePermission();
				}
			}

			// This reset is posted on every tap, like the one for the create button.
			new Handler().postDelayed(new ResetClickTask(this, 4), 1000L);
		} else if (id == com.calnodor.animation.video.maker.R.id.layoutNone) {
			if (this.hostActivity != null) {
				// The "none" choice ends the host activity with result code 33333 and an empty
				// intent.
				this.hostActivity.setResult(33333, new Intent());
				this.hostActivity.finish();
			}
		} else if (id == com.calnodor.animation.video.maker.R.id.layoutPermission) {
			if (this.canClick) {
				this.canClick = false;
				// The permission view only requests storage permission, never microphone
				// permission.
				this.requestStoragePermission();
			}

			new Handler().postDelayed(new ResetClickTask(this, 5), 1000L);
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view references are cached in fields because onViewCreated and the show* helpers use
		// them later; they are null before this runs.
		View rootView = inflater.inflate(com.calnodor.animation.video.maker.R.layout.obaudiopicker_layout_recording, container, false);
		TextView bottomPanelText = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtBottomPanel);
		this.recyclerView = (RecyclerView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.recylerTextToSpeech);
		TextView musicDownloadText = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtMusicDownload);
		this.createNewButton = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.createNewTTS);
		TextView downloadButtonText = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.TxtButtonDownload);
		this.emptyView = rootView.findViewById(com.calnodor.animation.video.maker.R.id.layoutEmptyViewTTS);
		this.permissionView = rootView.findViewById(com.calnodor.animation.video.maker.R.id.layoutPermission);
		this.noneView = rootView.findViewById(com.calnodor.animation.video.maker.R.id.layoutNone);
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		boolean b;
		// Permission is re-checked on every resume, so returning from system settings with access
		// granted reloads the history. On first start this runs after onViewCreated has already
		// loaded it.
		if (Build.VERSION.SDK_INT >= 33) {
			b = ActivityValidator.hasPermissions(this.hostActivity, "android.permission.READ_MEDIA_AUDIO");
		} else if (Build.VERSION.SDK_INT < 29) {
			b = ActivityValidator.hasPermissions(this.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
		} else {
			b = ActivityValidator.hasPermissions(this.hostActivity, "android.permission.READ_EXTERNAL_STORAGE");
		}
		if (b) {
			this.loadHistory();
		} else {
			this.showPermissionView();
			FileUtils3.logTag();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		FileUtils3.logTag();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// All four views route taps to onClick, which dispatches on view id.
		this.createNewButton.setOnClickListener(this);
		this.emptyView.setOnClickListener(this);
		this.permissionView.setOnClickListener(this);
		this.noneView.setOnClickListener(this);

		try {
			ArrayList items = this.items;
			if (items != null) {
				// The adapter wraps the items field itself, so later in-place updates to items
				// show after notifyDataSetChanged; orientation 1 is LinearLayoutManager.VERTICAL.
				this.adapter = new AudioListAdapter(items, 1);
				AudioListAdapter listAdapter = this.adapter;
				AudioListListener listListener = this;
				listAdapter.listener = listListener;
				LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
				this.recyclerView.setLayoutManager(layoutManager);
				this.recyclerView.setAdapter(this.adapter);
			} else {
				this.items = new ArrayList();
				this.adapter = new AudioListAdapter(this.items, 1);
				AudioListAdapter listAdapter = this.adapter;
				AudioListListener listListener = this;
				listAdapter.listener = listListener;
				LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
				this.recyclerView.setLayoutManager(layoutManager);
				this.recyclerView.setAdapter(this.adapter);
				FileUtils3.logTag();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		FileUtils3.logTag();
		// Swipe gestures on rows are passed to ActionHandler with mode 2.
		ActionHandler actionHandler = new ActionHandler(this, 2);
		SwipeTouchCallback swipeCallback = new SwipeTouchCallback(1);
		swipeCallback.owner = actionHandler;
		new androidx.recyclerview.widget.ItemTouchHelper(swipeCallback).attachToRecyclerView(this.recyclerView);

		// Update UI based on permissions
		boolean hasAllPermissions;
		if (Build.VERSION.SDK_INT >= 33) {
			hasAllPermissions = ActivityValidator.hasPermissions(this.hostActivity, "android.permission.READ_MEDIA_AUDIO");
		} else if (Build.VERSION.SDK_INT < 29) {
			hasAllPermissions = ActivityValidator.hasPermissions(this.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
		} else {
			hasAllPermissions = ActivityValidator.hasPermissions(this.hostActivity, "android.permission.READ_EXTERNAL_STORAGE");
		}
		if (hasAllPermissions) {
			FileUtils3.logTag();
			this.showList();
			// items is cleared before loading, so an empty history leaves the adapter with no rows
			// and the empty view showing.
			this.items.clear();
			if (this.historyManager != null) {
				ArrayList saved = this.historyManager.getAllItems();
				ArrayList list = new ArrayList(saved);

				if (list.size() > 0 && this.adapter != null) {

					this.items.addAll(list);
					RecyclerView.Adapter listAdapter = this.adapter;
					if (listAdapter != null) {
						listAdapter.notifyDataSetChanged();
					}

				} else {
					this.showEmptyView();
				}
			}
		} else {
			this.showPermissionView();
			FileUtils3.logTag();
		}
	}

	public final void showList() {
		FileUtils3.logTag();
		this.recyclerView.setVisibility(View.VISIBLE);
		this.permissionView.setVisibility(View.GONE);
		this.emptyView.setVisibility(View.GONE);
	}

	public final void showRecorder() {
		FileUtils3.logTag();
		// The recorder dialog gets fixed arguments, and this fragment becomes its listener, so the
		// finished recording comes back through onRecordingReady.
		final RecordAudioDialog recordDialog = new RecordAudioDialog();
		final FragmentActivity activity = this.getActivity();
		try {
			// When the activity is invalid, finishing or the fragment is detached, nothing is
			// shown, and any exception is caught and only logged.
			if (ActivityValidator.isValid(activity) && activity.getSupportFragmentManager() != null && this.isAdded() && !activity.isFinishing()) {
				final Bundle arguments = new Bundle();
				Objects.toString(Uri.parse("record"));
				FileUtils3.logTag();
				arguments.putString("FILE_URI", "record");
				arguments.putString("FILE_TITLE", "Record");
				arguments.putString("FILE_TIME", "0");
				recordDialog.setArguments(arguments);
				recordDialog.listener = this;
				recordDialog.show(activity.getSupportFragmentManager(), recordDialog.getTag());
			}
		} catch (Throwable e) {
			FileUtils3.logTag();
		}
	}

	@Override
	public final void onDownloadStatus(long status, String fileUri, String fileTitle) {
		// Status 1 shows the empty view; any other value shows the list.
		if (status == 1L) {
			this.showEmptyView();
		} else {
			FileUtils3.logTag();
			this.emptyView.setVisibility(View.GONE);
			this.permissionView.setVisibility(View.GONE);
			this.recyclerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each show* helper makes exactly one of list, empty view and permission view visible, and all
	 * of them need onCreateView to have run first.
	 */
	public final void showEmptyView() {
		this.emptyView.setVisibility(View.VISIBLE);
		this.recyclerView.setVisibility(View.GONE);
		this.permissionView.setVisibility(View.GONE);
	}

	public final void showPermissionView() {
		FileUtils3.logTag();
		this.permissionView.setVisibility(View.VISIBLE);
		this.emptyView.setVisibility(View.GONE);
		this.recyclerView.setVisibility(View.GONE);
	}

}
