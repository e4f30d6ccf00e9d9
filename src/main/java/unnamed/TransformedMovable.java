/*
 * Movable coordinates whose update call is forwarded to a TransformUpdater built from this object
 * and the given TransformGroup.
 */
package unnamed;

import game.movement.MovableCoordinates;

import javax.media.j3d.TransformGroup;

public class TransformedMovable extends MovableCoordinates implements Updatable {
    public Updatable delegate;

    public TransformedMovable(TransformGroup parent) {
        delegate = new TransformUpdater(this, parent);
    }

    @Override
    public final void update() {
        delegate.update();
    }
}
