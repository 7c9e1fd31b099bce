/*
 * Wraps the PhotoView that ImageAdapter creates as each banner page's root view.
 */
package com.talbetia.city.forbiddencity365.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * 定义一个继承RecyclerView.ViewHolder的holder即可
 */

public class ImageHolder extends RecyclerView.ViewHolder {
    public PhotoView imageView;

    public ImageHolder(View view) {
        super(view);
        // The cast throws ClassCastException unless the passed view is a PhotoView.
        imageView = (PhotoView) view;
    }
}
