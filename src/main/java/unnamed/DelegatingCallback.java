/*
 * Bundles two captured values with an integer kind, so one object can serve as a Tasks
 * continuation or completion listener, an ExoPlayer listener event, a datatransport critical
 * section, a track-info factory or the editor's save-draft observer. Each callback casts first and
 * second to the types it expects. Where several targets share an interface, it switches on kind to
 * pick the library method to reach. Static track-selector methods are reached by name through
 * callStatic, and the other targets through CommonUtils.callLibrary. The kind must match the
 * callback the object is registered for, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Intent;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class DelegatingCallback implements Continuation, ListenerSet.Event, ListenerSet.IterationFinishedEvent, OnCompleteListener, Observer, SynchronizationGuard.CriticalSection {
    /**
     * Picks the target inside callbacks that serve several; saveDraft, onComplete and the
     * two-argument invoke ignore it.
     */
    public final int kind;
    /**
     * The target or first captured argument, cast separately in each callback, so its expected
     * type depends on kind.
     */
    public final Object first;
    public final Object second;

    public DelegatingCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Calls a static method a library keeps private, found on type by name and argument count. */
    private static Object callStatic(Class<?> type, String name, Object... args) {
        // Scans only the methods declared on the type itself and takes the first match by name and
        // parameter count, so same-count overloads are not told apart and argument types are
        // checked only by invoke; the null receiver suits static methods only.
        for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    // Needed to invoke a non-public method; without it, invoke throws
                    // IllegalAccessException.
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // Unwraps the target's own exception, so a RuntimeException surfaces unchanged
                    // and a checked cause is wrapped once in RuntimeException.
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // When nothing matches by name and count, the call ends in a RuntimeException that wraps
        // NoSuchMethodException with the qualified name.
        throw new RuntimeException(new NoSuchMethodException(type.getName() + "." + name));
    }

    // The shape of DefaultTrackSelector.TrackInfo.Factory, which is private in ExoPlayer 2.19.1.
    public List create(int index, TrackGroup trackGroup, int[] trackSupport) {
        // Kind 14 forwards the selection parameters with an int[] from second; any other kind
        // assumes second is a String, and index is boxed into the varargs.
        switch (this.kind) {
            case 14:
                return (List) callStatic(DefaultTrackSelector.class, "lambda$selectVideoTrack$2", (DefaultTrackSelector.Parameters) this.first, (int[]) this.second, index, trackGroup, trackSupport);
            default:
                return (List) callStatic(DefaultTrackSelector.class, "lambda$selectTextTrack$4", (DefaultTrackSelector.Parameters) this.first, (String) this.second, index, trackGroup, trackSupport);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Kind 18 passes an Iterable, and any other kind a Map, to the named Uploader method; its
        // result is returned as the critical section's value.
        switch (this.kind) {
            case 18:
                return CommonUtils.callLibrary((Uploader) this.first, "lambda$logAndUpdateState$5", (Iterable) this.second);
            default:
                return CommonUtils.callLibrary((Uploader) this.first, "lambda$logAndUpdateState$7", (Map) this.second);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Kinds 3 to 12, except 5, each map to one AnalyticsListener callback with first as the
        // EventTime; kind 5 and any unlisted kind fall to the video-size branch, which needs
        // second to be a VideoSize.
        switch (this.kind) {
            case 3:
                ((AnalyticsListener) listener).onAudioAttributesChanged((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second);
                return;
            case 4:
                ((AnalyticsListener) listener).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second);
                return;
            case 6:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) this.first, (CueGroup) this.second);
                return;
            case 7:
                ((AnalyticsListener) listener).onAvailableCommandsChanged((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second);
                return;
            case 8:
                ((AnalyticsListener) listener).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second);
                return;
            // Uses the same onCues name as kind 6, but with the List overload rather than
            // CueGroup.
            case 9:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) this.first, (List) this.second);
                return;
            case 10:
                ((AnalyticsListener) listener).onTracksChanged((AnalyticsListener.EventTime) this.first, (Tracks) this.second);
                return;
            case 11:
                ((AnalyticsListener) listener).onDeviceInfoChanged((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second);
                return;
            case 12:
                ((AnalyticsListener) listener).onMetadata((AnalyticsListener.EventTime) this.first, (Metadata) this.second);
                return;
            default:
                // As DefaultAnalyticsCollector does: the VideoSize event, then the older four-value one.
                VideoSize videoSize = (VideoSize) this.second;
                ((AnalyticsListener) listener).onVideoSizeChanged((AnalyticsListener.EventTime) this.first, videoSize);
                ((AnalyticsListener) listener).onVideoSizeChanged((AnalyticsListener.EventTime) this.first, videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet flagSet) {
        // Runs after each listener iteration and forwards the Player in second, the listener and
        // its event flags to the collector's setPlayer method.
        CommonUtils.callLibrary((DefaultAnalyticsCollector) this.first, "lambda$setPlayer$1", (Player) this.second, (AnalyticsListener) listener, flagSet);
    }

    @Override // unnamed.Observer
    public void saveDraft() {
        // Nothing is saved unless animationTask is set; the database write also needs renderer,
        // valueCallback and gestureTask, while the draft JSON, the free flag (1) and the preview
        // flags are applied before that check.
        EditorFragment editorFragment = (EditorFragment) this.first;
        if (editorFragment.animationTask != null) {
            editorFragment.animationTask.setCustomJson(editorFragment.getGson().toJson(editorFragment.draftData, DraftData.class));
            editorFragment.animationTask.setIsFree(1);
            if (editorFragment.gestureTask != null) {
                // An empty String in second sets both preview flags to FALSE and any other text
                // sets TRUE; a null second throws NullPointerException.
                if (((String) this.second).isEmpty()) {
                    editorFragment.gestureTask.setPreviewOriginal(Boolean.FALSE);
                    editorFragment.animationTask.setPreviewOriginal(Boolean.FALSE);
                } else {
                    editorFragment.gestureTask.setPreviewOriginal(Boolean.TRUE);
                    editorFragment.animationTask.setPreviewOriginal(Boolean.TRUE);
                }
                editorFragment.gestureTask.setSampleImageFile(editorFragment.projectId);
            }
            TimeUtils timeUtils = editorFragment.renderer;
            if (timeUtils != null && editorFragment.valueCallback != null && editorFragment.animationTask != null && editorFragment.gestureTask != null) {
                // My Animation lists the saved design when the home shows again.
                Constants.isReloadNeeded = true;
                int reEditId = editorFragment.reEditId;
                // A reEditId of -1 means no row is stored yet, so a new one is inserted; otherwise
                // the row is updated, unless rowExists reports none with that id, in which case a
                // new row is inserted and its id replaces reEditId for later saves.
                if (reEditId != -1) {
                    if (!timeUtils.rowExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                        CardMediaHelper cardMediaHelper = editorFragment.valueCallback;
                        String templateJson = editorFragment.getGson().toJson(editorFragment.animationTask, TemplateJson.class);
                        String settingJson = editorFragment.getGson().toJson(editorFragment.gestureTask, PointSetting.class);
                        // insertCardJson must return a decimal id, because Integer.parseInt throws
                        // NumberFormatException on anything else, including null.
                        editorFragment.reEditId = Integer.parseInt(cardMediaHelper.insertCardJson(templateJson, settingJson));
                        return;
                    }
                    CardMediaHelper cardMediaHelper = editorFragment.valueCallback;
                    int rowId = editorFragment.reEditId;
                    String templateJson = editorFragment.getGson().toJson(editorFragment.animationTask, TemplateJson.class);
                    String settingJson = editorFragment.getGson().toJson(editorFragment.gestureTask, PointSetting.class);
                    cardMediaHelper.updateCardJson(rowId, templateJson, settingJson);
                    return;
                }
                CardMediaHelper cardMediaHelper = editorFragment.valueCallback;
                String templateJson = editorFragment.getGson().toJson(editorFragment.animationTask, TemplateJson.class);
                String settingJson = editorFragment.getGson().toJson(editorFragment.gestureTask, PointSetting.class);
                editorFragment.reEditId = Integer.parseInt(cardMediaHelper.insertCardJson(templateJson, settingJson));
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Forwards the captured Intent and the finished task to the service method named for
        // onStartCommand; kind is not consulted.
        CommonUtils.callLibrary((EnhancedIntentService) this.first, "lambda$onStartCommand$1", (Intent) this.second, task);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kinds 0 and 1 continue ConfigFetchHandler fetches with a Date or a Map from second; any
        // other kind continues the realtime client's stream setup with the Task in second, and
        // callLibrary's result becomes the continuation's result.
        switch (this.kind) {
            case 0:
                return CommonUtils.callLibrary((ConfigFetchHandler) this.first, "lambda$fetchIfCacheExpiredAndNotThrottled$3", (Date) this.second, task);
            case 1:
                return CommonUtils.callLibrary((ConfigFetchHandler) this.first, "lambda$fetchNowWithTypeAndAttemptNumber$1", (Map) this.second, task);
            default:
                return CommonUtils.callLibrary((ConfigRealtimeHttpClient) this.first, "lambda$beginRealtimeHttpStream$1", (Task) this.second, task);
        }
    }
}
