package com.bumptech.glide;

import android.content.Context;

import com.midelia.imageloader.base.SelrorelGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes for the @GlideModule SelrorelGlideModule, committed because
 * the build runs no processor; Glide looks this class up by name.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final SelrorelGlideModule appGlideModule = new SelrorelGlideModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
