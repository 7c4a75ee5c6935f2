/*
 * Checks a Space window: its loop moves every added ship, randomLocation stays inside the canvas,
 * and closing the window stops the loop.
 */
package net.bravavel.modvid.gamelib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SpaceTest {
    private final Space space = new Space();
    /**
     * The test relies on a Space being placed directly inside a Frame, which each test closes
     * afterwards.
     */
    private final Frame frame = (Frame) space.getParent();

    @AfterEach
    void close() {
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }

    @Test
    void theLoopMovesEveryAddedShipToItsDestination() throws InterruptedException {
        List<Ship> ships = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            Ship ship = new Ship() {
                @Override
                public void shipAdded(final Space added) {
                    // The shipAdded callback must receive the Space the ship was added to, and the
                    // course is set from inside that callback.
                    assertSame(space, added);
                    setCourse(new Point(50, 60), 1);
                }
            };
            space.addShip(ship);
            ships.add(ship);
            // The short pause makes ships arrive while the loop is already running, not all before
            // it starts.
            Thread.sleep(1);
        }
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 20 ms and fails if any ship is still away from (50, 60) after 5 seconds.
        while (!ships.stream().allMatch(s -> s.location().equals(new Point(50, 60)))) {
            assertTrue(System.currentTimeMillis() < deadline, "ships not moved by the loop");
            Thread.sleep(20);
        }
    }

    @Test
    void randomLocationLiesInTheCanvas() {
        // The canvas rectangle starts at (0, 0) and has the component's size.
        Rectangle canvas = new Rectangle(space.getSize());
        for (int i = 0; i < 100; i++) {
            Point p = space.randomLocation();
            assertTrue(canvas.contains(p), p + " outside " + canvas);
        }
    }

    @Test
    void closingTheWindowDisposesItAndStopsTheLoop() throws InterruptedException {
        Ship ship = new Ship();
        space.addShip(ship);
        close();
        assertFalse(frame.isDisplayable());
        // After the window is closed, a speed-10 course would move the ship within 300 ms if the
        // loop were still running, so staying at the origin shows it has stopped.
        Thread.sleep(100);
        ship.setCourse(new Point(50, 60), 10);
        Thread.sleep(300);
        assertEquals(new Point(0, 0), ship.location());
    }
}
