/*
 * Stores an event time, the old and new Player.PositionInfo and an integer, and for each
 * AnalyticsListener hands them all, along with the listener, to DefaultAnalyticsCollector.j0.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Player.PositionInfo newPosition;
    public final Player.PositionInfo oldPosition;
    public final int windowIndex;

    /**
     * The constructor takes old then new positions, while j0 receives windowIndex before them;
     * keep both orders when changing either call.
     */
    public PositionChangedEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int windowIndex) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        Player.PositionInfo newPosition = this.newPosition;
        DefaultAnalyticsCollector.j0(this.eventTime, this.windowIndex, this.oldPosition, newPosition, (AnalyticsListener) listener);
    }
}
