package me.alnerix.imaging;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the image editor screens (the app's BaseEditImageActivityV2 builds on it): an
 * AppCompatActivity the editor's screen extends.
 */
public abstract class IMGEditBaseActivity extends AppCompatActivity {
}
