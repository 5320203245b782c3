/*
 * Routes keyboard and mouse input from the viewer frame to its phone panel and writes released
 * keys to the frame's info log. Key presses and releases reach the panel only while the frame's
 * monitor reports a connection. Mouse presses, releases, drags and wheel moves are forwarded
 * regardless of the connection. Clicks, enters, exits, plain moves and typed keys are ignored.
 */
package app.assets;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import org.apache.log4j.Logger;

import com.tornebex.smartcontrol.viewer.application.ViewerFrame;

public class ViewerInputListener implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {

    static {
        Logger.getLogger(ViewerInputListener.class);
    }

    private ViewerFrame application;

    public ViewerInputListener(final ViewerFrame application) {
        this.application = application;
    }

    public void keyPressed(KeyEvent event) {
        if (this.application.getMonitor().isConnected()) {
            this.application.getPhonePanel().handleKeyEvent(event);
        }

    }

    public void keyReleased(KeyEvent event) {
        // Escape is checked before the connection test, so fullscreen can be left even while no
        // monitor is connected.
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (this.application.isFullscreen()) {
                this.application.exitFullscreen();
            }
        }

        if (this.application.getMonitor().isConnected()) {
            this.application.getPhonePanel().handleKeyEvent(event);
        }
        // modifier keys alone are not reported
        if ((event.getKeyCode() == KeyEvent.VK_CONTROL)
            || (event.getKeyCode() == KeyEvent.VK_SHIFT)
            || (event.getKeyCode() == KeyEvent.VK_META)
            || (event.getKeyCode() == KeyEvent.VK_ALT)) {
            ;
        } else {
            // Letters are logged as the event's character, so shift turns 'a' into 'A'. Other
            // keys, such as Enter or F5, are logged by the text name that getKeyText gives for
            // their key code.
            if (Character.isLetter(event.getKeyChar())) {
                this.application.logInfo(String.valueOf(event.getKeyChar()));
            } else {
                this.application.logInfo(KeyEvent.getKeyText(event.getKeyCode()));
            }
        }
    }

    public void keyTyped(KeyEvent e) {
        ;
    }

    public void mouseClicked(MouseEvent e) {
        ;
    }

    public void mouseEntered(MouseEvent e) {
        ;
    }

    public void mouseExited(MouseEvent e) {
        ;
    }

    public void mousePressed(MouseEvent event) {
        // Press, release and drag all go to the same handler, which must tell them apart by the
        // event itself.
        this.application.getPhonePanel().handleMouseEvent(event);
    }

    public void mouseReleased(MouseEvent event) {
        this.application.getPhonePanel().handleMouseEvent(event);
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        this.application.getPhonePanel().handleMouseEvent(event);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent event) {
        this.application.getPhonePanel().handleMouseWheelEvent(event);
    }
}
