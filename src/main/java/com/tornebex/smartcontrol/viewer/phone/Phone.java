package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;
import com.tornebex.smartcontrol.viewer.protocol.RfbClient;

import java.awt.Dimension;
import java.awt.Point;

public interface Phone {
    String[] getModelNames();

    /**
     * The code chooses which skin the size, offset, image and key getters refer to.
     */
    void setCurrentCode(int code);

    double getScale();

    String getSkinName();

    int getWidth();

    int getHeight();

    int getOffsetX();

    int getOffsetY();

    PhoneKey[] getKeys();

    /**
     * The size of the current skin's screen, or null when the skin has no image and so takes its
     * size from the server.
     */
    Dimension getDimension();

    /**
     * This has an effect only when the current skin has no image name.
     */
    void setWidth(int w);

    void setHeight(int h);

    // Set the type of device used to choose the rotation
    void setDeviceType(int type);

    // Discover the rotation of the screen given the screen orientation
    int rotationFor(int orientation);

    /**
     * The point is changed in place rather than returned.
     */
    void rotatePoint(Point point,
                     RfbClient rfbClient);
}
