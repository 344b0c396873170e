/*
 * Stand-in for the SVG image loader (com.ahmadrosid.svgloader), which no registry here serves.
 * It shows the placeholder at once, fetches the URL off the main thread, renders it with
 * com.caverock:androidsvg and shows the error image when fetching or rendering fails.
 */
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SvgLoader {

    private static final ExecutorService FETCHER = Executors.newFixedThreadPool(2);
    private Activity activity;
    private int loading, error;

    public static SvgLoader pluck() {
        return new SvgLoader();
    }

    public SvgLoader with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SvgLoader setPlaceHolder(int loading, int error) {
        this.loading = loading;
        this.error = error;
        return this;
    }

    public void load(String url, ImageView imageView) {
        imageView.setImageResource(loading);
        // rows are recycled: only the last URL asked for a view may fill it
        imageView.setTag(url);
        FETCHER.execute(() -> {
            PictureDrawable drawable = null;
            try (InputStream in = new URL(url).openStream()) {
                drawable = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
            } catch (Exception e) {
                // the error image below
            }
            PictureDrawable shown = drawable;
            activity.runOnUiThread(() -> {
                if (Objects.equals(url, imageView.getTag())) {
                    if (shown != null) {
                        imageView.setImageDrawable(shown);
                    } else {
                        imageView.setImageResource(error);
                    }
                }
            });
        });
    }
}
