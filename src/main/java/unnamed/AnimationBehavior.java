/*
 * Plays a TextureSequence as a flipbook on a TextureSetter under Java 3D's behavior scheduler.
 * initialize shows frame 0 and arms the timer. Each timer wakeup shows the frame at index and
 * advances it. Once past the last frame, a looping animation wraps to 0; otherwise the behavior
 * calls the completion listener and does not rearm, so it stops firing. The frame interval
 * defaults to 62 ms.
 */
package unnamed;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnElapsedTime;

public class AnimationBehavior extends Behavior {
    public WakeupCriterion wakeup;
    public boolean looping;
    public TextureSequence frames;
    public int index;
    public CompletionListener listener;
    public TextureSetter target;

    public AnimationBehavior(TextureSetter target, TextureSequence seq) {
        this.target = target;
        this.frames = seq;
        setWakeup(62);
        looping = true;
    }

    /**
     * Устанавливает интервал смены кадров. Метод безопасно вызывать
     * только из {@link #initialize()} или {@link #processStimulus(Enumeration criteria)}
     * @param time интервал в мс
     */
    public final void setWakeup(int time) {
        wakeup = new WakeupOnElapsedTime(time);
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    public final void setCompletionListener(CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void initialize() {
        index = 0;
        if (getSchedulingBounds() == null) {
            System.err.println("No bounds set for " + this);
        }
        target.setTexture(frames.getTexture(index));
        wakeupOn(wakeup);
    }

    @Override
    public final void processStimulus(Enumeration criteria) {
        // With a 3-frame sequence, index reaches 3 after frame 2 is shown, so the next wakeup
        // either restarts at frame 0 or finishes.
        if (index >= frames.getCount()) {
            if (looping) {
                index = 0;
            } else {
                if (listener != null) {
                    listener.onComplete();
                }
                return;
            }
        }
        target.setTexture(frames.getTexture(index));
        index++;
        wakeupOn(wakeup);
    }
}
