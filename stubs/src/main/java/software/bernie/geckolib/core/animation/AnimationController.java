// Stand-in for GeckoLib's AnimationController: asks its handler each frame which animation plays (no keyframes here).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected int transitionLength;
    private RawAnimation currentAnimation;
    private boolean playing;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        // Not read by this class, while GeckoLib blends from the previous animation over this many
        // ticks.
        this.transitionLength = transitionTickTime;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public void forceAnimationReset() {
        currentAnimation = null;
    }

    /** One frame: the handler chooses; STOP leaves nothing playing. */
    public void process(AnimationState<T> state) {
        state.withController(this);
        playing = stateHandler.handle(state) == PlayState.CONTINUE;
        if (!playing) {
            currentAnimation = null;
        }
    }
}
