/*
 * Shared base for phone models: a subclass constructor fills modelNames and skins, and callers
 * pick a skin by code with setCurrentCode. Each size, offset, image and key getter resolves the
 * current skin through findSkin on every call, so a code change takes effect at once, and a null
 * skins array yields 0 or null. rotationFor maps device type and orientation to degrees, and
 * rotatePoint swaps a point's axes for some servers.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;
import com.tornebex.smartcontrol.viewer.protocol.RfbClient;

import java.awt.Dimension;
import java.awt.Point;

public abstract class AbstractPhone implements Phone {
    protected String[] modelNames;
    protected PhoneSkin[] skins;
    /**
     * Stays 1.0 unless a subclass assigns it; getScale only returns it.
     */
    protected double scale = 1.0;
    private int currentCode;
    protected int deviceType;
    /**
     * Null until the first rotatePoint call fills it from that client's server name; later calls
     * reuse it whatever client they pass.
     */
    private Boolean swapAxes = null;

    public final String[] getModelNames() {
        return modelNames;
    }

    public final void setCurrentCode(int newCode) {
        currentCode = newCode;
    }

    /**
     * The order is: null when there are no skins, the first skin for a negative code, else the
     * first skin listing the code, else the first skin. For example, with one skin coded {0}, code
     * 5 finds no match and still returns that skin.
     */
    private PhoneSkin findSkin() {
        if (skins == null) {
            return null;
        }
        // Default is first:
        if (currentCode < 0) {
            return skins[0];
        }
        // Now search for code in all skin:
        for (int s = 0; s < skins.length; s++) {
            int codes[] = skins[s].getSkinCodes();
            for (int k = 0; k < codes.length; k++) {
                if (codes[k] == currentCode) {
                    return skins[s];
                }
            }
        }
        return skins[0]; // as fallback
    }

    public final String getSkinName() {
        PhoneSkin skin = findSkin();
        if (skin != null) {
            return skin.getImageName();
        }
        return null;
    }

    public final int getWidth() {
        PhoneSkin skin = findSkin();
        if (skin != null) {
            return skin.getWidth();
        }
        return 0;
    }

    public final int getHeight() {
        PhoneSkin skin = findSkin();
        if (skin != null) {
            return skin.getHeight();
        }
        return 0;
    }

    public final int getOffsetX() {
        PhoneSkin skin = findSkin();
        if (skin != null) {
            return skin.getOffsetX();
        }
        return 0;
    }

    public final int getOffsetY() {
        PhoneSkin skin = findSkin();
        if (skin != null) {
            return skin.getOffsetY();
        }
        return 0;
    }

    public final PhoneKey[] getKeys() {
        PhoneSkin skin = findSkin();
        if (skin != null) {
            return skin.getKeys();
        }
        return null;
    }

    public final Dimension getDimension() {
        PhoneSkin skin = findSkin();
        if (skin != null && skin.getImageName() != null) {
            return new Dimension(skin.getWidth(), skin.getHeight());
        }
        return null;
    }

    /**
     * Only a skin without an image accepts a new size, so a skin drawn from an image keeps the
     * size given to its constructor.
     */
    public final void setWidth(int newWidth) {
        PhoneSkin skin = findSkin();
        if (skin != null && skin.getImageName() == null) {
            skin.setWidth(newWidth);
        }
    }

    public final void setHeight(int newHeight) {
        PhoneSkin skin = findSkin();
        if (skin != null && skin.getImageName() == null) {
            skin.setHeight(newHeight);
        }
    }

    public final double getScale() {
        return scale;
    }

    public final void setDeviceType(int newType) {
        deviceType = newType;
    }

    /**
     * Device types and orientations not listed give 0; for example, type 51 with orientation 3
     * gives 270, while type 52 with orientation 1 gives 0.
     */
    public int rotationFor(int screenOrientation) {
        int rotation = 0;
        if (deviceType == 10) {
            if (screenOrientation == 1) {
                rotation = 90;
            }
        } else if (deviceType == 51) {
            if (screenOrientation == 1) {
                rotation = 90;
            } else if (screenOrientation == 3) {
                rotation = 270;
            }
        } else if (deviceType == 52) {
            if (screenOrientation == 3) {
                rotation = 270;
            }
        }
        return rotation;
    }

    public final void rotatePoint(Point point,
                                  RfbClient rfbClient) {
        if (swapAxes == null) {
            // String.matches needs a full match, so this is true only when the whole server name
            // is 0x2 followed by exactly seven hex digits.
            swapAxes = rfbClient.getServerName().matches("0x2\\p{XDigit}{7}");
        }
        // The point is rotated only when the orientation is 3. For example, with getMaxX() of 320,
        // the point (100, 50) becomes (50, 220).
        if (swapAxes && rfbClient.orientation == 3) {
            int newX = point.y;
            int newY = rfbClient.getMaxX() - point.x;
            point.x = newX;
            point.y = newY;
        }
    }
}
