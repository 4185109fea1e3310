package com.ui.user_guide;

/**
 * The user guide opened from the editor's info button (btnInfo): the same guide screen as
 * UserGuideActivity, under the editor's own entry in the manifest.
 */
public class UserGuideEditorActivity extends UserGuideActivity {
}
