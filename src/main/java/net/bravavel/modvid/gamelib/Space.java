package net.bravavel.modvid.gamelib;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A container for all {@link Ship}s in the game.
 */
public class Space extends Canvas {
    private volatile boolean run;
    private List<Ship> ships = new CopyOnWriteArrayList<>();
    private BufferStrategy buf;

    public Space() {
        setBackground(Color.BLACK);

        final Frame frame = new Frame();
        frame.setSize(1000, 600);
        frame.add(this);

        // If we didn't dispose of the window, java process wouldn't unload on its own
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent windowEvent) {
                run = false;
                frame.dispose();
            }
        });

        frame.setVisible(true);

        // Double buffering. Initialize it and cache this.buf
        createBufferStrategy(2);
        buf = getBufferStrategy();

        // Set before the thread starts, or the loop would exit at once.
        run = true;
        new Thread(this::run).start();
    }

    public void addShip(Ship ship) {
        ships.add(ship);
        // Called after adding, so the ship is already in the list.
        ship.shipAdded(this);
    }

    public Point randomLocation() {
        Random random = new Random();
        // Throws if the canvas has zero width or height, so call it only after layout.
        return new Point(random.nextInt(this.getWidth()), random.nextInt(this.getHeight()));
    }

    private void updateAll(Graphics g) {
        // Blank the screen
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());

        for (Ship ship : ships) {
            ship.update(g);
        }
    }

    private void run() {
        while (run) {
            // Redraw until the frame has been shown without losing its contents
            do {
                do {
                    Graphics graphics = buf.getDrawGraphics();
                    updateAll(graphics);
                    graphics.dispose();
                } while (buf.contentsRestored());
                buf.show();
            } while (buf.contentsLost());
        }
    }
}
