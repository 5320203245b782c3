/*
 * Mutable holder for one skin's geometry, image and keys. The constructor sets the codes, size and
 * offsets. The image name and keys start null and are set afterwards through setters, as a phone
 * constructor does before it stores the skin.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * The skin codes select this skin in AbstractPhone.findSkin. The width and height hold the screen
 * size, and the offsets give the screen's position within the skin image.
 */
public final class PhoneSkin {
    /**
     * Kept as the caller's array, not copied.
     */
    private int[] skinCodes;

    private int offsetX;

    private int offsetY;

    private int width;

    private int height;

    /**
     * Null means a skin with no image, whose width and height AbstractPhone lets callers change.
     */
    private String imageName;

    private PhoneKey[] keys;

    public PhoneSkin(int[] skinCodes, int width, int height, int offsetX, int offsetY) {
        super();
        this.height = height;
        this.width = width;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.skinCodes = skinCodes;
    }

    public final PhoneKey[] getKeys() {
        return keys;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final int[] getSkinCodes() {
        return skinCodes;
    }

    public final void setHeight(int h) {
        height = h;
    }

    public final void setWidth(int w) {
        width = w;
    }

    public final String getImageName() {
        return imageName;
    }

    public final void setImageName(String name) {
        imageName = name;
    }

    public final void setKeys(PhoneKey[] key) {
        keys = key;
    }
}
