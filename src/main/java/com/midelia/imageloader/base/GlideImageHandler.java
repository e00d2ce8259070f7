/*
 * Turns a configured ImageLoader into a Glide request and starts it, and passes memory clearing
 * and trimming straight to the Glide singleton. loadUrl asks createGlide for a builder carrying
 * the URI, placeholder and error drawables, decode format, disk cache policy, scale mode, bitmap
 * effects, thumbnail and animation settings, then sends it either to the loader's custom target or
 * to its ImageView. Every setting is read from the loader at call time; the handler keeps no state
 * of its own.
 */
package com.midelia.imageloader.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.midelia.imageloader.R;
import com.midelia.imageloader.effects.IEffects;
import com.midelia.lib.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GlideImageHandler implements IImageHandler {
    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void loadUrl(ImageLoader loader) {
        RequestBuilder requestBuilder = createGlide(loader.getContext(), loader);
        // A target callback takes precedence: if one was set, the image view is ignored even when
        // it is also set. Each getTarget call builds a fresh target.
        if (loader.getTargetCallback() != null) {
            requestBuilder.into((Target) loader.getTargetCallback().getTarget());
        } else {
            requestBuilder.into(loader.getIntoView());
        }

    }

    private RequestBuilder createGlide(Context context, ImageLoader loader) {
        Uri uri = loader.getUri();
        // Resource ids of 0 or below mean unset and fall back to the library's drawables; for
        // example, an unset placeholder (0) uses module_imageloader_icon_placeholder.
        int placeholder = loader.getPlaceholderImgRes() > 0 ? loader.getPlaceholderImgRes() : R.drawable.module_imageloader_icon_placeholder;
        int error = loader.getErrorImgRes() > 0 ? loader.getErrorImgRes() : R.drawable.module_imageloader_icon_failure;
        boolean showHD = loader.isShowHD();
        List<IEffects> effectsList = loader.getEffects();


        // RGB_565 saves memory unless HD output or effects (which may need alpha) are requested
        RequestOptions requestOptions = new RequestOptions()
                .format(showHD || !effectsList.isEmpty() ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholder)
                .error(error);

        int scaleType = loader.getScaleType();
        BitmapTransformation scaleTransformation;
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(uri)
                .apply(requestOptions);
        LogUtils.e("uri=" + uri.getPath());
        // Values 1 and 4 pick fit-center and center-inside; 0 and any other value fall to
        // center-crop. The matching transformation is kept for reuse below.
        switch (scaleType) {
            case ImageLoader.SCALE_TYPE_FIT_CENTER:
                builder = builder.fitCenter();
                scaleTransformation = new FitCenter();
                break;
            case ImageLoader.SCALE_TYPE_CENTER_INSIDE:
                builder = builder.centerInside();
                scaleTransformation = new CenterInside();
                break;
            default:
                builder = builder.centerCrop();
                scaleTransformation = new CenterCrop();
                break;
        }

        if (effectsList != null) {
            // A later transform call replaces the scale option set above, so the scale
            // transformation goes first in the list to keep scaling ahead of the effects. Null
            // entries and effects whose value is not a BitmapTransformation are skipped.
            List<Transformation<Bitmap>> transformations = new ArrayList<>();
            transformations.add(scaleTransformation);
            for (IEffects effects : effectsList) {
                if (effects == null) continue;
                Object effect = effects.getEffects();
                if (effect instanceof BitmapTransformation) {
                    transformations.add((BitmapTransformation) effect);
                }
            }
            if (transformations.size() > 1) {
                builder = builder.transform(new MultiTransformation<>(transformations));
            }
        }
        float thumbnail = loader.getThumbnail();
        // Glide treats the value as a size multiplier for a preview load, so 0.25 shows a
        // quarter-size image first; 0, the default, adds no preview.
        if (thumbnail > 0) {
            LogUtils.e("thumbnail==" + loader.getThumbnail());
            builder = builder.thumbnail(loader.getThumbnail());
        }

        if (loader.isDontAnimate()) {
            LogUtils.e("isDontAnimate==" + loader.isDontAnimate());
            builder = builder.dontAnimate();
        }


        return builder;
    }

}
