/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package com.quanoto.automini.merchant;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.quanoto.automini.merchant.permission.JPUSH_MESSAGE";
    }
}
