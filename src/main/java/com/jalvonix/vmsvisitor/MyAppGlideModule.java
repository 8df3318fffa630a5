/*
 * Registers the app's Glide module through the annotation; its body overrides nothing.
 */
package com.jalvonix.vmsvisitor;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
