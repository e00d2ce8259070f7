/*
 * Fluent request builder: build() makes a new loader, the setters record the source, drawables,
 * scale type, effects, thumbnail and animation flag and return this, and into() stores the
 * destination and hands the loader to the type-0 handler from ImageHandlerFactory, which reads the
 * values back through the getters. loadUrl must come before into, since the handler needs the
 * context and URI. clearMemory and trimMemory go to the same kind of handler.
 */
package com.midelia.imageloader.base;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.text.TextUtils;
import android.widget.ImageView;

import com.midelia.imageloader.effects.IEffects;
import com.midelia.imageloader.target.ITarget;

import java.util.ArrayList;
import java.util.List;

public class ImageLoader {
    /**
     * Scale constants read by GlideImageHandler; 0 is also the field default, and any value other
     * than 1 or 4 crops like 0.
     */
    public static final int SCALE_TYPE_CENTER_OUTSIDE = 0;
    public static final int SCALE_TYPE_FIT_CENTER = 1;
    public static final int SCALE_TYPE_CENTER_INSIDE = 4;

    private Context mContext;
    private ImageView mIvInto;
    private Uri mUri;
    private String mUrl;
    private boolean mIsShowHD;
    private int mPlaceholderImgRes;
    private int mErrorImgRes;
    /**
     * Starts empty rather than null, so the handler can test it directly; addEffects accepts null
     * entries, which the handler skips.
     */
    private List<IEffects> mEffectsList = new ArrayList<>();
    private int mScaleType;
    private float mThumbnail;
    private boolean IsDontAnimate;
    private ITarget mTargetCallback;

    private ImageLoader() {

    }

    public static ImageLoader build() {
        return new ImageLoader();
    }

    private IImageHandler getImageHandler() {
        return ImageHandlerFactory.getInstance().getImageHandler(0);
    }

    public void clearMemory(Context context) {
        getImageHandler().clearMemory(context);
    }

    public void trimMemory(Context context, int level) {
        getImageHandler().trimMemory(context, level);
    }

    public Context getContext() {
        return mContext;
    }

    public Uri getUri() {
        // A Uri set through loadUrl(Context, Uri) wins over a string URL, even when both overloads
        // were called.
        if (mUri != null) {
            return mUri;
        }
        return Uri.parse(TextUtils.isEmpty(mUrl) ? "" : mUrl);
    }

    public ImageLoader loadUrl(Context context, String url) {
        mContext = context;
        mUrl = url;
        return this;
    }

    public ImageLoader loadUrl(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
        return this;
    }

    public ImageView getIntoView() {
        return mIvInto;
    }

    public boolean isShowHD() {
        return mIsShowHD;
    }

    public ImageLoader setShowHD(boolean isShowHD) {
        mIsShowHD = isShowHD;
        return this;
    }

    public int getPlaceholderImgRes() {
        return mPlaceholderImgRes;
    }

    public ImageLoader setPlaceholderImgRes(@DrawableRes int placeholderImgRes) {
        this.mPlaceholderImgRes = placeholderImgRes;
        return this;
    }

    public int getErrorImgRes() {
        return mErrorImgRes;
    }

    public ImageLoader setErrorImgRes(int errorImgRes) {
        this.mErrorImgRes = errorImgRes;
        return this;
    }

    public List<IEffects> getEffects() {
        return mEffectsList;
    }

    public ImageLoader addEffects(IEffects effects) {
        this.mEffectsList.add(effects);
        return this;
    }

    public float getThumbnail() {
        return mThumbnail;
    }

    /**
     * A fraction of the full size for a preview load; 0 or less disables it.
     */
    public ImageLoader thumbnail(@FloatRange(from = 0, to = 1) float thumbnail) {
        this.mThumbnail = thumbnail;
        return this;
    }

    public int getScaleType() {
        return mScaleType;
    }

    public ImageLoader scaleType(int scaleType) {
        this.mScaleType = scaleType;
        return this;
    }

    public boolean isDontAnimate() {
        return IsDontAnimate;
    }

    /**
     * The flag is only ever set; a loader has no way to turn animation back on.
     */
    public ImageLoader dontAnimate() {
        IsDontAnimate = true;
        return this;
    }

    /**
     * Each into call starts a new load with the loader's current settings.
     */
    public void into(ImageView imageView) {
        mIvInto = imageView;
        getImageHandler().loadUrl(this);
    }

    public void into(ITarget target) {
        mTargetCallback = target;
        getImageHandler().loadUrl(this);
    }

    public ITarget getTargetCallback() {
        return mTargetCallback;
    }
}
