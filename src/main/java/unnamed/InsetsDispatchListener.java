package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;

// Watches the window insets of a view and starts an inset animation when they change
public final class InsetsDispatchListener implements View.OnApplyWindowInsetsListener {

    public final InsetsListenerCompat compatListener;
    public WindowInsetsCompat lastInsets; // Keeps track of the last received insets

    public InsetsDispatchListener(View view, InsetsListenerCompat compatListener) {
        this.compatListener = compatListener; // Store the listener that was passed in
        this.lastInsets = ViewTagStore.getRootWindowInsets(view); // Root insets of the view, may be null
        // lastInsets stays null if the view has no root insets; onApplyWindowInsets retries the
        // lookup later.
        if (lastInsets != null) {
            // Rebuild the insets with the builder that matches the SDK level
            lastInsets = ((Build.VERSION.SDK_INT >= 30)
                    ? new ListCellUpdater(lastInsets)
                    : (Build.VERSION.SDK_INT >= 29) ? new InsetsBuilderApi29(lastInsets) : new InsetsBuilderLegacy(lastInsets)).build();
        }
    }

    /**
     * Every path ends in forwardInsets, so the insets reach the view whether or not an animation
     * is started.
     */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // If the view is not laid out yet, we can cache the insets for when it will be,
        // and just pass the insets directly to the view
        if (!view.isLaidOut()) {
            // Cached before layout so the first call after layout has a baseline to compare
            // against.
            lastInsets = WindowInsetsCompat.toWindowInsetsCompat(view, insets);
            return LegacyWorkTimer.forwardInsets(view, insets);
        }

        // Convert the platform insets into a compat instance
        final WindowInsetsCompat newInsets = WindowInsetsCompat.toWindowInsetsCompat(view, insets);

        // If we haven't been dispatched any insets before, we fetch it from the view tree
        if (lastInsets == null) {
            lastInsets = ViewTagStore.getRootWindowInsets(view);
        }

        if (lastInsets == null) {
            // If we still have no last insets, set the lastInsets to the newInsets and return early
            lastInsets = newInsets;
            // Do not record animation in this case
            return LegacyWorkTimer.forwardInsets(view, insets);
        }

        // Retrieve the listener stored on the view
        InsetsListenerCompat currentListener = LegacyWorkTimer.getListener(view);

        // Discard processing if currentListener mDispachedInsets is equal to the insets we're about to process
        if (currentListener != null && Objects.equals(currentListener.mDispachedInsets, insets)) {
            // Do not record animation in this case
            return LegacyWorkTimer.forwardInsets(view, insets);
        }

        int animatingMask = 0;
        // Loop through each inset type and check which of them changed
        for (int i = 1; i <= 256; i <<= 1) {
            // If any type is changing, then track it through the animation mask
            if (!newInsets.impl.getInsets(i).equals(lastInsets.impl.getInsets(i))) {
                animatingMask |= i;
            }
        }

        // If nothing changed, don't start an animation
        if (animatingMask == 0) {
            return LegacyWorkTimer.forwardInsets(view, insets);
        }

        // Save the previous reference of the falling insets
        final WindowInsetsCompat fallingInsets = lastInsets;
        final Interpolator insetsInterpolator;

        // Any mask containing 8 uses the IME interpolators, even when other types changed too;
        // equal bottom values count as hiding.
        if ((animatingMask & 8) != 0) {
            // Get the insets about to be received and the recorded insets
            final InsetsCompat imeInsets = newInsets.impl.getInsets(8);
            final InsetsCompat localFallingInsets = fallingInsets.impl.getInsets(8);

            // Compare the insets and select an interpolator based on the larger bottom value
            insetsInterpolator = (imeInsets.bottom > localFallingInsets.bottom)
                    ? LegacyWorkTimer.showImeInterpolator
                    : LegacyWorkTimer.hideImeInterpolator;
        } else {
            // Other inset types use the default interpolator
            insetsInterpolator = LegacyWorkTimer.defaultInterpolator;
        }

        // Create the object that will represent the animation.
        final AnimationCompat animation =
                new AnimationCompat(animatingMask, insetsInterpolator, 160);

        // Set the fraction to 0 to start the timeline of the animation.
        animation.timer.setFraction(0);

        // Create the animator running from 0 to 1 over the animation's duration
        final ValueAnimator animator =
                ValueAnimator.ofFloat(0, 1).setDuration(animation.timer.getDurationMillis());

        // Grab the insets about to be and recorded for the animating type
        final InsetsCompat typeFallingInsets = fallingInsets.impl.getInsets(animatingMask);
        final InsetsCompat typeNewInsets = newInsets.impl.getInsets(animatingMask);

        // Per-edge min and max make the bounds the same whichever way the change goes: bottom 0 to
        // 300 and 300 to 0 both give lower 0, upper 300.
        final InsetsCompat lowerBound = InsetsCompat.of(
                Math.min(typeFallingInsets.left, typeNewInsets.left),
                Math.min(typeFallingInsets.top, typeNewInsets.top),
                Math.min(typeFallingInsets.right, typeNewInsets.right),
                Math.min(typeFallingInsets.bottom, typeNewInsets.bottom));

        final InsetsCompat higherBound = InsetsCompat.of(
                Math.max(typeFallingInsets.left, typeNewInsets.left),
                Math.max(typeFallingInsets.top, typeNewInsets.top),
                Math.max(typeFallingInsets.right, typeNewInsets.right),
                Math.max(typeFallingInsets.bottom, typeNewInsets.bottom));

        final AnimationBounds boundsCompat = new AnimationBounds(lowerBound, higherBound);

        // Dispatch the start as soon as possible
        LegacyWorkTimer.dispatchOnStart(view, animation, insets, false /* forceDispatch */);

        // Add a listener for every frame
        animator.addUpdateListener(
                new InsetsAnimationUpdateListener(animation, newInsets, fallingInsets, animatingMask, view));

        // Listener for the animator's lifecycle events
        animator.addListener(new AnimatorEventHandler(view, animation, /* arg= */ 2));

        // Start the animation from a pre-draw callback on the view
        PreDrawScheduler.runOnPreDraw(view, new AnimationStartRunnable(
                view, animation, boundsCompat, animator));

        // Store the newest insets as the lastInsets in the listener.
        lastInsets = newInsets;
        return LegacyWorkTimer.forwardInsets(view, insets);
    }
}
