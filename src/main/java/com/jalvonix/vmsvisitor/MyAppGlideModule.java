package com.jalvonix.vmsvisitor;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty Glide module; it declares no settings of its own.
 */
public class MyAppGlideModule extends AppGlideModule {
}
