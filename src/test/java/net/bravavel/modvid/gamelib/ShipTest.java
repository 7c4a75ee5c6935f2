/*
 * Checks that a Ship moves in a straight line from the origin to its course target, paints a white
 * 32-pixel square at its location, and counts a zero-speed course to its own spot as reached.
 */
package net.bravavel.modvid.gamelib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ShipTest {
    /**
     * A new TYPE_INT_RGB image starts all black, so any white pixel was painted by update.
     */
    private final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    private final Graphics g = image.getGraphics();
    private final Ship ship = new Ship();

    @Test
    void movesOnAStraightLineToItsDestination() throws InterruptedException {
        assertEquals(new Point(0, 0), ship.location());
        assertTrue(ship.destinationReached());
        ship.setCourse(new Point(300, 400), 0.5);
        Thread.sleep(50);
        ship.update(g);
        Point p = ship.location();
        assertFalse(ship.destinationReached());
        assertTrue(p.x > 0 && p.x < 300, p.toString());
        // The target (300, 400) lies on the line y = 4x/3 from the origin, and the 1.5 tolerance
        // allows for integer rounding.
        assertEquals(p.x * 4 / 3.0, p.y, 1.5, p.toString());
        // The trip is 500 pixels long, and the test expects it to finish at speed 0.5 within 1100
        // ms.
        Thread.sleep(1100);
        ship.update(g);
        assertEquals(new Point(300, 400), ship.location());
        assertTrue(ship.destinationReached());
    }

    @Test
    void updatePaintsAWhite32PixelSquareFromTheLocation() throws InterruptedException {
        // The target is only about 112 pixels away, so speed 10 over 100 ms is expected to reach
        // it.
        ship.setCourse(new Point(100, 50), 10);
        Thread.sleep(100);
        ship.update(g);
        int white = Color.WHITE.getRGB();
        assertEquals(white, image.getRGB(100, 50));
        assertEquals(white, image.getRGB(131, 81));
        // The pixels just past the far corner (131, 81) and before (100, 50) stay black, which
        // fixes the square at exactly 32 pixels.
        assertEquals(Color.BLACK.getRGB(), image.getRGB(132, 81));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(131, 82));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(99, 49));
    }

    @Test
    void courseToItsOwnLocationAtSpeedZeroIsReached() {
        ship.setCourse(new Point(0, 0), 0);
        ship.update(g);
        assertEquals(new Point(0, 0), ship.location());
        assertTrue(ship.destinationReached());
    }
}
