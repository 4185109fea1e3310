/*
 * Animator listener whose behaviour is chosen by type. Type 0, built from a Transition2 and a K5
 * map, adds each started animator to the transition's mCurrentAnimators and, on end, removes it
 * from both the map and that list. Type 1 forwards start, end and cancel to an AnimationCallback.
 * Any other type, on end, sets the AnimationCompat timer fraction to 1.0 and then dispatches the
 * end for the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEventHandler extends AnimatorListenerAdapter {
	public final int type;
	public final Object owner;
	public final Object target;

	public AnimatorEventHandler(Transition2 transition, K5 arrayMap) {
		super();
		this.type = 0;
		this.owner = transition;
		this.target = arrayMap;
	}

	public AnimatorEventHandler(View ctx, Object cb, int type) {
		super();
		this.type = type;
		this.target = cb;
		this.owner = ctx;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		switch (this.type) {
			case 1:
				((AnimationCallback) this.target).onAnimationCancel();
				return;
			default:
				super.onAnimationCancel(animation);
				return;
		}
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		switch (this.type) {
			case 0:
				((K5) this.target).remove(animation);
				((Transition2) this.owner).mCurrentAnimators.remove(animation);
				return;
			case 1:
				((AnimationCallback) this.target).onAnimationEnd();
				return;
			default:
				AnimationCompat compat = (AnimationCompat) this.target;
				// The fraction is set to its final value before dispatchOnEnd runs, so anything
				// that call triggers reads a completed timer.
				compat.timer.setFraction(1.0f);
				View view = (View) this.owner;
				LegacyWorkTimer.dispatchOnEnd(view, compat);
				return;
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		switch (this.type) {
			case 0:
				((Transition2) this.owner).mCurrentAnimators.add(animation);
				return;
			case 1:
				((AnimationCallback) this.target).onAnimationStart();
				return;
			default:
				super.onAnimationStart(animation);
				return;
		}
	}
}
