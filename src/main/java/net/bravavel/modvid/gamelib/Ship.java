package net.bravavel.modvid.gamelib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Ship {
    private Point location = new Point(0, 0);
    /**
     * Must stay after location: the Engine constructor reads location() and would otherwise get
     * null.
     */
    private Engine engine = new Engine(this);

    /**
     * Gets called when this ship is added to {@code space}.
     */
    public void shipAdded(final Space space) {}

    /**
     * Renders this ship on the graphics. Gets called by {@link Space#updateAll}.
     */
    public void update(Graphics g) {
        updateLocation();
        g.setColor(Color.WHITE);
        // Drawn as a 32-pixel square with the location at its top-left corner.
        g.fillRect((int) location.getX(), (int) location.getY(), 32, 32);
    }

    public Point location() {
        return location;
    }

    public void setCourse(Point destination, double speed) {
        engine.setCourse(destination, speed);
    }

    public boolean destinationReached() {
        return engine.destinationReached();
    }

    protected void updateLocation() {
        location = engine.currentLocation();
    }
}
