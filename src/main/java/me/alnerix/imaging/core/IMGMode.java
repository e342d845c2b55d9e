package me.alnerix.imaging.core;

/**
 * The image editor's tools: freehand doodle, mosaic, clipping, text stickers, and the shape tools.
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP,
    TEXT,
    ARROW,
    RECT,
    OVAL
}
