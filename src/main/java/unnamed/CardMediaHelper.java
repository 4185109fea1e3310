/*
 * Bundles many unrelated callbacks and helpers into one class whose instances each serve a single
 * role, chosen by the constructor that built them. Each method reads the public type, target and
 * helper fields and casts them to the collaborators its role needs, so calling a method on an
 * instance built for another role ends in a ClassCastException or a NullPointerException. The
 * roles are grouped by shared state: a ContentResolver plus Gson store and read business-card JSON
 * rows, a ProgressBar role rounds its drawables, and a Glide grouped map is reached by reflection.
 * A lazily built singleton holds a map of downloads, and the remaining methods forward dialog,
 * search, action-mode, billing and export events to the fragment, activity or callback held in the
 * fields.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.arthenica.mobileffmpeg.Config;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.MyCardViewNew;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.bumptech.glide.load.engine.Resource;

/**
 * Which constructor ran fixes type: 1 for a progress bar, 13 for an Animation or an Animator, 18
 * for a resource cache, 19 for a handler, 28 for a scale holder and 29 for card storage; the
 * general constructors take type from the caller, and the singleton uses 0.
 */
public class CardMediaHelper implements androidx.appcompat.view.ActionMode.Callback,
 MediaCallback, Marker, TextMatcher, Loader, StaticPart, Action2, ActionCallback, StringCallback, Callback3, PreviewCallback {
    // Selects which role this instance plays; the meaning of target and helper depends on it.
    public final int type;
    /**
     * First collaborator of the role; each method casts it to what it needs, and matches() may
     * replace it with a SpannableString it creates.
     */
    public Object target;
    /**
     * Second collaborator of the role; roundDrawable() may fill it with the first bitmap it meets
     * when it starts out null.
     */
    public Object helper;

    /**
     * Stores all three values as given; type is final, so an instance keeps its role while target
     * and helper stay writable.
     */
    public CardMediaHelper(int type, Object target, Object helper) {
        this.type = type;
        this.target = target;
        this.helper = helper;
    }

    /**
     * Needs an Intent in target and a Bundle of start options, or null, in helper; the same Intent
     * object is reused, so each call overwrites the data URI set by the previous one.
     */
    public void startViewIntent(Context context, Uri uri) {
        Intent intent = (Intent) target;
        intent.setData(uri);
        ContextCompat.startActivity(context, intent, (Bundle) helper);
    }

    /**
     * Takes helper before type, and the flag is ignored; the different parameter order keeps this
     * overload apart from the three-argument one.
     */
    public CardMediaHelper(Object helper, int type, Object target, boolean flag) {
        this.type = type;
        this.helper = helper;
        this.target = target;
    }

    /**
     * Needs the preview activity in helper and the video location string in target; each call
     * loads that same string again.
     */
    @Override
    public void reload() {
        ((ObStockVidPreviewLandscapeActivity) helper).loadVideo((String) target);
    }

    /**
     * Builds type 19 with a fresh ActionHandler2 in target and the argument in helper, which is
     * what setAndGet() hands back.
     */
    public CardMediaHelper(Object target) {
        this.type = 19;
        this.target = new ActionHandler2(20, false);
        this.helper = target;
    }

    /**
     * Returns the SpannableString that matches() built, or null if target was never set and no
     * match reached matches().
     */
    @Override
    public Object getResult() {
        return (SpannableString) target;
    }

    /**
     * Leaves target and helper null and ignores the flag, unlike the single-int constructor, which
     * fills both fields.
     */
    public CardMediaHelper(int type, boolean flag) {
        this.type = type;
    }

    /** @noinspection rawtypes, unchecked*/
    @Override
    public void onSuccess(String text) {
        // Type 25 expects a SearchFragment in helper; both branches read a one-element AlertDialog
        // array from target at call time, so they see whatever dialog was stored in it after this
        // object was built.
        switch (type) {
            case 25: {
                SearchFragment fragment = (SearchFragment) helper;
                CoroutineLauncher.stop();
                androidx.appcompat.app.AlertDialog dialog = ((androidx.appcompat.app.AlertDialog[]) target)[0];
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        ((androidx.appcompat.app.AlertDialog[]) target)[0].dismiss();
                    }
                }
                // Any failure while filling the search box or searching is printed and swallowed,
                // so this callback does not throw from here.
                try {
                    fragment.searchInput.setText(text);
                    fragment.searchInput.setSelection(fragment.searchInput.getText().length());
                    fragment.performSearch();
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                return;
            }
            // Every other type treats text as an error message: it is reported only when non-null,
            // and helper's onComplete() runs in both cases after the dialog is closed.
            default:
                androidx.appcompat.app.AlertDialog dialog2 = ((androidx.appcompat.app.AlertDialog[]) target)[0];
                if (dialog2 != null) {
                    if (dialog2.isShowing()) {
                        ((androidx.appcompat.app.AlertDialog[]) target)[0].dismiss();
                    }
                }
                if (text != null) {
                    CrashReporter.getInstance().report(text);
                }
                ((ErrorHandler) helper).onComplete();
                return;
        }
    }

    /**
     * Needs the ContentResolver of the type-29 constructor; it rewrites both JSON columns and the
     * update time of the row with this id. If no row matches, zero rows change, but notifyChange
     * still tells observers of the provider URI to reload.
     */
    public void updateCardJson(int id, String json, String sampleJson) {
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put("json_data", json);
        values.put("sample_video_json_data", sampleJson);
        values.put("updated_time", TimeUtils.now());
        ((ContentResolver) target).update(uri, values, "id =?", new String[]{String.valueOf(id)});
        ((ContentResolver) target).notifyChange(BusinessCardContentProvider.CONTENT_URI, null);
    }

    /**
     * Hides the progress bar first; a network error shows the no-internet text with the
     * application name filled into its format, and any other error shows the fixed tap-to-retry
     * message.
     */
    @Override
    public void onErrorResponse(ErrorResponse error) {
        ObStockVidPreviewLandscapeActivity activity = (ObStockVidPreviewLandscapeActivity) helper;
        activity.hideProgressBar();
        if (error.networkError) {
            ObStockVidPreviewLandscapeActivity.showErrorMessage(activity, String.format(activity.getString(R.string.obstockvideo_err_no_internet), new Object[]{activity.getString(R.string.obstockvideo_application)}));
        } else {
            ObStockVidPreviewLandscapeActivity.showErrorMessage(activity, "We are unable to connect with server. Tap to retry!");
        }
    }

    /**
     * Pure delegation to the wrapped ActionMode.Callback in target, whose answer decides whether
     * the item click was handled.
     */
    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        return ((androidx.appcompat.view.ActionMode.Callback) target).onActionItemClicked(mode, item);
    }

    /**
     * Needs a TutorialVideoFragment2 in helper and a one-element float array in target, whose
     * first value is passed on. With an app name of X the subject reads "FeedBack (X)"; afterwards
     * is_feedback_given is set to true and written with apply(), which updates memory at once and
     * disk later.
     */
    @Override
    public void sendFeedback(String message) {
        String subject = "FeedBack (" + ((TutorialVideoFragment2) this.helper).getString(R.string.app_name) + ")";
        AppUtils.sendFeedbackEmail(((TutorialVideoFragment2) this.helper).activity, subject, message, ((float[]) this.target)[0]);
        SessionManager manager = SessionManager.getInstance();
        ((SharedPreferences.Editor) manager.editor).putBoolean("is_feedback_given", true);
        ((SharedPreferences.Editor) manager.editor).apply();
    }

    /** @noinspection rawtypes, unchecked*/
    public void putResultList(Class cls, Class cls2, Class cls3, List list) {
        // Only the type-20 constructor puts an ArrayMap in helper; ArrayMap has no locking of its
        // own, so every writer or reader must synchronize on this same map. A later put with an
        // equal three-class key replaces the stored list.
        synchronized ((androidx.collection.ArrayMap) helper) {
            ((androidx.collection.ArrayMap) helper).put(new com.bumptech.glide.util.MultiClassKey(cls, cls2, cls3), list);
        }
    }

    /** @noinspection rawtypes */
    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
        // Delegates to the wrapped callback; its return value decides whether the action mode is
        // started.
        return ((androidx.appcompat.view.ActionMode.Callback) target).onCreateActionMode(mode, menu);
    }

    /**
     * Forwards to the encoder in helper and returns the EncodeStrategy it chooses.
     */
    @Override
    public com.bumptech.glide.load.EncodeStrategy loadImage(Options options) {
        return ((MediaCallback) helper).loadImage(options);
    }

    // Replaces bitmap layers with rounded, tiled shapes; progress layers are wrapped in a clip.
    public Drawable roundDrawable(Drawable drawable, boolean clip) {
        // A wrapper keeps its identity: only its inner drawable is replaced by the rounded copy,
        // and the same wrapper is returned by the final return.
        if (drawable instanceof androidx.core.graphics.drawable.WrappedDrawable) {
            androidx.core.graphics.drawable.WrappedDrawable wrapper = (androidx.core.graphics.drawable.WrappedDrawable) drawable;
            Drawable wrapped = wrapper.getWrappedDrawable();
            if (wrapped != null) {
                wrapper.setWrappedDrawable(roundDrawable(wrapped, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            // Each layer is converted recursively, and clip is true only for layers whose id is
            // progress or secondaryProgress, so a background layer stays unclipped; with layers
            // background, secondaryProgress and progress holding bitmaps, only the last two become
            // ClipDrawables.
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            int layer = 0;
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                drawableArr[i] = roundDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            // A LayerDrawable built from a plain array loses the source ids and layer settings, so
            // the loop copies each id and, on API 23 and above, the remaining layer attributes
            // index by index.
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            while (layer < numberOfLayers) {
                layerDrawable2.setId(layer, layerDrawable.getId(layer));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LayerCompat.copyLayerAttributes(layerDrawable, layerDrawable2, layer);
                }
                layer++;
            }
            return layerDrawable2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // helper must be null or a Bitmap here; only the first bitmap met is kept, and later
            // bitmaps do not replace it.
            if (((Bitmap) this.helper) == null) {
                this.helper = bitmap;
            }
            // RoundRectShape takes x and y radii for each of the four corners, so eight values of
            // 5 round every corner by 5 pixels, with no inner hole.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // BitmapShader takes the horizontal mode first: the bitmap repeats across the width,
            // while its edge pixels are stretched vertically.
            Shader.TileMode tileMode3 = Shader.TileMode.REPEAT;
            Shader.TileMode tileMode4 = Shader.TileMode.CLAMP;
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, tileMode3, tileMode4));
            // Copies the source drawable's color filter so tinting survives the conversion.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A left-gravity horizontal ClipDrawable shows a share of the width set by its level
            // out of 10000, so a level of 5000 reveals the left half.
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        // Drawable types not handled above are returned unchanged.
        return drawable;
    }

    /**
     * The resource must hold a BitmapDrawable; its bitmap is rewrapped as a Glide BitmapResource
     * tied to the BitmapPool in target, and writing the file is left to the encoder in helper.
     */
    @Override
    public boolean saveBitmap(Object drawableResource, File file, Options options) {
        Bitmap bitmap = ((BitmapDrawable) ((Resource) drawableResource).get()).getBitmap();
        com.bumptech.glide.load.resource.bitmap.BitmapResource resource = new com.bumptech.glide.load.resource.bitmap.BitmapResource(bitmap, (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) target);
        return ((MediaCallback) helper).saveBitmap(resource, file, options);
    }

    /**
     * Writes both fields of the shared handler in target, then returns getValue(), which ignores
     * its argument and returns helper, the object given to the single-object constructor.
     */
    public Object setAndGet(Object data, Object valueB) {
        ActionHandler2 hanlder2 = (ActionHandler2) target;
        hanlder2.data = data;
        hanlder2.extra = valueB;
        return getValue((ActionHandler2) target);
    }

    public Object getValue(ActionHandler2 hanlder2) {
        return helper;
    }

    /**
     * Needs the type-29 resolver and Gson. It asks for rows with this id, newest update first, and
     * keeps parsing while rows remain, so if several rows matched, the last one read would win. It
     * returns null when the resolver is null, no row matches, or any step throws, since errors are
     * printed and swallowed.
     */
    public TemplateJson loadCardById(int cardId) {
        TemplateJson templateJson = null;
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        Cursor cursor = null;
        try {
            if (((ContentResolver) target) != null && uri != null) {
                cursor = ((ContentResolver) target).query(uri, null, "id = ?", new String[]{String.valueOf(cardId)}, "updated_time DESC");
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            String json = cursor.getString(cursor.getColumnIndexOrThrow("json_data"));
                            templateJson = ((Gson) helper).fromJson(json, TemplateJson.class);
                            templateJson.setReEdit_Id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            }
        } catch (Throwable error) {
            error.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return templateJson;
    }

    /**
     * The exception itself is not read; the callback in target, when present, only receives
     * onLoadStarted().
     */
    @Override
    public void onException(Exception exc) {
        FileListCallback callback = (FileListCallback) target;
        if (callback != null) {
            callback.onLoadStarted();
        }
    }

    /**
     * Needs the ProgressBar of the type-1 constructor. Index 0 of progressAttrs is read as the
     * indeterminate drawable and index 1 as the progress drawable, and the typed array is recycled
     * once both are read.
     */
    public void applyProgressStyle(AttributeSet set, int defStyleAttr) {
        ProgressBar bar = (ProgressBar) target;
        androidx.appcompat.widget.TintTypedArray styled = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(bar.getContext(), set, progressAttrs, defStyleAttr, 0);
        Drawable drawable = styled.getDrawable(0);
        if (drawable != null) {
            // Animation frames are rebuilt one by one with clipping on, keeping each frame's
            // duration and the one-shot setting.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int frame = 0; frame < numberOfFrames; frame++) {
                    Drawable drawable2 = roundDrawable(animationDrawable.getFrame(frame), true);
                    // Level 10000 is the full range of a ClipDrawable, so each clipped frame and
                    // the whole animation are drawn at full width rather than empty.
                    drawable2.setLevel(10000);
                    animationDrawable2.addFrame(drawable2, animationDrawable.getDuration(frame));
                }
                animationDrawable2.setLevel(10000);
                drawable = animationDrawable2;
            }
            bar.setIndeterminateDrawable(drawable);
        }
        Drawable drawables = styled.getDrawable(1);
        // The progress drawable is rounded without clipping at the top level; progress layers
        // inside it are still clipped by the layer rule.
        if (drawables != null) {
            bar.setProgressDrawable(roundDrawable(drawables, false));
        }
        styled.recycle();
    }

    /** @noinspection rawtypes */
    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((androidx.appcompat.view.ActionMode.Callback) target).onDestroyActionMode(mode);
        // Runs after the wrapped callback has finished. It drops a pending popup show, then fades
        // the action-mode view to alpha 0, cancelling any running fade first so two animations do
        // not drive the same view. The finished mode is reported to the app callback before the
        // field is cleared, and then insets and the back callback are refreshed.
        SupportCallbackHolder holder = (SupportCallbackHolder) helper;
        if (holder.actionModePopup != null) {
            holder.window.getDecorView().removeCallbacks(holder.showActionModePopup);
        }
        if (holder.actionModeView != null) {
            androidx.core.view.ViewPropertyAnimatorCompat viewPropertyAnimator = holder.fadeAnimator;
            if (viewPropertyAnimator != null) {
                viewPropertyAnimator.cancel();
            }
            androidx.core.view.ViewPropertyAnimatorCompat viewPropertyAnimatorAnimate = androidx.core.view.ViewCompat.animate(holder.actionModeView);
            viewPropertyAnimatorAnimate.alpha(0.0f);
            holder.fadeAnimator = viewPropertyAnimatorAnimate;
            // The listener is built with this instance and code 2, so when the fade ends it can
            // reach the same holder through helper.
            viewPropertyAnimatorAnimate.setListener(new AnimatorListenerTask(this, 2));
        }
        SupportCallback callback = holder.appCompatCallback;
        if (callback != null) {
            callback.onSupportActionModeFinished(holder.actionMode);
        }
        holder.actionMode = null;
        ViewCompat.requestApplyInsets(holder.subDecor);
        holder.updateBackCallback();
    }

    @Override
    public boolean matches(CharSequence charSequence, int start, int end, MatchInfo matchInfo) {
        // When bit value 4 is set in the flags, the match is accepted without adding a span.
        if ((matchInfo.flags & 4) > 0) {
            return true;
        }
        // The SpannableString is created from the first sequence that reaches this point; later
        // calls add spans to that same string.
        if (((SpannableString) target) == null) {
            target = new SpannableString(charSequence);
        }
        ((SpannableString) target).setSpan(new SpanMatch(matchInfo), start, end, 33);
        return true;
    }

    @Override
    public void stop() {
        ((Animator) this.helper).end();
        // Animator.end() jumps the animation to its final values and notifies its listeners; the
        // logging check that follows produces no output.
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(this.helper);
        }
    }

    /** @noinspection rawtypes */
    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
        // Requests fresh insets for the sub-decor before the wrapped callback prepares the menu.
        ViewCompat.requestApplyInsets(((SupportCallbackHolder) helper).subDecor);
        return ((androidx.appcompat.view.ActionMode.Callback) target).onPrepareActionMode(mode, menu);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // BUTTON_NEGATIVE only closes the dialog. BUTTON_POSITIVE closes it and then opens this
        // app's details settings with request code 123. Any other value does nothing.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                Activity activity = (Activity) target;
                NEWBusinessCardMainActivity activity2 = (NEWBusinessCardMainActivity) helper;
                try {
                    // Settings open only while the activity is alive; the package URI points the
                    // screen at this app, and the result comes back to activity2 with request code
                    // 123. Any failure, such as no activity handling the intent, is printed and
                    // swallowed.
                    if (AppUtils.isActivityAlive(activity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity2.startActivityForResult(intent, 123);
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        } else if (dialogInterface != null) {
            dialogInterface.cancel();
        }
    }

    /**
     * Type 28 keeps the scale in helper and leaves target null, so toString() gives "[ ] null"
     * until target holds a MatrixHolder.
     */
    public CardMediaHelper(com.airbnb.lottie.value.ScaleXY matrixTarget) {
        this.type = 28;
        this.helper = matrixTarget;
    }

    /** @noinspection rawtypes */
    @Override
    public void onFailure(String query) {
        // Closes the dialog the same way onSuccess does, then checks the premium flag: premium
        // users get the query searched, while others get onPremiumRequired() and the query is not
        // used.
        CoroutineLauncher.stop();
        Dialog dialog = ((androidx.appcompat.app.AlertDialog[]) this.target)[0];
        if (dialog != null) {
            if (dialog.isShowing()) {
                ((androidx.appcompat.app.AlertDialog[]) this.target)[0].dismiss();
            }
        }
        if (AppState.getInstance().premium) {
            try {
                ((SearchFragment) helper).searchInput.setText(query);
                ((SearchFragment) helper).searchInput.setSelection(((SearchFragment) helper).searchInput.getText().length());
                ((SearchFragment) helper).performSearch();
            } catch (Throwable error) {
                error.printStackTrace();
            }
        } else {
            ((SearchFragment) helper).onPremiumRequired();
        }
    }

    /**
     * Type 29: the resolver and Gson used by insertCardJson, updateCardJson, loadCardById and
     * loadCardsList.
     */
    public CardMediaHelper(Context context) {
        this.type = 29;
        this.target = context.getContentResolver();
        this.helper = new Gson();
    }

    /**
     * getDrawable(0) and getDrawable(1) in applyProgressStyle index into this array, so swapping
     * its entries would swap the indeterminate and progress drawables.
     */
    public static final int[] progressAttrs = new int[]{16843067, 16843068};

    /**
     * Type 1 leaves helper null until roundDrawable stores the first bitmap it converts.
     */
    public CardMediaHelper(ProgressBar progressBar) {
        this.type = 1;
        this.target = progressBar;
    }

    /**
     * Returns the new row id as the last path segment of the returned URI, so a URI ending in /42
     * gives "42". A null URI or any other failure is printed and gives "-1". The two timestamp
     * calls are separate, so the created and updated times can differ slightly.
     */
    public String insertCardJson(String cardJson, String sampleVideoJson) {
        try {
            Uri uri = BusinessCardContentProvider.CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put("json_data", cardJson);
            values.put("sample_video_json_data", sampleVideoJson);
            values.put("created_time", TimeUtils.now());
            values.put("updated_time", TimeUtils.now());
            Uri insert = ((ContentResolver) target).insert(uri, values);
            Objects.toString(insert);
            insert.getLastPathSegment();
            return insert.getLastPathSegment();
        } catch (Throwable error) {
            error.printStackTrace();
            return "-1";
        }
    }

    /**
     * Type 15: target is Glide's own GroupedLinkedMap. The value joins the group of its key; a
     * new group goes to the least recently used end, and a key equal to one already held is
     * released (Poolable.offer) while the value joins the existing group.
     */
    public void putEntry(Object key, Object object) {
        CommonUtils.callLibrary(target, "put", key, object);
    }

    public void setLifecycleObserver(Object newValue) {
        // LiveData.postValue: only the first post before the main thread runs is scheduled; later
        // posts only replace the pending value.
        ((androidx.lifecycle.MutableLiveData) target).postValue(newValue);
        // Besides the posted value, SUCCESS clears the registry and a StateWrapper passes on its
        // wrapped value; any other value, such as the IN_PROGRESS posted at construction, is only
        // posted.
        if (newValue instanceof androidx.work.Operation.State.SUCCESS) {
            ((ObserverRegistry) helper).setEmpty(newValue);
        } else if (newValue instanceof StateWrapper) {
            ((ObserverRegistry) helper).setValue(((StateWrapper) newValue).value);
        }
    }

    /**
     * Pages of ten cards, newest update first, with LIMIT and OFFSET added to the sort order;
     * offset 20 returns the third page. Rows whose JSON parses to null are skipped. A null
     * resolver or an empty result gives an empty list, and unlike loadCardById, errors here are
     * not caught.
     */
    public ArrayList loadCardsList(int offset) {
        ArrayList list = new ArrayList();
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver target2 = (ContentResolver) this.target;
        if (target2 != null && uri != null) {
            Cursor cursor = target2.query(uri, null, null, null, "updated_time DESC LIMIT 10 OFFSET " + offset);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String string = cursor.getString(cursor.getColumnIndexOrThrow("sample_video_json_data"));
                        PointSetting pointSetting = ((Gson) helper).fromJson(string, PointSetting.class);
                        if (pointSetting != null) {
                            pointSetting.setReEdit_Id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            list.add(pointSetting);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Shares type 13 with the Animator constructor but puts the Animation in target; stop() works
     * only with the Animator form, which keeps its value in helper.
     */
    public CardMediaHelper(Animation animation) {
        this.type = 13;
        this.target = animation;
        this.helper = null;
    }

    /**
     * Needs an EditorFragment in helper and an ExportTask, or null, in target. With a missing file
     * or missing resolutions it resets rendering; if the canvas has a size and an export task
     * exists, it resizes the card and the task and returns, otherwise it shows the processing
     * error.
     */
    public void onVideoExported(File file, ExportResolutions exportResolutions, File file2) {
        EditorFragment fragment = (EditorFragment) helper;
        if (file == null || exportResolutions == null) {
            fragment.enableSoftwareRendering();
            fragment.frameRate = 3;
            fragment.updateLayoutGravity();
            // For a 1080 by 1920 canvas, the aspect ratio passed is 1080 / 1920 = 0.5625.
            if (!(fragment.canvasWidth == 0.0f || fragment.canvasHeight == 0.0f)) {
                ExportTask exportTask = (ExportTask) target;
                if (exportTask != null) {
                    MyCardViewNew cardViewNew = fragment.cardView;
                    if (cardViewNew != null) {
                        cardViewNew.setAspectRatio(fragment.canvasWidth / fragment.canvasHeight, fragment.canvasWidth, fragment.canvasHeight);
                    }
                    exportTask.updateSize(-1, -1);
                    return;
                }
            }
            EditorFragment.applyBackgroundGradient(fragment);
            fragment.dismissCurrentDialog();
            fragment.showPreviewImage(fragment.getString(R.string.err_process_video));
            return;
        }
        fragment.frameRate = 3;
        Objects.toString(file2);
        // With an empty frames path nothing happens beyond the frame-rate reset, and without media
        // info the dialog is closed but no GIF is made.
        if (file2.getPath().length() > 0) {
            fragment.dismissCurrentDialog();
            String framesFolder = file2.getParent();
            if (fragment.mediaInfo != null) {
                fragment.showProgress();
                String separator = File.separator;
                // Frames are read from the folder of file2 as numbered JPEG files padded to three
                // digits, such as img001.jpeg.
                String framePattern = framesFolder.concat(separator).concat("img%03d.jpeg");
                // The GIF name is the export folder name string followed by the current time in
                // milliseconds, placed in the export folder.
                String gifName = fragment.getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
                String gifPath = StoragePaths.getExportFolder(fragment.activity) + separator + gifName + ".gif";
                // Builds "-y -f image2 -framerate 30 -i <frames> -vf scale=WxH -pix_fmt rgb8
                // <gif>" and splits it on spaces into arguments; the width and height casts drop
                // fractions, so 720.6 becomes 720.
                String[] split = StringUtils.joinToBuilder("-y -f image2 -framerate 30 -i ", framePattern, " -vf scale=").append((int) fragment.mediaInfo.getWidth()).append("x").append((int) fragment.mediaInfo.getHeight()).append(" -pix_fmt rgb8 ").append(gifPath).toString().split(" ");
                File file3 = new File(framePattern);
                // Statistics are reset before the run, so those read during this run describe only
                // it.
                Config.resetStatistics();
                FFmpegRunner.execute(split, new ComposeSource(fragment, file3, gifPath, 20, false));
            }
        }
    }

    /**
     * Follows the same reset as the failure path of onVideoExported, but it does not return after
     * resizing, so the error image is shown even when an export task exists.
     */
    public void onExportError(Throwable error) {
        error.getLocalizedMessage();
        EditorFragment fragment = (EditorFragment) helper;
        fragment.enableSoftwareRendering();
        fragment.frameRate = 3;
        fragment.updateLayoutGravity();
        if (!(fragment.canvasWidth == 0.0f || fragment.canvasHeight == 0.0f)) {
            ExportTask exportTask = (ExportTask) target;
            if (exportTask != null) {
                MyCardViewNew cardViewNew = fragment.cardView;
                if (cardViewNew != null) {
                    cardViewNew.setAspectRatio(fragment.canvasWidth / fragment.canvasHeight, fragment.canvasWidth, fragment.canvasHeight);
                }
                exportTask.updateSize(-1, -1);
            }
        }
        EditorFragment.applyBackgroundGradient(fragment);
        fragment.dismissCurrentDialog();
        fragment.showPreviewImage(fragment.getString(R.string.err_process_video));
    }

    /**
     * Type 15: walks from the least recently used group and returns the last value of the first
     * group that still has one; empty groups met on the way are unlinked, dropped from the map
     * and their keys released. Returns null when no group holds a value.
     */
    public Object removeLeastRecent() {
        return CommonUtils.callLibrary(target, "removeLast");
    }

    /**
     * Runs the query through the font view model and hands the resulting list to the callback in
     * target, when one is set.
     */
    @Override
    public void onSearchTextChanged(String query) {
        FontListViewModel fontListViewModel = (FontListViewModel) helper;
        ArrayList arrayList = fontListViewModel.toList(fontListViewModel.search(query));
        FileListCallback callback = (FileListCallback) this.target;
        if (callback != null) {
            callback.onFilesLoaded(arrayList);
        }
    }

    /**
     * Needs the purchase in target and the billing manager in helper. Response code 0 marks the
     * purchase acknowledged and returns; any other code marks it not acknowledged and sends a
     * report with the code's name and number to Crashlytics.
     */
    public void handlePurchase2(com.android.billingclient.api.BillingResult errorInfo) {
        String message = errorInfo.getDebugMessage();
        int responseCode = errorInfo.getResponseCode();
        BillingSource purchase = (BillingSource) this.target;
        BillingManager manager = (BillingManager) this.helper;
        if (responseCode == 0) {
            manager.setPurchaseAcknowledged(true, purchase);
            return;
        }
        manager.setPurchaseAcknowledged(false, purchase);
        String report = AppUtils.buildErrorReport("InAppBilling", "handlePurchase()", "onAcknowledgePurchaseResponse", BillingManager.getResponseCodeName(errorInfo.getResponseCode()), errorInfo.getResponseCode(), manager.appName, "This error will come when Acknowledge Purchase is fail.");
        if (FirebaseCrashlytics.getInstance() != null) {
            StringUtils.logToCrashlytics(report, FirebaseCrashlytics.getInstance());
        }
    }

    /**
     * Type 18 starts with an empty HashMap in target and keeps the resource cache in helper.
     */
    public CardMediaHelper(ResourceCache resourceCache) {
        this.type = 18;
        this.target = new HashMap();
        this.helper = resourceCache;
    }

    public CardMediaHelper(int type) {
        this.type = type;
        // Each role gets its own pair of fields: 2 starts the lifecycle holder with defaultLock,
        // 15 Glide's grouped LRU map, 19 a fresh handler, 20 a reference plus a map. Any
        // other value, including 0, gets a ConcurrentHashMap and an AtomicInteger.
        switch (type) {
            case 2:
                this.target = new androidx.lifecycle.MutableLiveData();
                this.helper = new ObserverRegistry();
                // The IN_PROGRESS state is posted as soon as the holder is built; because
                // postValue is used, observers receive it later on the main thread.
                setLifecycleObserver(defaultLock);
                return;
            case 15:
                // Glide's GroupedLinkedMap is package-private: it is built by reflection.
                try {
                    java.lang.reflect.Constructor<?> constructor = Class.forName("com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap").getDeclaredConstructor();
                    constructor.setAccessible(true);
                    this.target = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                this.helper = null;
                return;
            case 19:
                this.target = new ActionHandler2(20, false);
                this.helper = null;
                return;
            case 20:
                this.target = new AtomicReference();
                this.helper = new androidx.collection.ArrayMap();
                return;
            default:
                this.target = new ConcurrentHashMap();
                this.helper = new AtomicInteger();
                return;
        }
    }

    /**
     * volatile is what makes the double-checked locking below sound: without it, another thread
     * could see the reference before construction has finished.
     */
    public static volatile CardMediaHelper instance;

    /**
     * The singleton is built with type 0, so target holds the ConcurrentHashMap of downloads by
     * key hash that cancelRequest removes from.
     */
    public static CardMediaHelper getInstance() {
        if (instance == null) {
            synchronized (CardMediaHelper.class) {
                if (instance == null) {
                    instance = new CardMediaHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Type 13 with the Animator in helper, which is what stop() ends.
     */
    public CardMediaHelper(Animator animator) {
        this.type = 13;
        this.target = null;
        this.helper = animator;
    }

    /**
     * A null request is ignored. The status is set to CANCELLED before the future is interrupted,
     * so any code that reads it afterwards sees the cancellation. The callback runnable is queued
     * on the callback executor, the work on the temporary path on the download executor, and
     * finally the entry is removed from the map under its boxed key hash.
     */
    public void cancelRequest(DownloadRequest request) {
        if (request != null) {
            request.status = DownloadStatus.CANCELLED;
            Future future = request.future;
            if (future != null) {
                future.cancel(true);
            }
            DownloadExecutors.getInstance().callbackExecutor.execute(new RequestCallbackRunnable(request, 3));
            String tempPath = IsoReader.tempPath(request.folder, request.fileName);
            int keyHash = request.keyHash;
            DownloadExecutors.getInstance().downloadExecutor.execute(new PostRunnable(keyHash, tempPath));
            ((ConcurrentHashMap) target).remove(Integer.valueOf(request.keyHash));
        }
    }

    /**
     * Operation states from WorkManager; setLifecycleObserver gives SUCCESS the clearing path.
     */
    public static final androidx.work.Operation.State.SUCCESS emptyDispatcher = androidx.work.Operation.SUCCESS;
    /**
     * Posted by the type-2 constructor as the first state of the lifecycle holder.
     */
    public static final androidx.work.Operation.State.IN_PROGRESS defaultLock = androidx.work.Operation.IN_PROGRESS;

    /**
     * ImageDecoder needs API 28. The listener receives the requested size and options when the
     * header is decoded. Only an AnimatedImageDrawable is accepted; any other drawable, such as
     * one decoded from a still image, throws an IOException naming that drawable.
     */
    public static ResourceHolder decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawableOnHeaderDecoded = ImageDecoder.decodeDrawable(source, new AnimatedDecoderListener(width, height, options));
        if (drawableOnHeaderDecoded instanceof AnimatedImageDrawable) {
            return new ResourceHolder((AnimatedImageDrawable) drawableOnHeaderDecoded, 0);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawableOnHeaderDecoded);
    }

    /**
     * Type 15: the group of key becomes the most recently used one (created if missing, a
     * duplicate key released), and a value is taken from the end of its list, or null if empty.
     */
    public Object pollEntry(Object key) {
        return CommonUtils.callLibrary(target, "get", key);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 15:
                // GroupedLinkedMap( {key:count}, ... ), most recently used group first.
                return target.toString();
            case 17: {
                StringBuffer buffer = new StringBuffer();
                String name = (String) this.target;
                // For type 17, only the part of the name after the last character with code 45 is
                // kept, or the whole name when there is none; a name without that character and a
                // label L give "name(L)".
                int lastIndexOf = name.lastIndexOf(45);
                return buffer.append(lastIndexOf != -1 ? name.substring(lastIndexOf + 1) : name).append("(")
                        .append(((NameProvider) this.helper).getLabel()).append(")").toString();
            }
            case 28: {
                String text = "[ ";
                // With a holder present, all nine matrix values follow the "[ ", each with a space
                // after it, and the holder's own text is appended after "] ".
                if ((MatrixHolder) this.target != null) {
                    for (int index = 0; index < 9; index++) {
                        text = StringUtils.newBuilder(text).append(((MatrixHolder) this.target).values[index]).append(" ").toString();
                    }
                }
                return new StringBuilder().append(text).append("] ").append((MatrixHolder) this.target).toString();
            }
        }
        // Types without a case here use the default identity text of Object.
        return super.toString();
    }
}
