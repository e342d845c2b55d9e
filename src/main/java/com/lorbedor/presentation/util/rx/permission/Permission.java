package com.lorbedor.presentation.util.rx.permission;

/**
 * The answer for one runtime permission: its name, whether it is granted, and whether the system
 * would show the rationale (the user declined without "don't ask again").
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
