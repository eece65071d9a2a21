/*
 * Animation listener that sets k to true on the TransformKeyframeAnimation it was built with, each
 * time onValueChanged is called.
 */
package com.airbnb.lottie.animation.keyframe;

public final class b_2 implements BaseKeyframeAnimation.AnimationListener {
    public final TransformKeyframeAnimation a;
    public b_2(TransformKeyframeAnimation animation) {
        this.a = animation;
    }
    @Override
    public final void onValueChanged() {
        a.k = true;
    }
}
