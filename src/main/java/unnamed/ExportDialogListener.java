/*
 * Handles dialog button and list presses for an EditorFragment, with behaviour chosen by the kind
 * passed at construction. Kind 0 serves an export menu: item 0 opens a quality chooser built from
 * dialog_save_gif_animation, item 1 one built from dialog_save_animation, and the negative button
 * restarts playback. Any other kind serves a prompt whose negative button cancels and whose
 * positive button cancels and then opens this app's page in system settings. Each chooser gets one
 * new export path, shared by four ResolutionClickListener instances, one per quality card, and a
 * ViewClickListener on its close button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.calnodor.animation.video.maker.R;

import java.io.File;

public final class ExportDialogListener implements Action2, ClickHandler
{
    /**
     * Only 0 selects case 0; every other value, whatever it is, goes to default.
     */
    public final int kind;
    public final EditorFragment fragment;

    public ExportDialogListener(EditorFragment editorFragment, int i)
    {
        this.kind = i;
        this.fragment = editorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        switch(this.kind)
        {
            default:
                // Here i is a DialogInterface button constant: -2 is BUTTON_NEGATIVE and -1 is
                // BUTTON_POSITIVE; any other value does nothing.
                if (i == -2)
                {
                    // With a null dialogInterface the cancel is skipped and the method still ends;
                    // the negative button does no other work.
                    if (dialogInterface != null)
                    {
                        dialogInterface.cancel();
                        return;
                    }
                } else if (i == -1)
                {
                    // The dialog is cancelled before settings opens, so it is already gone when
                    // the user returns.
                    if (dialogInterface != null)
                    {
                        dialogInterface.cancel();
                    }
                    EditorFragment settingsFragment = this.fragment;
                    // If the activity is no longer alive, the positive button only cancels the
                    // dialog.
                    if (AppUtils.isContextAlive(settingsFragment.activity))
                    {
                        // open this app's page in the system settings
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // Uri.fromParts gives an opaque URI of the form package:<packageName>,
                        // which tells the settings screen which app to show.
                        intent.setData(Uri.fromParts("package", settingsFragment.activity.getPackageName(), null));
                        // The call goes through the activity, not the fragment, so the result
                        // reaches the activity's onActivityResult with request code 112.
                        settingsFragment.activity.startActivityForResult(intent, 112);
                    }
                }
                return;

            case 0:
                EditorFragment editorFragment = this.fragment;
                // In kind 0, -2 (BUTTON_NEGATIVE) restarts playback, while 0 and 1 are positions
                // of list items; any other value is ignored.
                if (i == -2)
                {
                    editorFragment.restartPlayback();

                } else if (i == 0)
                {
                    String path;
                    // The name is the app_exporting_folder_name string followed by the current
                    // time in milliseconds; for example "Anim" and 12345 give "Anim12345". The
                    // time is read when the menu item is picked, so picks at least a millisecond
                    // apart get different names.
                    String fileName = editorFragment.getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
                    // The path is computed once and given to all four card listeners, so whichever
                    // quality is picked targets the same file name.
                    path = StringHelper.concat(new StringBuilder().append(StoragePaths.getExportFolder(editorFragment.activity)), File.separator, fileName, ".mp4");
                    try
                    {
                        // Nothing is shown unless the activity is alive and the fragment is still
                        // added; in that case the path above is simply dropped.
                        if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded())
                        {
                            View view = LayoutInflater.from(editorFragment.activity).inflate(R.layout.dialog_save_gif_animation, null);
                            RelativeLayout btnClose = view.findViewById(R.id.btnClose);
                            ImageView ProLabelFullHD = view.findViewById(R.id.ProLabelFullHD);
                            ImageView ProLabelHD = view.findViewById(R.id.ProLabelHD);
                            CardView cardFullHDVideo = view.findViewById(R.id.cardFullHDVideo);
                            CardView cardHDVideo = view.findViewById(R.id.cardHDVideo);
                            CardView cardSDVideo = view.findViewById(R.id.cardSDVideo);
                            CardView cardNormalVideo = view.findViewById(R.id.cardNormalVideo);
                            AlertDialog.Builder builder = new AlertDialog.Builder(editorFragment.activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                            builder.setView(view);
                            // The chooser is stored in editorFragment.errorDialog, replacing any
                            // earlier reference held there.
                            editorFragment.errorDialog = builder.create();
                            editorFragment.errorDialog.show();
                            if (editorFragment.errorDialog.getWindow() != null)
                            {
                                // ColorDrawable(0) is fully transparent, so only the inflated
                                // layout's own background shows, not the theme's dialog frame.
                                editorFragment.errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                            // Taps outside the dialog do not close it, which leaves btnClose or
                            // the back key as the ways out.
                            editorFragment.errorDialog.setCanceledOnTouchOutside(false);
                            SessionManager sessionManager = SessionManager.getInstance();
                            // Premium users do not see the Pro labels on the Full HD and HD cards;
                            // for everyone else they keep the visibility the layout gives them.
                            if (sessionManager.isPremium())
                            {
                                ProLabelFullHD.setVisibility(View.GONE);
                                ProLabelHD.setVisibility(View.GONE);
                            }

                            // This chooser uses ViewClickListener kind 1 and
                            // ResolutionClickListener kinds 4 to 7, in card order Full HD, HD, SD,
                            // Normal; the video chooser below uses 0 and 0 to 3, so the two
                            // choosers never share a kind value.
                            btnClose.setOnClickListener(new ViewClickListener(editorFragment, 1));
                            cardFullHDVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 4));
                            cardHDVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 5));
                            cardSDVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 6));
                            cardNormalVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 7));
                        }
                    } catch (Throwable throwable)
                    {
                        // Any Throwable from inflating, showing or wiring the chooser is printed
                        // and swallowed, so the press ends without a crash, with the chooser
                        // missing or only partly set up.
                        throwable.printStackTrace();
                    }
                } else if (i == 1)
                {
                    String path;
                    String fileName = editorFragment.getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
                    // Same naming and path rule as item 0, with its own timestamp taken here.
                    path = StringHelper.concat(new StringBuilder().append(StoragePaths.getExportFolder(editorFragment.activity)), File.separator, fileName, ".mp4");
                    try
                    {
                        if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded())
                        {
                            View view = LayoutInflater.from(editorFragment.activity).inflate(R.layout.dialog_save_animation, null);
                            RelativeLayout btnClose = view.findViewById(R.id.btnClose);
                            ImageView ProLabelFullHD = view.findViewById(R.id.ProLabelFullHD);
                            ImageView ProLabelHD = view.findViewById(R.id.ProLabelHD);
                            CardView cardFullHDVideo = view.findViewById(R.id.cardFullHDVideo);
                            CardView cardHDVideo = view.findViewById(R.id.cardHDVideo);
                            CardView cardSDVideo = view.findViewById(R.id.cardSDVideo);
                            CardView cardNormalVideo = view.findViewById(R.id.cardNormalVideo);
                            AlertDialog.Builder builder = new AlertDialog.Builder(editorFragment.activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                            builder.setView(view);
                            // This chooser goes into editorFragment.exitDialog and leaves
                            // errorDialog untouched.
                            editorFragment.exitDialog = builder.create();
                            editorFragment.exitDialog.show();
                            if (editorFragment.exitDialog.getWindow() != null)
                            {
                                editorFragment.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                            editorFragment.exitDialog.setCanceledOnTouchOutside(false);
                            SessionManager sessionManager = SessionManager.getInstance();
                            if (sessionManager.isPremium())
                            {
                                ProLabelFullHD.setVisibility(View.GONE);
                                ProLabelHD.setVisibility(View.GONE);
                            }
                            // exportOption is set to 80 only on this branch, before any card is
                            // clicked; the item 0 branch leaves whatever value it already held.
                            Constants.exportOption = 80;

                            btnClose.setOnClickListener(new ViewClickListener(editorFragment, 0));
                            cardFullHDVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 0));
                            cardHDVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 1));
                            cardSDVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 2));
                            cardNormalVideo.setOnClickListener(new ResolutionClickListener(editorFragment, path, 3));
                        }
                    } catch (Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }
                }
                return;
        }
    }
}
