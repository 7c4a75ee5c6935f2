/*
 * Moves a ship in a straight line at constant speed, computing its position from elapsed
 * wall-clock milliseconds instead of stepping it each frame. Ship calls setCourse, then polls
 * currentLocation.
 */
package net.bravavel.modvid.gamelib;

import java.awt.Point;

/**
 * Engines for {@link Ship}s.
 */
class Engine {
    private Ship ship;
    private Point origin;
    private Point destination;
    private double speed;
    private double startTime;
    private double eta;

    Engine(Ship ship) {
        this.ship = ship;
        origin = ship.location();
        destination = origin;
    }

    void setCourse(Point destination, double speed) {
        this.destination = destination;
        this.speed = speed;
        origin = ship.location();
        startTime = System.currentTimeMillis();
        // Speed is pixels per millisecond: distance 50 at speed 0.05 arrives 1000 ms after start.
        eta = startTime + origin.distance(destination) / speed;
    }

    Point currentLocation() {
        double now = System.currentTimeMillis();
        // The negated test also returns destination when eta is NaN, as when distance and speed
        // are both zero.
        if (!(now <= eta)) return destination;
        double dt = now - startTime;
        double angle = Math.atan2(destination.getY() - origin.getY(), destination.getX() - origin.getX());
        double dx = speed * dt * Math.cos(angle);
        double dy = speed * dt * Math.sin(angle);
        // From (0,0) toward (30,40) at 0.05, 500 ms in gives (15,20).
        return new Point((int) Math.round(origin.getX() + dx), (int) Math.round(origin.getY() + dy));
    }

    boolean destinationReached() {
        return origin == destination || currentLocation().equals(destination);
    }
}
