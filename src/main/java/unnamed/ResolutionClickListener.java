/*
 * Handles clicks on export-quality options of an EditorFragment. The action code selects export
 * setting 0 to 3 and the export call: codes 0 to 3 use exportVideo, all others exportVideo2.
 * Settings 0 and 1 need a purchase; without one a dialog is dismissed and the subscription screen
 * opens with a source tag. Every export stores the settings in the fragment's mediaInfo, applies
 * the watermark layout to them, and exports to outputPath only if the settings are non-null.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ResolutionClickListener implements View.OnClickListener {
    public final int action;
    public final EditorFragment owner;
    public final String outputPath;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                if (SessionManager.getInstance().isPurchased()) {
                    // Codes 0 to 3 also set tempName to a label per setting; the other codes leave
                    // it unchanged.
                    owner.tempName = "12M";
                    // mediaInfo is assigned before the null check, so a null result still replaces
                    // earlier settings.
                    owner.mediaInfo = owner.getExportSettings(0);
                    owner.applyWatermarkLayout(owner.mediaInfo);
                    ExportResolutions mediaInfo = owner.mediaInfo;
                    if (mediaInfo != null) {
                        EditorFragment.exportVideo(owner, mediaInfo, outputPath);
                    }

                    return;
                }

                // Codes 0 and 1 dismiss exitDialog before opening the subscription screen; codes 4
                // and 5 dismiss errorDialog instead.
                Dialog exitDialog = owner.exitDialog;
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }

                // Setting 0 uses this tag on both export paths, and setting 1 uses
                // editor_hd_video_save on both.
                owner.openSubscription("editor_full_hd_video_save");
                return;
            }
            case 1: {
                if (SessionManager.getInstance().isPurchased()) {
                    owner.tempName = "7.5M";
                    owner.mediaInfo = owner.getExportSettings(1);
                    owner.applyWatermarkLayout(owner.mediaInfo);
                    ExportResolutions mediaInfo2 = owner.mediaInfo;
                    if (mediaInfo2 != null) {
                        EditorFragment.exportVideo(owner, mediaInfo2, outputPath);
                    }

                    return;
                }

                Dialog exitDialog2 = owner.exitDialog;
                if (exitDialog2 != null) {
                    exitDialog2.dismiss();
                }

                owner.openSubscription("editor_hd_video_save");
                return;
            }
            // Codes 2 and 3, like 6 and the default branch, skip the purchase check.
            case 2: {
                owner.tempName = "4M";
                owner.mediaInfo = owner.getExportSettings(2);
                owner.applyWatermarkLayout(owner.mediaInfo);
                ExportResolutions mediaInfo3 = owner.mediaInfo;
                if (mediaInfo3 != null) {
                    EditorFragment.exportVideo(owner, mediaInfo3, outputPath);
                }

                return;
            }
            case 3: {
                owner.tempName = "1.5M";
                owner.mediaInfo = owner.getExportSettings(3);
                owner.applyWatermarkLayout(owner.mediaInfo);
                ExportResolutions mediaInfo4 = owner.mediaInfo;
                if (mediaInfo4 != null) {
                    EditorFragment.exportVideo(owner, mediaInfo4, outputPath);
                }

                return;
            }
            // Codes 4 to 7 repeat settings 0 to 3 but export through exportVideo2.
            case 4: {
                if (SessionManager.getInstance().isPurchased()) {
                    owner.mediaInfo = owner.getExportSettings(0);
                    owner.applyWatermarkLayout(owner.mediaInfo);
                    ExportResolutions mediaInfo5 = owner.mediaInfo;
                    if (mediaInfo5 != null) {
                        EditorFragment.exportVideo2(owner, mediaInfo5, outputPath);
                    }

                    return;
                }

                Dialog errorDialog = owner.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }

                owner.openSubscription("editor_full_hd_video_save");
                return;
            }
            case 5: {
                if (SessionManager.getInstance().isPurchased()) {
                    owner.mediaInfo = owner.getExportSettings(1);
                    owner.applyWatermarkLayout(owner.mediaInfo);
                    ExportResolutions mediaInfo6 = owner.mediaInfo;
                    if (mediaInfo6 != null) {
                        EditorFragment.exportVideo2(owner, mediaInfo6, outputPath);
                    }

                    return;
                }

                Dialog errorDialog2 = owner.errorDialog;
                if (errorDialog2 != null) {
                    errorDialog2.dismiss();
                }

                owner.openSubscription("editor_hd_video_save");
                return;
            }
            case 6: {
                owner.mediaInfo = owner.getExportSettings(2);
                owner.applyWatermarkLayout(owner.mediaInfo);
                ExportResolutions mediaInfo7 = owner.mediaInfo;
                if (mediaInfo7 != null) {
                    EditorFragment.exportVideo2(owner, mediaInfo7, outputPath);
                }

                return;
            }
            // Any code outside 0 to 6, including negative ones, lands here and uses setting 3.
            default: {
                owner.mediaInfo = owner.getExportSettings(3);
                owner.applyWatermarkLayout(owner.mediaInfo);
                ExportResolutions mediaInfo8 = owner.mediaInfo;
                if (mediaInfo8 != null) {
                    EditorFragment.exportVideo2(owner, mediaInfo8, outputPath);
                }

                return;
            }
        }
    }

    /**
     * The int, last here, is the action code that onClick switches on.
     */
    public ResolutionClickListener(EditorFragment editorFragment, String str, int i) {
        this.action = i;
        this.owner = editorFragment;
        this.outputPath = str;
    }
}
