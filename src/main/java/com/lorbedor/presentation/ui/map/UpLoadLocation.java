package com.lorbedor.presentation.ui.map;

/**
 * The place sent with a post; the same JSON as the post model's location.
 */
public class UpLoadLocation extends com.lorbedor.data.model.net.post.UpLoadLocation {
}
