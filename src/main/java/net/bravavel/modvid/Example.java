package net.bravavel.modvid;

import java.awt.Graphics;
import net.bravavel.modvid.gamelib.Ship;
import net.bravavel.modvid.gamelib.Space;

/**
 * Opens a {@link Space} with a few ships wandering to random locations until the window is closed.
 */
public class Example {
    public static void main(String[] args) {
        Space space = new Space();
        for (int i = 0; i < 5; i++) {
            space.addShip(new Wanderer());
        }
    }

    /**
     * A ship that sets course to a random location whenever it has reached its destination.
     */
    static class Wanderer extends Ship {
        private Space space;

        @Override
        public void shipAdded(final Space space) {
            this.space = space;
        }

        @Override
        public void update(Graphics g) {
            super.update(g);
            if (destinationReached()) {
                setCourse(space.randomLocation(), 0.2);
            }
        }
    }
}
